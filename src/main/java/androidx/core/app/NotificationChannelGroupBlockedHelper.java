/*
 * Reports whether a notification channel group is blocked by calling its isBlocked method
 * directly.
 */
package androidx.core.app;

import android.app.NotificationChannelGroup;

public final class NotificationChannelGroupBlockedHelper {
    public static boolean isBlocked(NotificationChannelGroup notificationChannelGroup) {
        return notificationChannelGroup.isBlocked();
    }
}
