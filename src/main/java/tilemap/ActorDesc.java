package tilemap;

import java.io.DataInputStream;

/**
 * A child of a tile map: placed on one of its layers.
 */
public class ActorDesc {
    private ItemData[] layers;
    private ItemData layer;
    private short x;
    private short y;

    public ActorDesc(ItemData[] layers) {
        this.layers = layers;
    }

    /**
     * Layout: short layer index, short x, short y.
     */
    public void read(DataInputStream stream) throws Exception {
        layer = layers[stream.readShort()];
        x = stream.readShort();
        y = stream.readShort();
    }

    /** Its X on the map, in pixels. */
    public short getX() {
        return x;
    }

    /** Its Y on the map, in pixels. */
    public short getY() {
        return y;
    }

    public void dispose() {
        layers = null;
        layer = null;
    }
}
