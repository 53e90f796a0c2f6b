/*
 * Shows a list of multi-type items in rows. It registers a layout only for type 1, the
 * super-membership open layout, and convert fills in nothing.
 */
package com.sdk.globals.payment.adapter;

import android.app.Activity;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sdk.payment.R;

import common.util.DisplayUtil;

import java.util.List;

public class PayVipOpenItemAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {



    public PayVipOpenItemAdapter(Activity context, List<MultiItemEntity> data, int logoWidth) {
        super(data);
        DisplayUtil.getScreenWidth(context);
        DisplayUtil.dp2px(context, 32.0F);

        // Items reporting type 1 inflate this layout; no layout is registered here for any other
        // type.
        addItemType(1, R.layout.pay_item_vip_open_super);

    }

    // The items carry only their type, so the row shows its layout as it is.
    @Override
    protected void convert(BaseViewHolder holder, MultiItemEntity item) {
    }
}
