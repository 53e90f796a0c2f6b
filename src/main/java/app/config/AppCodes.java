/*
 * Holds fixed integer codes and two string keys for use across the app, all assigned once in the
 * static initializer. They can be read either directly as static fields or through the getters on
 * the single INSTANCE. The integer codes are final. The two String keys are public static but not
 * final, so any caller can reassign them, and the getters return whatever value they hold at the
 * time of the call.
 */
package app.config;

import org.jetbrains.annotations.NotNull;

public final class AppCodes {
   public static final int codeShowScore;
   public static final int codeExitApp;
   public static final int codePasswordChanged;
   public static final int codeEditMode;
   public static final int codeExitEditMode;
   public static final int codeClosePage;
   public static final int codeClearData;
   public static final int codeEight;
   public static final int codeMainBackPressed;
   @NotNull
   public static String loginStateBackUpKey;
   @NotNull
   public static String loginStateMainActKey;
   public static final AppCodes INSTANCE;

   public final int getCodePasswordChanged() {
      return codePasswordChanged;
   }

   @NotNull
   public final String getLoginStateBackUpKey() {
      return loginStateBackUpKey;
   }

   @NotNull
   public final String getLoginStateMainActKey() {
      return loginStateMainActKey;
   }

   public final int getCodeExitEditMode() {
      return codeExitEditMode;
   }

   public final int getCodeClosePage() {
      return codeClosePage;
   }

   public final int getCodeEditMode() {
      return codeEditMode;
   }

   public final int getCodeMainBackPressed() {
      return codeMainBackPressed;
   }

   public final int getCodeExitApp() {
      return codeExitApp;
   }

   public final int getCodeShowScore() {
      return codeShowScore;
   }

   public final int getCodeClearData() {
      return codeClearData;
   }

   public final int getCodeEight() {
      return codeEight;
   }

   static {
      // The nine codes run consecutively from 10001 to 10009 in declaration order, so each one is
      // distinct; a new code has to keep that distinctness.
      codeShowScore = 10001;
      codeExitApp = 10002;
      codePasswordChanged = 10003;
      codeEditMode = 10004;
      codeExitEditMode = 10005;
      codeClosePage = 10006;
      codeClearData = 10007;
      codeEight = 10008;
      codeMainBackPressed = 10009;
      loginStateBackUpKey = "login_state_back_up";
      loginStateMainActKey = "login_state_main_act";
      // INSTANCE is created last, after every field is assigned, so its getters never see an unset
      // value.
      INSTANCE = new AppCodes();
   }
}
