/*
 * Listener adapter that turns a generic event into an onAction call with a Sentinel payload.
 */
package app.ui;

import event.Listener;

public abstract class ActionCallback
implements Listener {
    public abstract void onAction(Object source, Sentinel sentinel);

    @Override
    public void onEvent(Object ... args) {
        Sentinel sentinel = (Sentinel)args[1];
        this.onAction(args[0], sentinel);
    }
}
