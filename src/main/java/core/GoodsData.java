/*
 * Checked exception that declares no fields and no constructors of its own.
 */
package core;

public class GoodsData
extends Exception {
}
