package androidx.core.app;

import android.app.NotificationChannelGroup;

public final class UQhXuzbTiI305 {
    /**
     * Passes the text to the group unchanged. A null argument is handed on to the platform as is.
     */
    public static void A350(NotificationChannelGroup notificationChannelGroup, String description) {
        notificationChannelGroup.setDescription(description);
    }
}
