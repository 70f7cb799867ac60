/*
 * Holds the GraphicsContext and clip rectangle handed to draw callbacks; Animator reads the
 * graphics from it.
 */
package app.ui;

import geom.Rect;
import graphics.GraphicsContext;
import lifecycle.LevelData;

public class DrawContext
implements LevelData {
    private GraphicsContext graphics;
    private Rect clipRectangle = new Rect();

    public void setGraphics(GraphicsContext graphics) {
        this.graphics = graphics;
    }

    public GraphicsContext getGraphics() {
        return this.graphics;
    }

    /**
     * Writes into the existing Rect rather than creating one, so callers holding
     * getClipRectangle's result see the change.
     */
    public void setClipRectangle(int x, int y, int width, int height) {
        this.clipRectangle.x = x;
        this.clipRectangle.y = y;
        this.clipRectangle.width = width;
        this.clipRectangle.height = height;
    }

    public Rect getClipRectangle() {
        return this.clipRectangle;
    }

    /**
     * Only the clip rectangle is dropped; afterwards getClipRectangle returns null while the
     * graphics reference stays.
     */
    @Override
    public void dispose() {
        this.clipRectangle = null;
    }
}
