package tilemap;

/**
 * Makes tile maps from their tile sets and files.
 */
public final class MapLoader {
    /** Loads the map file at path (read through Resources) with the given tile sets. */
    public static TileMap load(sprites.ActorDesc[] tileSets, String path) throws Exception {
        return new TileMap(tileSets).load(path);
    }
}
