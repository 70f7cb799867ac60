/*
 * Sentinel subtype with no fields, used as the ListItemCallback payload.
 */
package app.ui;

public class ListItem
extends Sentinel {
}
