package app.config;

import org.jetbrains.annotations.NotNull;

/**
 * Fixed integer codes 10001 to 10009 and two string keys, all set once in the static block below.
 */
public final class AppCodes {
   public static final int codeOne;
   public static final int codeTwo;
   public static final int codeThree;
   public static final int codeFour;
   public static final int codeFive;
   public static final int codeSix;
   public static final int codeSeven;
   public static final int codeEight;
   public static final int codeNine;
   /**
    * This field is not final, so it can be reassigned, and the getter returns whatever value it
    * holds now.
    */
   @NotNull
   public static String loginStateBackUpKey;
   @NotNull
   public static String loginStateMainActKey;
   public static final AppCodes INSTANCE;

   public final int getCodeThree() {
      return codeThree;
   }

   @NotNull
   public final String getLoginStateBackUpKey() {
      return loginStateBackUpKey;
   }

   @NotNull
   public final String getLoginStateMainActKey() {
      return loginStateMainActKey;
   }

   public final int getCodeFive() {
      return codeFive;
   }

   public final int getCodeSix() {
      return codeSix;
   }

   public final int getCodeFour() {
      return codeFour;
   }

   public final int getCodeNine() {
      return codeNine;
   }

   public final int getCodeTwo() {
      return codeTwo;
   }

   public final int getCodeOne() {
      return codeOne;
   }

   public final int getCodeSeven() {
      return codeSeven;
   }

   public final int getCodeEight() {
      return codeEight;
   }

   static {
      codeOne = 10001;
      codeTwo = 10002;
      codeThree = 10003;
      codeFour = 10004;
      codeFive = 10005;
      codeSix = 10006;
      codeSeven = 10007;
      codeEight = 10008;
      codeNine = 10009;
      loginStateBackUpKey = "login_state_back_up";
      loginStateMainActKey = "login_state_main_act";
      // INSTANCE is created last, after every field has its value.
      INSTANCE = new AppCodes();
   }
}
