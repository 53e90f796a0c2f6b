/*
 * Lists the selectable text colours, each holding an opaque ARGB colour int in value.
 */
package com.syrerex.day.note.util.aaaeditutil.util;

public enum WMTextColor {
    /**
     * 黑色
     */
    BLACK(0xFF000000,"黑色"),
    /**
     * 白色
     */
    WHITE(0xFFFFFFFF,"白色"),
    /**
     * 浅蓝色
     */
    LIGHT_BLUE( 0xFF5BA7EE,"浅蓝色"),
    /**
     * 粉色
     */
    PINK(0xFFDE5DDC,"粉色"),
    /**
     * 绿色
     */
    GREEN(0xFFA2D63F,"绿色"),
    /**
     * 黄色
     */
    YELLOW(0xFFE8BE15,"黄色"),
    /**
     * 深蓝色
     */
    DARK_BLUE(0xFF5269E2,"深蓝色"),
    /**
     * 浅绿
     */
    LIGHT_GREEN(0xFF3BDBAC,"浅绿"),
    /**
     * 红色
     */
    RED(0xFFF16576,"红色"),
    /**
     * 棕色
     */
    BROWN(0xFFE77D43,"棕色"),
    /**
     * 紫色
     */
    PURPLE(0xFFA052E2,"紫色");

    /**
     * 颜色值
     */
    public int value;

    /**
     * Values are 0xAARRGGBB, so 0xFF5BA7EE has alpha 255, red 0x5B, green 0xA7 and blue 0xEE. Only
     * the int is stored.
     */
    WMTextColor(int value, String name) {
        this.value = value;
    }
}
