/*
 * Checks that the description helper sets a channel group's description. It also checks that the
 * blocked helper reports false for a new group and true after setBlocked(true).
 */
package androidx.core.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.NotificationChannelGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Robolectric supplies the Android framework classes, so this test runs on the plain JVM.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationGroupHelpersTest {
    @Test
    public void descriptionIsSetAndBlockedIsReported() {
        NotificationChannelGroup group = new NotificationChannelGroup("g", "Group");
        NotificationChannelGroupDescriptionHelper.setDescription(group, "news");
        assertEquals("news", group.getDescription());
        assertFalse(NotificationChannelGroupBlockedHelper.isBlocked(group));
        group.setBlocked(true);
        assertTrue(NotificationChannelGroupBlockedHelper.isBlocked(group));
    }
}
