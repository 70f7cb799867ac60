/*
 * Listener adapter forwarding the source and the MouseState in args[1] to onMouse; other payload
 * types fail the cast.
 */
package app.ui;

import event.Listener;

public abstract class MouseCallback
implements Listener {
    public abstract void onMouse(Object source, MouseState mouseState);

    @Override
    public void onEvent(Object ... args) {
        MouseState mouseState = (MouseState)args[1];
        this.onMouse(args[0], mouseState);
    }
}
