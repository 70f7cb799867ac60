/*
 * Another MapData subclass that adds no members of its own.
 */
package gameobj;

public class HitData extends MapData {
}
