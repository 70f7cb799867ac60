/*
 * Contract for a collection of Item objects that can be listed and added to one at a time.
 */
package app.net.api;

import java.util.List;

import item.Item;

public interface ItemSource {
    public List<Item> getItems();

    public void addItem(Item item);
}
