/*
 * Loads a binary tile map from a resource stream into flat per-cell arrays (tile reference, kind,
 * flag), answers cell queries given in pixel or cell coordinates, and draws the visible tiles.
 * Camera state (view size, scroll position, auto-scroll speed and direction) is held in static
 * fields, so every instance shares one camera. The map must be loaded before configure, because
 * configure divides by the tile size, and configure must run before draw, which depends on the
 * visible tile counts it computes. moveCamera updates the scroll each frame, either by following a
 * point or by auto-scrolling, and draw must run before drawCellNumbers, which reuses the tile
 * window draw computes.
 */
package tilemap;

import android.graphics.Color;

import engine.Resources;
import engine.Graphics;
import engine.Layer;
import game.Game;
import geom.Rect;

import java.io.DataInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class TileMap implements core.LevelData {
    private short rows;
    private short tileWidth;
    private int pixelHeight;
    private int pixelWidth;
    private ActorDesc[] children;
    /**
     * Flat array of triples; a cell's tile reference times three gives the start of its triple,
     * and its length is the raw short count read from the stream.
     */
    private short[] tileDefs;
    private short columns;
    /**
     * Combined with passMaskHigh into one 32-bit mask by matchesFlags.
     */
    private short passMaskLow;
    private short passMaskHigh;
    /**
     * The three cell arrays each hold rows*columns entries in row-major order (index
     * row*columns+col); cellFlags is never read from the stream, so it starts as all zeros.
     */
    private short[] cellKinds;
    private short[] cellFlags;
    private short[] cellTileRefs;
    private ItemData[] layers;
    private sprites.ActorDesc[] tileSets;
    private short animFrames;
    private short animSpeed;
    private Rect parentRegion;
    private Rect viewport;
    private Rect[] subRegions;
    private HashMap<Short, Short> tileMapping;
    private short tileHeight;
    private int originX;
    /**
     * One short array per sub region, allocated only when the map is split into more than one
     * region; otherwise it stays null.
     */
    private short[][] cellExtras;
    /**
     * Visible tile window, written by draw and read by drawTiles and drawCellNumbers.
     */
    private int firstRow;
    private int lastRow;
    private int firstCol;
    private int lastCol;
    /**
     * Static from here on: one camera and one view configuration are shared by every TileMap
     * instance.
     */
    private static short scrollSpeed;
    private static short scrollAccel;
    private static int scrollX;
    private static int scrollY;
    /**
     * Accumulated from float deltas as doubles and truncated to short by their getters.
     */
    private static double leftOffset;
    private static double topOffset;
    private static int drawOffsetX;
    private static int drawOffsetY;
    private static byte direction;
    private static short marginTop;
    private static short marginBottom;
    private static int viewWidth;
    private static int viewHeight;
    private static int halfViewWidth;
    private static int halfViewHeight;
    private static int visibleCols;
    private static int visibleRows;
    private static short scrollInterval;
    private static short accelInterval;
    private static int prevScrollX;
    private static int prevScrollY;
    /**
     * Lists of flat cell indices keyed by cell kind, read by indicesOf.
     */
    private HashMap<Byte, List<Integer>> indexCache;
    private static Graphics sharedCanvas;
    private static Layer sharedLayer;

    protected TileMap(sprites.ActorDesc[] tileSets) {
        this.tileSets = tileSets;
    }

    /**
     * Draws the cells in the window set by draw; xOff shifts every tile left by the partial tile
     * already scrolled past, e.g. x 50 with 16-pixel tiles gives firstCol 3 and xOff -2.
     */
    private void drawTiles(Graphics graphics, int x, int y) {
        // Clips drawing to the view rectangle; resetClip at the end removes it again.
        graphics.setClip(0, 0, viewWidth, viewHeight);
        int xOff = -(x % tileWidth);
        int yOff = -(y % tileHeight);
        for (int row = firstRow; row < lastRow; row++) {
            // The window can extend past the map edges, so rows outside the map are skipped rather
            // than indexed.
            if (row < 0 || row >= rows) continue;
            int rowBase = row * columns;
            for (int col = firstCol; col < lastCol; col++) {
                if (col < 0) continue;
                // Columns only grow within the row, so once one is past the map edge, all later
                // ones are too.
                if (col >= columns) break;
                int refIndex = cellTileRefs[rowBase + col];
                // each tile definition is three shorts: tile set, frame, extra parameter
                int defIndex = refIndex * 3;
                short tileLayer = tileDefs[defIndex];
                short tileSetIdx = tileDefs[defIndex + 1];
                short tileAlpha = tileDefs[defIndex + 2];
                int drawX = xOff + (col - firstCol) * tileWidth + drawOffsetX;
                int drawY = yOff + (row - firstRow) * tileHeight + drawOffsetY;
                // A first short of -1 marks a cell with no tile; any other value indexes tileSets.
                if (tileLayer != -1) {
                    tileSets[tileLayer].drawFrame(graphics, tileSetIdx, drawX, drawY, 0, tileAlpha, 1.0f, 1.0f, 0.0f, 0.0f, 0.0f, (byte) -1);
                }
            }
        }
        graphics.resetClip();
    }

    public static short getScrollInterval() {
        return scrollInterval;
    }

    public static int getScrollY() {
        return scrollY;
    }

    public static byte getDirection() {
        return direction;
    }

    public static int getViewWidth() {
        return viewWidth;
    }

    /**
     * Truncates the accumulated double offset to a short.
     */
    public static short getLeftOffset() {
        return (short) leftOffset;
    }

    /**
     * Builds a rectangle around the view, widened on each side by four tiles when tiles are under
     * 32 pixels and two tiles otherwise; e.g. 16-pixel tiles give a 64-pixel margin, so x is -64
     * and width is viewWidth+128.
     */
    private void updateViewport() {
        int marginX = tileWidth < 32 ? tileWidth << 2 : tileWidth << 1;
        int marginY = tileHeight < 32 ? tileHeight << 2 : tileHeight << 1;
        viewport = new Rect(-marginX, -marginY, viewWidth + (marginX << 1), viewHeight + (marginY << 1));
    }

    public static int getDrawOffsetY() {
        return drawOffsetY;
    }

    public static void setAccelInterval(short interval) {
        accelInterval = interval;
    }

    public static void addTopOffset(float delta) {
        topOffset += delta;
        System.out.println("top = " + topOffset);
    }

    public static int getPrevScrollY() {
        return prevScrollY;
    }

    public static int getViewHeight() {
        return viewHeight;
    }

    /**
     * Drops the shared canvas, and disposes the shared layer before clearing its reference.
     */
    public static void releaseShared() {
        sharedCanvas = null;
        if (sharedLayer != null) {
            sharedLayer.dispose();
            sharedLayer = null;
        }
    }

    public static void addLeftOffset(float delta) {
        leftOffset += delta;
    }

    public static void setTopOffset(short offset) {
        topOffset = offset;
    }

    public static int getScrollSpeed() {
        return scrollSpeed;
    }

    public static int getDrawOffsetX() {
        return drawOffsetX;
    }

    public static int getScrollRight() {
        return scrollX + viewWidth;
    }

    /**
     * True when either the auto-scroll speed or the acceleration is positive, which is the same
     * test moveCamera uses to choose auto-scrolling.
     */
    public static boolean isScrolling() {
        return scrollSpeed > 0 || scrollAccel > 0;
    }

    public static int getScrollBottom() {
        return scrollY + viewHeight;
    }

    public static void setLeftOffset(short offset) {
        leftOffset = offset;
    }

    public static int getPrevScrollX() {
        return prevScrollX;
    }

    public static short getTopOffset() {
        return (short) topOffset;
    }

    public static void setScrollSpeed(short speed) {
        scrollSpeed = speed;
    }

    public static short getMarginTop() {
        return marginTop;
    }

    public static void setDirection(byte dir) {
        direction = dir;
    }

    // Centers the camera on the given point, clamped to the map (or parent region); -1 leaves an axis unchanged.
    private void updateScroll(int centerX, int centerY) {
        Rect parent = parentRegion;
        int adjX = 0;
        int adjY = 0;
        int w = pixelWidth;
        int h = pixelHeight;
        // A parent region limits the bounds only on an axis where the map is larger than the view,
        // and then also offsets the scroll by the parent origin.
        if (parent != null) {
            if (w > viewWidth) {
                if (parent.width <= w) {
                    w = parent.width;
                }
                adjX = parent.x;
            }
            if (h > viewHeight) {
                if (parent.height <= h) {
                    h = parent.height;
                }
                adjY = parent.y;
            }
        }
        // When the map is narrower than the view, it is centered and centerX is ignored, e.g. view
        // 320 and width 256 give drawOffsetX 32.
        if (w < viewWidth) {
            drawOffsetX = (viewWidth - w) >> 1;
            scrollX = adjX;
        } else if (centerX != -1) {
            int cx = centerX;
            // Clamps so the view stays inside the bounds: with halfViewWidth 160 and w 1000, cx
            // 100 becomes 160 (scrollX 0) and cx 950 becomes 840 (scrollX 680).
            if (cx < halfViewWidth) {
                cx = halfViewWidth;
            } else if (cx > w - halfViewWidth) {
                cx = w - halfViewWidth;
            }
            drawOffsetX = 0;
            scrollX = (cx - halfViewWidth) + adjX;
        }
        if (h < viewHeight) {
            drawOffsetY = (viewHeight - h) >> 1;
            scrollY = adjY;
            // Returning here only skips the vertical centering, because the horizontal axis has
            // already been handled.
            return;
        }
        if (centerY != -1) {
            int cy = centerY;
            if (cy < halfViewHeight) {
                cy = halfViewHeight;
            } else if (cy > h - halfViewHeight) {
                cy = h - halfViewHeight;
            }
            drawOffsetY = 0;
            scrollY = (cy - halfViewHeight) + adjY;
        }
    }

    /**
     * Reads fields in the exact order the stream stores them: header, pass mask, animation, tile
     * mapping, tile definitions, cell references, layers, children, per-region extras and cell
     * kinds; any change in order misreads everything after it.
     */
    private TileMap readMap(DataInputStream stream) throws Exception {
        originX = stream.readInt();
        tileWidth = stream.readShort();
        tileHeight = stream.readShort();
        columns = stream.readShort();
        rows = stream.readShort();
        short subCols = stream.readShort();
        short subRows = stream.readShort();
        // Pixel size is columns times tile width, e.g. 40 columns of 16 pixels give 640.
        int width = columns * tileWidth;
        pixelWidth = width;
        int height = rows * tileHeight;
        pixelHeight = height;
        // the map is split into a grid of sub regions unless it is a single 1x1 region
        if (subCols != 1 || subRows != 1) {
            int count = subCols * subRows;
            cellExtras = new short[count][];
            subRegions = new Rect[count];
            // Integer division, so any remainder pixels at the right or bottom belong to no
            // region, e.g. width 640 split in 3 gives regions 213 wide.
            int subW = width / subCols;
            int subH = height / subRows;
            for (int i = 0; i < count; i++) {
                // Regions are numbered row-major, e.g. i 4 with subCols 3 is column 1, row 1.
                int idx = i % subCols;
                int idy = i / subCols;
                subRegions[i] = new Rect(idx * subW, idy * subH, subW, subH);
            }
        }
        passMaskLow = stream.readShort();
        passMaskHigh = stream.readShort();
        animFrames = stream.readShort();
        animSpeed = stream.readShort();
        int singleCnt = stream.readInt();
        // With a count of zero the mapping is never created and getTileMapping returns null.
        if (singleCnt > 0) {
            tileMapping = new HashMap<>(singleCnt);
            for (int i = 0; i < singleCnt; i++) {
                short keyLogical = stream.readShort();
                short mappedIdx = stream.readShort();
                tileMapping.put(keyLogical, mappedIdx);
            }
        }
        int tileDefCnt = stream.readInt();
        tileDefs = new short[tileDefCnt];
        for (int i = 0; i < tileDefs.length; i++) {
            tileDefs[i] = stream.readShort();
        }
        int cellCnt = rows * columns;
        cellTileRefs = new short[cellCnt];
        cellKinds = new short[cellCnt];
        cellFlags = new short[cellCnt];
        for (int i = 0; i < cellCnt; i++) {
            cellTileRefs[i] = stream.readShort();
        }
        short layerCnt = stream.readShort();
        layers = new ItemData[layerCnt];
        for (int i = 0; i < layerCnt; i++) {
            // Layers are read before children because each child is constructed with the layers
            // array.
            layers[i] = new ItemData(tileSets);
            layers[i].read(stream);
        }
        short childCnt = stream.readShort();
        children = new ActorDesc[childCnt];
        for (int i = 0; i < childCnt; i++) {
            ActorDesc child = new ActorDesc(layers);
            child.read(stream);
            children[i] = child;
        }
        // Extras exist in the stream only for split maps, one counted block per sub region in
        // region order.
        if (cellExtras != null) {
            for (int i = 0; i < cellExtras.length; i++) {
                short extraCnt = stream.readShort();
                cellExtras[i] = new short[extraCnt];
                for (int j = 0; j < extraCnt; j++) {
                    cellExtras[i][j] = stream.readShort();
                }
            }
        }
        for (int i = 0; i < cellKinds.length; i++) {
            cellKinds[i] = stream.readShort();
        }
        return this;
    }

    public static void setScrollInterval(short interval) {
        scrollInterval = interval;
    }

    public static void setScrollAccel(short accel) {
        scrollAccel = accel;
    }

    public static int getScrollX() {
        return scrollX;
    }

    /**
     * Opens the resource, parses it into this instance, and closes the stream after a successful
     * read.
     */
    protected TileMap load(String path) throws Exception {
        InputStream is = Resources.openStream(path);
        DataInputStream ds = new DataInputStream(is);
        readMap(ds);
        ds.close();
        return this;
    }

    public short getRows() {
        return rows;
    }

    public short getAnimFrames() {
        return animFrames;
    }

    /**
     * Resets the flag of the cell under pixel (x, y) to zero via setCell; points outside the map
     * are ignored.
     */
    public void markCell(int x, int y) {
        if (x < 0 || x >= pixelWidth || y < 0 || y >= pixelHeight) return;
        setCell((byte) 4, x, y, (short) 0);
    }

    public void savePrevScroll() {
        prevScrollX = scrollX;
        prevScrollY = scrollY;
    }

    /**
     * Turns auto-scroll off and sets direction to -1, which matches none of moveCamera's cases.
     * The view height excludes the top and bottom margins.
     */
    public void configure(int viewWidth, int viewHeight, int offsetTop, int offsetBottom) {
        scrollSpeed = (short) 0;
        scrollInterval = (short) 0;
        scrollAccel = (short) 0;
        accelInterval = (short) 0;
        direction = (byte) -1;
        marginTop = (short) offsetTop;
        marginBottom = (short) offsetBottom;
        TileMap.viewWidth = viewWidth;
        int adjustedHeight = viewHeight - offsetTop - offsetBottom;
        TileMap.viewHeight = adjustedHeight;
        halfViewWidth = viewWidth >> 1;
        halfViewHeight = adjustedHeight >> 1;
        // Visible counts are rounded up, then one more is added so a partly scrolled view still
        // covers both edges, e.g. view 320 with 16-pixel tiles gives 21 columns and view 330 gives
        // 22.
        visibleCols = viewWidth / tileWidth;
        visibleRows = adjustedHeight / tileHeight;
        if (viewWidth % tileWidth != 0) {
            visibleCols++;
        }
        if (adjustedHeight % tileHeight != 0) {
            visibleRows++;
        }
        visibleCols++;
        visibleRows++;
        // Runs last because the viewport margins depend on the view size set above.
        updateViewport();
    }

    protected ItemData[] getLayers() {
        return layers;
    }

    /**
     * Takes cell coordinates, not pixels; type 2 reads the kind, type 4 reads the flag, and any
     * other type gives 0. Only the flat index is range-checked, so an x past the row end addresses
     * a cell in the following row, and an index out of range gives -1.
     */
    public short peekCell(byte type, int x, int y) {
        int idx = y * columns + x;
        switch (type) {
            case 2:
                if (idx > -1 && idx < cellKinds.length) {
                    return cellKinds[idx];
                }
                return (short) -1;
            case 4:
                if (idx > -1 && idx < cellFlags.length) {
                    return cellFlags[idx];
                }
                return (short) -1;
            default:
                return (short) 0;
        }
    }

    public short getTileWidth() {
        return tileWidth;
    }

    public Rect[] getSubRegions() {
        return subRegions;
    }

    public short getColumns() {
        return columns;
    }

    public boolean matchesFlags(int check) {
        // the two shorts form the low and high halves of a 32-bit mask
        int mask = (this.passMaskLow & 65535) | 0 | ((this.passMaskHigh << 16) & (-65536));
        return (check & mask) != 0;
    }

    /**
     * Cell-coordinate setter; both axes are bounds-checked, and types other than 2 and 4 are
     * ignored.
     */
    public void setCellValue(byte type, int x, int y, short value) {
        if (x < 0 || x >= columns || y < 0 || y >= rows) return;
        int idx = (y * columns) + x;
        switch (type) {
            case 2:
                cellKinds[idx] = value;
                return;
            case 4:
                if (idx > -1 && idx < cellFlags.length) {
                    cellFlags[idx] = value;
                    return;
                }
                return;
            default:
                return;
        }
    }

    /**
     * Converts a pixel to a cell; kinds 1 and 127 count as clear, any other kind is blocked unless
     * includeFlags is set and the flag is 1. A point outside the map is clear, and a y below the
     * map falls out through the index check, e.g. 16-pixel tiles put (40, 20) at column 2, row 1.
     */
    public boolean isClear(int x, int y, boolean includeFlags) {
        int col = x / tileWidth;
        int row = y / tileHeight;
        int idx = (row * columns) + col;
        boolean isEmpty = true;
        if (x >= 0 && y >= 0 && x < pixelWidth && idx >= 0 && idx < cellTileRefs.length) {
            short kind = cellKinds[idx];
            short flag = cellFlags[idx];
            if (!(kind == 1 || kind == 127)) {
                isEmpty = false;
                if (includeFlags && flag == 1) {
                    isEmpty = true;
                }
            }
        }
        return isEmpty;
    }

    protected short[] getTileDefs() {
        return tileDefs;
    }

    /**
     * Pixel-coordinate version of setCellValue; the pixel is divided by the tile size to find the
     * cell.
     */
    public void setCell(byte type, int x, int y, short value) {
        if (x < 0 || x >= pixelWidth || y < 0 || y >= pixelHeight) return;
        int col = x / tileWidth;
        int row = y / tileHeight;
        int idx = (row * columns) + col;
        switch (type) {
            case 2:
                cellKinds[idx] = value;
                return;
            case 4:
                if (idx > -1 && idx < cellFlags.length) {
                    cellFlags[idx] = value;
                    return;
                }
                return;
            default:
                return;
        }
    }

    /**
     * Returns the row-major flat indices of every cell whose kind equals the given value, looked
     * up in indexCache first and otherwise found by scanning cellKinds.
     */
    public List<Integer> indicesOf(byte kind) {
        if (indexCache == null) {
            indexCache = new HashMap<>();
        }
        List<Integer> list = indexCache.get(kind);
        if (list == null) {
            list = new ArrayList<>();
            for (int i = 0; i < cellKinds.length; i++) {
                if (cellKinds[i] == kind) {
                    list.add(i);
                }
            }
            return list;
        }
        return list;
    }

    /**
     * Sets the tile window from the pixel position, e.g. xpos 50, 16-pixel tiles and 21 visible
     * columns give columns 3 up to but excluding 24.
     */
    public void draw(Graphics graphics, int xpos, int ypos) {
        firstCol = xpos / tileWidth;
        firstRow = ypos / tileHeight;
        lastCol = firstCol + visibleCols;
        lastRow = firstRow + visibleRows;
        drawTiles(graphics, xpos, ypos);
    }

    @Override
    public void dispose() {
        tileDefs = null;
        cellKinds = null;
        cellFlags = null;
        cellTileRefs = null;
        if (children != null) {
            for (int i = 0; i < children.length; i++) {
                if (children[i] != null) {
                    children[i].dispose();
                    children[i] = null;
                }
            }
            children = null;
        }
        if (layers != null) {
            for (int i = 0; i < layers.length; i++) {
                if (layers[i] != null) {
                    layers[i].dispose();
                    layers[i] = null;
                }
            }
            layers = null;
        }
        if (cellExtras != null) {
            for (int i = 0; i < cellExtras.length; i++) {
                cellExtras[i] = null;
            }
            cellExtras = null;
        }
        if (subRegions != null) {
            for (int i = 0; i < subRegions.length; i++) {
                subRegions[i] = null;
            }
            subRegions = null;
        }
        parentRegion = null;
        viewport = null;
        if (indexCache != null) {
            for (Map.Entry<Byte, List<Integer>> entry : indexCache.entrySet()) {
                entry.getValue().clear();
            }
            indexCache.clear();
            indexCache = null;
        }
    }

    /**
     * Empties the mapping and sets it to null, so getTileMapping returns null afterwards.
     */
    public void clearTileMapping() {
        if (tileMapping != null) {
            tileMapping.clear();
        }
        tileMapping = null;
    }

    public int getHeight() {
        return pixelHeight;
    }

    public int getWidth() {
        return pixelWidth;
    }

    /**
     * Returns 2 for a point outside the map or a clear kind (1 or 127), 4 for a blocked cell whose
     * flag is 1, and 1 for any other blocked cell.
     */
    public int getCellType(int x, int y) {
        int col = x / tileWidth;
        int row = y / tileHeight;
        int idx = (row * columns) + col;
        int kind = 2;
        if (x >= 0 && y >= 0 && x < pixelWidth && idx >= 0 && idx < cellTileRefs.length) {
            short kindVal = cellKinds[idx];
            short flagVal = cellFlags[idx];
            if (kindVal != 1 && kindVal != 127) {
                kind = 1;
                if (flagVal == 1) {
                    kind = 4;
                }
            }
        }
        return kind;
    }

    public short getAnimSpeed() {
        return animSpeed;
    }

    public ActorDesc[] getChildren() {
        return children;
    }

    public void setParentRegion(Rect region) {
        parentRegion = region;
    }

    public short getTileHeight() {
        return tileHeight;
    }

    /**
     * Records the previous scroll first, so getPrevScrollX and getPrevScrollY describe the last
     * frame's camera. Here a parent region bounds both axes unconditionally, unlike in
     * updateScroll.
     */
    public void moveCamera(int centerX, int centerY) {
        Rect parent = parentRegion;
        int adjX = 0;
        int adjY = 0;
        int boundW = pixelWidth;
        int boundH = pixelHeight;
        if (parent != null) {
            adjX = parent.x;
            adjY = parent.y;
            boundW = parent.width;
            boundH = parent.height;
        }
        prevScrollX = scrollX;
        prevScrollY = scrollY;
        // Without auto-scroll the camera follows the given point; with auto-scroll the point is
        // ignored, and a direction of -1 leaves the camera still.
        if (scrollSpeed <= 0 && scrollAccel <= 0) {
            updateScroll(centerX, centerY);
            return;
        }
        // automatic scrolling: 0 up, 1 down, 2 left, 3 right, stepped on frame intervals
        int frame = Game.getInstance().frameCount;
        switch (direction) {
            case 0:
                if (scrollY > adjY) {
                    // Speed grows by the acceleration every accelInterval frames; an interval
                    // below 1 disables growth.
                    if (accelInterval >= 1 && frame % accelInterval == 0) {
                        scrollSpeed = (short) (scrollSpeed + scrollAccel);
                    }
                    if (scrollInterval >= 1 && frame % scrollInterval == 0) {
                        // Moves by the current speed on frames divisible by scrollInterval, e.g.
                        // speed 3 and interval 2 move 3 pixels on every even frame, then
                        // updateScroll clamps the new position as a view center, with -1 keeping
                        // the other axis.
                        scrollY -= scrollSpeed;
                        updateScroll(-1, scrollY - adjY + halfViewHeight);
                        return;
                    }
                    return;
                }
                return;
            case 1:
                // Downward scrolling stops once the view bottom reaches the bound height, or the
                // parent region's bottom when one is set.
                if (scrollY < adjY + boundH - viewHeight) {
                    if (accelInterval >= 1 && frame % accelInterval == 0) {
                        scrollSpeed = (short) (scrollSpeed + scrollAccel);
                    }
                    if (scrollInterval >= 1 && frame % scrollInterval == 0) {
                        scrollY += scrollSpeed;
                        updateScroll(-1, scrollY - adjY + halfViewHeight);
                        return;
                    }
                    return;
                }
                return;
            case 2:
                // Leftward scrolling stops once the view's left edge reaches the bound's left
                // edge.
                if (scrollX > adjX) {
                    if (accelInterval >= 1 && frame % accelInterval == 0) {
                        scrollSpeed = (short) (scrollSpeed + scrollAccel);
                    }
                    if (scrollInterval >= 1 && frame % scrollInterval == 0) {
                        scrollX -= scrollSpeed;
                        updateScroll(scrollX - adjX + halfViewWidth, -1);
                        return;
                    }
                    return;
                }
                return;
            case 3:
                // Rightward scrolling stops once the view's right edge reaches the bound's right
                // edge.
                if (scrollX < adjX + boundW - viewWidth) {
                    if (accelInterval >= 1 && frame % accelInterval == 0) {
                        scrollSpeed = (short) (scrollSpeed + scrollAccel);
                    }
                    if (scrollInterval >= 1 && frame % scrollInterval == 0) {
                        scrollX += scrollSpeed;
                        updateScroll(scrollX - adjX + halfViewWidth, -1);
                        return;
                    }
                    return;
                }
                return;
            default:
                return;
        }
    }

    public Rect getParentRegion() {
        return parentRegion;
    }

    public short[][] getCellExtras() {
        return cellExtras;
    }

    public HashMap<Short, Short> getTileMapping() {
        return tileMapping;
    }

    /**
     * Pixel-coordinate read of a cell's kind (type 2) or flag (type 4); a point outside the map or
     * any other type gives 0, unlike peekCell, which gives -1.
     */
    public short getCellValue(byte type, int x, int y) {
        int col = x / tileWidth;
        int row = y / tileHeight;
        int idx = (row * columns) + col;
        if (x >= 0 && y >= 0 && x < pixelWidth && idx >= 0 && idx < cellTileRefs.length) {
            switch (type) {
                case 2:
                    return cellKinds[idx];
                case 4:
                    if (idx <= -1 || cellFlags.length <= idx) {
                        return (short) 0;
                    }
                    return cellFlags[idx];
                default:
                    return (short) 0;
            }
        }
        return (short) 0;
    }

    /**
     * Draws each visible cell's flag value in red at the cell center, using the window from the
     * last draw call, so it must follow draw with the same position.
     */
    public void drawCellNumbers(Graphics graphics, int xpos, int ypos) {
        int xOff = -(xpos % tileWidth);
        int yOff = -(ypos % tileHeight);
        for (int row = firstRow; row < lastRow; row++) {
            if (row >= 0 && row < rows) {
                int rowBase = columns * row;
                for (int col = firstCol; col < lastCol && col < columns; col++) {
                    if (col >= 0) {
                        short flagVal = cellFlags[rowBase + col];
                        int drawX = (col - firstCol) * tileWidth + xOff + drawOffsetX;
                        int drawY = (row - firstRow) * tileHeight + yOff + drawOffsetY;
                        graphics.setFont(graphics.getDefaultFont());
                        graphics.setColor(Color.RED);
                        graphics.drawString(String.valueOf((int) flagVal), drawX + (tileWidth >> 1), drawY + (tileHeight >> 1), Graphics.HCENTER | Graphics.VCENTER);
                    }
                }
            } else if (row >= rows) {
                return;
            }
        }
    }

    public Rect getViewport() {
        return viewport;
    }

    /**
     * Returns 0 for a point outside the map. A kind from 1 to maxType gives 0, or 2 for even kinds
     * when even is set. Any other kind, including 0, gives 1 unless condition is set and the flag
     * is 1, which gives 0. For example, maxType 4 with even set maps kind 2 to 2, kind 3 to 0 and
     * an unflagged kind 5 to 1.
     */
    public byte probeCell(int x, int y, boolean condition, byte maxType, boolean even) {
        int col = x / tileWidth;
        int row = y / tileHeight;
        int idx = (row * columns) + col;
        int type = 0;
        if (x >= 0 && y >= 0 && x < pixelWidth && idx >= 0 && idx < cellTileRefs.length) {
            short kind = cellKinds[idx];
            short flag = cellFlags[idx];
            if (kind >= 1 && kind <= maxType) {
                if (even) {
                    if (kind % 2 != 0) {
                        type = 0;
                    } else {
                        type = 2;
                    }
                } else {
                    type = 0;
                }
            } else if (condition && flag == 1) {
                type = 0;
            } else {
                type = 1;
            }
        }
        return (byte) type;
    }

    /**
     * Empty body, so ticks leave the map unchanged.
     */
    public void onTick(int x, int y, boolean active) {
    }
}
