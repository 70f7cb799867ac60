package game;

import entity.motion.BindingHolder;
import tilemap.TileMap;

/**
 * The hero: a point on the map, its feet, moved by BaseData's state machine until the map is not
 * clear where it would go.
 */
public class Hero extends BindingHolder {
    private final TileMap map;
    private int x;
    private int y;

    public Hero(TileMap map, int x, int y) {
        this.map = map;
        this.x = x;
        this.y = y;
    }

    @Override
    public int getX() {
        return x;
    }

    @Override
    public int getY() {
        return y;
    }

    /** Starts a move from rest. */
    @Override
    public void onCustomAction() {
        startMove(0);
    }

    /**
     * True when the point that BaseData has just computed is not clear on the map; otherwise the
     * hero moves there. Vertical moves shift targetX, the others startY.
     */
    @Override
    public boolean checkBounds(double delta, byte direction, boolean allowBounce, double speed, boolean vertical) {
        int nextX = vertical ? targetX : startX;
        if (!map.isClear(nextX, startY, false)) {
            return true;
        }
        x = nextX;
        y = startY;
        return false;
    }

    @Override
    public int getTargetX() {
        return x;
    }
}
