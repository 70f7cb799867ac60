/*
 * A MapData subclass that adds nothing to it.
 */
package gameobj;

public class EnemyData extends MapData {
}
