/*
 * Asks the given transport controls to prepare playback by calling their prepare method directly.
 */
package android.support.v4.media.session;

import android.media.session.MediaController;

public final class TransportControlsHelper {
    public static void prepare(MediaController.TransportControls transportControls) {
        transportControls.prepare();
    }
}
