/*
 * Listener adapter forwarding args[0] and the DrawContext in args[1] to onDraw; Animator relies on
 * it to draw.
 */
package app.ui;

import event.Listener;

public abstract class DrawCallback
implements Listener {
    public abstract void onDraw(Object source, DrawContext drawContext);

    @Override
    public void onEvent(Object ... args) {
        DrawContext drawContext = (DrawContext)args[1];
        this.onDraw(args[0], drawContext);
    }
}
