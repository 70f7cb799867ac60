package androidx.media;

import android.os.Bundle;
import android.service.media.MediaBrowserService;

public final class Hyok4E272 {
    /**
     * Only valid while the service is handling a browser request such as onGetRoot or
     * onLoadChildren; the platform throws IllegalStateException at other times. It returns null
     * when the connecting browser sent no hints.
     */
    public static Bundle A350(MediaBrowserService mediaBrowserService) {
        return mediaBrowserService.getBrowserRootHints();
    }
}
