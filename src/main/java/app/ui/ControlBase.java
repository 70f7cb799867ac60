/*
 * Event dispatcher base for controls that lets subclasses register ActionCallbacks under one
 * private key and fires them with the shared Sentinel when the control is disposed.
 */
package app.ui;

import event.Dispatcher;

public class ControlBase
extends Dispatcher {
    /**
     * One key object shared by every instance and matched by identity, so only this class can
     * address these listeners.
     */
    private static final Object LISTENER_KEY = new Object();

    protected ControlBase() {
    }

    @Override
    public void dispose() {
        // Notifies the listeners registered under LISTENER_KEY before disposing.
        if (this.getListeners() != null) {
            this.tryRelease(LISTENER_KEY, Sentinel.INSTANCE);
        }
        super.dispose();
    }

    /**
     * Returns whatever dispatch reports, with this control as the event source.
     */
    protected boolean tryRelease(Object key, Object event) {
        return this.dispatch(key, this, event);
    }

    protected void addListener(ActionCallback actionCallback) {
        this.getListeners().addListener(LISTENER_KEY, actionCallback);
    }
}
