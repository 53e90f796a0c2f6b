/*
 * Registers, through its Companion, a listener on the app's ForegroundTracker that resets
 * TimedStatePrefs whenever an activity comes to the foreground.
 */
package app.startup;

import android.app.Activity;

import com.syrerex.day.note.mgr.GlobalMgr;

import app.util.ForegroundTracker;
import app.util.TimedStatePrefs;

import org.jetbrains.annotations.Nullable;

public final class AppStartup {
   public static final AppStartup.Companion Companion = new AppStartup.Companion();

   public static final class Companion {
      public Companion() {
      }

      // Resets the timed state each time the app returns to the foreground
      public final void registerActivityCallback() {
         // Each call creates and adds a new listener object.
         ForegroundTracker.getInstance(GlobalMgr.Companion.getApp()).addListener(new ForegroundTracker.ForegroundListener() {
            @Override
            public void onForeground(@Nullable Activity activity) {
               TimedStatePrefs.INSTANCE.resetState();
            }

            // Going to the background triggers no action.
            @Override
            public void onBackground() {
            }
         });
      }
   }
}
