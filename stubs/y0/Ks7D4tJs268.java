/*
 * Stand-in for the game engine's array: an iterable list of items.
 */
package y0;

import java.util.ArrayList;

public class Ks7D4tJs268<T> extends ArrayList<T> {
}
