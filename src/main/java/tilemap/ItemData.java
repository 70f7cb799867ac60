package tilemap;

import java.io.DataInputStream;

/**
 * A layer of a tile map, drawn with one of the map's tile sets.
 */
public class ItemData {
    private sprites.ActorDesc[] tileSets;
    private sprites.ActorDesc tileSet;

    public ItemData(sprites.ActorDesc[] tileSets) {
        this.tileSets = tileSets;
    }

    /**
     * Layout: short tile set index.
     */
    public void read(DataInputStream stream) throws Exception {
        tileSet = tileSets[stream.readShort()];
    }

    public void dispose() {
        tileSets = null;
        tileSet = null;
    }
}
