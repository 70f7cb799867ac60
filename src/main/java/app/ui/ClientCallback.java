/*
 * Listener adapter casting args[1] to Client and forwarding it with the source args[0] to
 * onClient.
 */
package app.ui;

import event.Listener;

public abstract class ClientCallback
implements Listener {
    public abstract void onClient(Object source, Client client);

    @Override
    public void onEvent(Object ... args) {
        Client client = (Client)args[1];
        this.onClient(args[0], client);
    }
}
