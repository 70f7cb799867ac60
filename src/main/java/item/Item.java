/*
 * A marker interface that declares no methods.
 */
package item;

public interface Item {
}
