/*
 * Listener adapter that casts args[1] to FrameHolder and calls onFrame with the source args[0].
 */
package app.ui;

import event.Listener;

public abstract class FrameCallback
implements Listener {
    public abstract void onFrame(Object source, FrameHolder frameHolder);

    @Override
    public void onEvent(Object ... args) {
        FrameHolder frameHolder = (FrameHolder)args[1];
        this.onFrame(args[0], frameHolder);
    }
}
