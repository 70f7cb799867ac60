/*
 * Listener adapter passing the event source and a ClickInfo from args[1] to onClick.
 */
package app.ui;

import event.Listener;

public abstract class ClickCallback
implements Listener {
    public abstract void onClick(Object source, ClickInfo clickInfo);

    @Override
    public void onEvent(Object ... args) {
        ClickInfo clickInfo = (ClickInfo)args[1];
        this.onClick(args[0], clickInfo);
    }
}
