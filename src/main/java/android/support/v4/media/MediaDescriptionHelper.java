/*
 * Returns the media Uri of a MediaDescription by calling its own getMediaUri method directly.
 */
package android.support.v4.media;

import android.media.MediaDescription;
import android.net.Uri;

public final class MediaDescriptionHelper {
    public static Uri getMediaUri(MediaDescription mediaDescription) {
        return mediaDescription.getMediaUri();
    }
}
