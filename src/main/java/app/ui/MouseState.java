/*
 * Mutable mouse snapshot: position, movement deltas, a numeric mouse type and an inClient flag.
 * Position and type start at -1 until set, deltas at 0 and inClient at false.
 */
package app.ui;

public class MouseState {
    private int x = -1;
    private int y = -1;
    private int deltaX;
    private int deltaY;
    private int mouseType = -1;
    private boolean inClient = false;

    /**
     * Leaves mouseType and the deltas unchanged.
     */
    public void setPosition(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public void setPositionWithType(int x, int y, int mouseType) {
        this.x = x;
        this.y = y;
        this.mouseType = mouseType;
    }

    public void setInClient(boolean inClient) {
        this.inClient = inClient;
    }

    public void setMouseType(int mouseType) {
        this.mouseType = mouseType;
    }

    /**
     * The only setter that writes the deltas; position and type go through setPositionWithType.
     */
    public void setAll(int x, int y, int deltaX, int deltaY, int mouseType) {
        this.setPositionWithType(x, y, mouseType);
        this.deltaX = deltaX;
        this.deltaY = deltaY;
    }

    public int getDeltaX() {
        return this.deltaX;
    }

    public int getDeltaY() {
        return this.deltaY;
    }

    public int getMouseType() {
        return this.mouseType;
    }

    public int getX() {
        return this.x;
    }

    public int getY() {
        return this.y;
    }

    public boolean isInClient() {
        return this.inClient;
    }
}
