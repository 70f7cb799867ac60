/*
 * Listener adapter forwarding the source and the ListItem in args[1] to onListItem; other payload
 * types fail the cast.
 */
package app.ui;

import event.Listener;

public abstract class ListItemCallback
implements Listener {
    public abstract void onListItem(Object source, ListItem listItem);

    @Override
    public void onEvent(Object ... args) {
        ListItem listItem = (ListItem)args[1];
        this.onListItem(args[0], listItem);
    }
}
