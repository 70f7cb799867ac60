package gameobj;

/**
 * An object placed on the map.
 */
public class MapData {
}
