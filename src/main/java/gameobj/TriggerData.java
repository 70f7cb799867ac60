/*
 * A MapData subclass with no members of its own.
 */
package gameobj;

public class TriggerData extends MapData {
}
