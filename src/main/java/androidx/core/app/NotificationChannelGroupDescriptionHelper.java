/*
 * Sets the description text on a notification channel group by passing it straight to
 * setDescription.
 */
package androidx.core.app;

import android.app.NotificationChannelGroup;

public final class NotificationChannelGroupDescriptionHelper {
    public static void setDescription(NotificationChannelGroup notificationChannelGroup, String description) {
        notificationChannelGroup.setDescription(description);
    }
}
