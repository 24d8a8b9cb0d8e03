// Stand-in for the OneSignal push SDK.
package com.onesignal;

import android.app.NotificationManager;
import android.content.Context;

/**
 * Never prompts: requestPermission reports whether notifications are enabled, unlike OneSignal,
 * which asks the user.
 */
public final class OneSignal {
    public static Context context;
    public static String appId;

    public static void initWithContext(Context context, String appId) {
        OneSignal.context = context.getApplicationContext();
        OneSignal.appId = appId;
    }

    public static Notifications getNotifications() {
        return new Notifications();
    }

    public static final class Notifications {

        public void requestPermission(boolean fallbackToSettings, Continue continuation) {
            NotificationManager manager = context.getSystemService(NotificationManager.class);
            continuation.consumer().accept(new ContinueResult(true, manager.areNotificationsEnabled()));
        }
    }
}
