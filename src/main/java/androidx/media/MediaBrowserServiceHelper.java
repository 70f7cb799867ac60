/*
 * Returns the root hints bundle of a media browser service, read directly from its
 * getBrowserRootHints method.
 */
package androidx.media;

import android.os.Bundle;
import android.service.media.MediaBrowserService;

public final class MediaBrowserServiceHelper {
    public static Bundle getBrowserRootHints(MediaBrowserService mediaBrowserService) {
        return mediaBrowserService.getBrowserRootHints();
    }
}
