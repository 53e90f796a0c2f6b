/*
 * Sets up the payment layer. initPayment fills a PaymentConfig builder with fixed service
 * settings, the current distribution channel, VIP prices and an agreement listener that opens web
 * pages, then passes the built config to AccountManager along with a privacy check and an event
 * logger. clearPayment hands teardown to that same AccountManager.
 */
package app.startup;

import com.syrerex.day.note.mgr.GlobalMgr;
import com.syrerex.day.note.ui.act.WebViewActivity;

import app.util.AppChannel;
import app.util.PrivacyPolicy;

import payment.AccountManager;
import payment.callback.AgreementListener;
import payment.callback.EventLogger;
import payment.callback.PrivacyChecker;
import payment.config.PaymentConfig;
import payment.config.VipPrice;

import org.jetbrains.annotations.NotNull;

import me.bse.jkmvvm.base.BaseApp;

public final class PaymentStartup {
   public static final PaymentStartup.Companion Companion = new PaymentStartup.Companion();

   /**
    * Starts the login flow of the sign-in service; a finished sign-in reaches the account listeners.
    */
   public static void start() {
      // The fully qualified name refers to account.AccountManager, which is a different class from
      // the imported payment.AccountManager used by the Companion.
      account.AccountManager.login();
   }

   public static final class Companion {
      public Companion() {
      }

      public final void initPayment() {
         BaseApp app = GlobalMgr.Companion.getApp();
         PaymentConfig.Builder builder = new PaymentConfig.Builder();
         builder.setPayServerUrl("https://pay.example");
         builder.setAppId("YOUR_PAY_APP_ID");
         builder.setDebug(false);
         builder.setStorageUrl("https://storage.example");
         builder.setStorageBucket("example-bucket");
         builder.setVipConfigUrl("https://storage.example/json/vip/config/vip_server_config");
         // The channel is read once, at the time of initialisation.
         builder.setChannel(AppChannel.getChannel());
         builder.setWxAppId("YOUR_WECHAT_APP_ID");
         builder.setVipPrice(new VipPrice(69.9F, 199.9F, 19.9F, 99.9F, 8.8F, 39.9F, 19.9F));
         builder.setAgreementListener(new AgreementListener() {
            // 1 opens the privacy policy, 2 the user agreement; other types are ignored
            @Override
            public void openAgreement(int type) {
               switch (type) {
                  case 1:
                     // Pages are opened with the application object as context, so they do not
                     // depend on any current activity.
                     WebViewActivity.Companion.start(GlobalMgr.Companion.getApp(), "https://storage.example/web/privacy/user_privacy/app_privacy.html", "隐私协议");
                     break;
                  case 2:
                     WebViewActivity.Companion.start(GlobalMgr.Companion.getApp(), "https://storage.example/web/privacy/user_privacy/user_privacy.html", "用户协议");
               }

            }
         });
         PaymentConfig config = builder.build();
         // isAgreed asks PrivacyPolicy on every call, so AccountManager sees the user's current
         // consent rather than the value at initialisation.
         AccountManager.init(app, config, new PrivacyChecker() {
            @Override
            public boolean isAgreed() {
               return PrivacyPolicy.INSTANCE.isAgreed();
            }
         }, new EventLogger() {
            // Events are not forwarded anywhere
            @Override
            public void logEvent(@NotNull String eventName, @NotNull String eventLabel) {
            }
         });
      }

      public final void clearPayment() {
         AccountManager.clear();
      }
   }
}
