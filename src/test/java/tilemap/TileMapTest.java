/*
 * Tests TileMap through maps that load() writes in MapLoader's binary layout and then loads with
 * one 16 by 16 pixel tile set and a 240 by 160 view. The checks cover sub-region layout and
 * dispose, drawing real pixels with Robolectric's native graphics (offsets, the sixteenth column,
 * alpha blending) and the per-cell number overlay. They also cover the camera's clamping, centring
 * and self-scrolling with and without a parent region, and the cell queries inside and outside the
 * map. Scroll state is read through static getters, so each camera step depends on the one before
 * it.
 */
package tilemap;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import engine.Graphics;
import engine.Resources;
import game.Game;
import geom.Rect;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TileMapTest {
    /**
     * A single tile set of 16 by 16 pixels; the tile definitions refer to it by index 0.
     */
    private static final sprites.ActorDesc[] TILE_SETS = {new sprites.ActorDesc(16, 16)};

    /**
     * Writes a map of 16-pixel tiles in readMap's layout: cell (0, 0) is empty (tile set -1), the
     * others use frame 1 or 2 at alpha 255; cell (1, 0) is of kind 5, (4, 0) of kind 2, the rest of
     * kind 1.
     */
    public static TileMap load(int columns, int rows, int subCols, int subRows) throws Exception {
        // Three tile definitions of three shorts each: tile set, frame and alpha. Tile set -1
        // marks an empty definition.
        return load(columns, rows, subCols, subRows, new short[]{-1, 0, 0, 0, 1, 255, 0, 2, 255});
    }

    /** The same map with other tile definitions: cell (0, 0) uses the first, the others the second or third. */
    private static TileMap load(int columns, int rows, int subCols, int subRows, short[] defs) throws Exception {
        // The name includes the column and sub-column counts, so maps of different shapes get
        // separate files.
        String path = "map/test" + columns + subCols + ".map";
        File file = Resources.dataFile(path);
        file.getParentFile().mkdirs();
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(file))) {
            out.writeInt(0);
            // Ten shorts: tile width and height 16, the columns and rows, the sub-region grid,
            // then 1 to 4.
            for (int v : new int[]{16, 16, columns, rows, subCols, subRows, 1, 2, 3, 4}) out.writeShort(v);
            out.writeInt(0);
            out.writeInt(defs.length);
            for (short d : defs) out.writeShort(d);
            for (int r = 0; r < rows; r++) {
                // Cell (0, 0) uses definition 0; the others alternate between 2 and 1 as c + r is
                // even or odd. For example, (1, 0) gets 2 and (2, 0) gets 1.
                for (int c = 0; c < columns; c++) out.writeShort(c == 0 && r == 0 ? 0 : 1 + (c + r) % 2);
            }
            out.writeShort(2);
            out.writeShort(0);
            out.writeShort(0);
            out.writeShort(1);
            out.writeShort(1);
            out.writeShort(10);
            out.writeShort(20);
            // Only a split map carries extras: one list per sub-region holding count 1 and the
            // value i, so sub-region 3 gets {3}.
            if (subCols != 1 || subRows != 1) {
                for (int i = 0; i < subCols * subRows; i++) {
                    out.writeShort(1);
                    out.writeShort(i);
                }
            }
            // One short per cell in row order; the tests read these back through layer 2, as
            // peekCell((byte) 2, 1, 0) == 5 shows.
            for (int i = 0; i < columns * rows; i++) out.writeShort(i == 1 ? 5 : i == 4 ? 2 : 1);
        }
        TileMap map = MapLoader.load(TILE_SETS, path);
        // A 240 by 160 view, which is 15 columns by 10 rows of 16-pixel tiles.
        map.configure(240, 160, 0, 0);
        return map;
    }

    @Test
    public void loadsWholeWithAndWithoutSubRegions() throws Exception {
        TileMap single = load(20, 12, 1, 1);
        assertNull(single.getSubRegions());
        // 20 columns of 16 pixels give 320.
        assertEquals(320, single.getWidth());
        assertEquals(1, single.getChildren().length);
        assertEquals(4, single.getAnimSpeed());

        TileMap split = load(20, 12, 2, 2);
        Rect[] regions = split.getSubRegions();
        // A 2 by 2 split of 20 by 12 cells gives regions of 10 by 6 cells, or 160 by 96 pixels. So
        // region 1 starts at (160, 0) and region 2 at (0, 96).
        assertEquals(4, regions.length);
        assertEquals(160, regions[1].x);
        assertEquals(0, regions[1].y);
        assertEquals(0, regions[2].x);
        assertEquals(96, regions[2].y);
        assertArrayEquals(new short[]{3}, split.getCellExtras()[3]);
        assertEquals(5, split.peekCell((byte) 2, 1, 0));

        // dispose must null the sub-regions, children and viewport.
        split.dispose();
        assertNull(split.getSubRegions());
        assertNull(split.getChildren());
        assertNull(split.getViewport());
    }

    @Test
    public void drawPaintsTheVisibleCellsOverSixteenColumns() throws Exception {
        TileMap map = load(20, 12, 1, 1);
        Bitmap bitmap = Bitmap.createBitmap(240, 160, Bitmap.Config.ARGB_8888);
        map.moveCamera(0, 0);
        // With x offset 8, column 1 covers pixels 8 to 23 and column 2 covers 24 to 39. So pixel
        // 12 shows frame 2 and pixel 28 shows frame 1; pixel (4, 24) is cell (0, 1), which uses
        // frame 2.
        map.draw(new Graphics(new Canvas(bitmap)), 8, 0);
        // Column 0 starts at -8: its empty cell (0, 0) leaves (0..7, 0..15) unpainted.
        assertEquals(0, bitmap.getPixel(4, 8));
        assertEquals(sprites.ActorDesc.colorOf((short) 2), bitmap.getPixel(12, 8));
        assertEquals(sprites.ActorDesc.colorOf((short) 1), bitmap.getPixel(28, 8));
        assertEquals(sprites.ActorDesc.colorOf((short) 2), bitmap.getPixel(4, 24));
        // Column 15 is the sixteenth, from 232 on.
        assertEquals(sprites.ActorDesc.colorOf((short) 2), bitmap.getPixel(236, 8));

        List<String> numbers = new ArrayList<>();
        // The overlay draws one string per visible cell: 16 columns by 11 rows, with the extra row
        // being the partial one. Entry 16 + 2 is cell (2, 1), whose centre with the -8 shift is
        // (32, 24).
        map.setCellValue((byte) 4, 2, 1, (short) 7);
        map.drawCellNumbers(new Graphics(new Canvas(bitmap)) {
            @Override
            public void drawString(String text, int x, int y, int anchor) {
                numbers.add(text + "@" + x + "," + y + "/" + anchor);
            }
        }, 8, 0);
        assertEquals(16 * 11, numbers.size());
        assertEquals("7@32,24/3", numbers.get(16 + 2));
    }

    @Test
    public void tilesDrawWithTheirAlpha() throws Exception {
        // Definition 0 is frame 1 at full alpha and definition 2 is frame 2 at alpha 128. Cell (1,
        // 0) takes definition 2 by the parity rule.
        TileMap map = load(2, 1, 1, 1, new short[]{0, 1, 255, 0, 0, 0, 0, 2, 128});
        Bitmap bitmap = Bitmap.createBitmap(240, 160, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        map.moveCamera(0, 0);
        map.draw(new Graphics(new Canvas(bitmap)), 0, 0);
        // The 32 x 16 map is centred in the 240 x 160 view, from (104, 72).
        assertEquals(sprites.ActorDesc.colorOf((short) 1), bitmap.getPixel(112, 80));
        int own = sprites.ActorDesc.colorOf((short) 2);
        int blended = bitmap.getPixel(128, 80);
        for (int shift = 0; shift <= 16; shift += 8) {
            int channel = own >> shift & 0xFF;
            // Each channel is checked against 128/255 of the tile's colour over 127/255 of white,
            // with a tolerance of 2.
            assertEquals((channel * 128 + 255 * 127) / 255, blended >> shift & 0xFF, 2);
        }
    }

    @Test
    public void theCameraFollowsClampsCentresAndScrollsByItself() throws Exception {
        TileMap map = load(20, 12, 1, 1);
        // The target is centred, then clamped to [0, 320 - 240] across and [0, 192 - 160] down.
        // For example, 160 - 120 gives 40 and 96 - 80 gives 16.
        map.moveCamera(1000, 1000);
        assertEquals(80, TileMap.getScrollX());
        assertEquals(32, TileMap.getScrollY());
        map.moveCamera(160, 96);
        assertEquals(40, TileMap.getScrollX());
        assertEquals(16, TileMap.getScrollY());
        map.moveCamera(0, 0);
        assertEquals(0, TileMap.getScrollX());
        // The previous scroll keeps 40 from the call before.
        assertEquals(40, TileMap.getPrevScrollX());

        // With a scroll speed set, moveCamera ignores its target and moves 4 pixels per call:
        // direction 3 moves right, 1 down, 2 left and 0 up.
        TileMap.setScrollSpeed((short) 4);
        TileMap.setScrollInterval((short) 1);
        Game.getInstance().frameCount = 1;
        int[][] steps = {{3, 4, 0}, {1, 4, 4}, {2, 0, 4}, {0, 0, 0}};
        for (int[] step : steps) {
            TileMap.setDirection((byte) step[0]);
            map.moveCamera(500, 500);
            assertEquals(step[1], TileMap.getScrollX());
            assertEquals(step[2], TileMap.getScrollY());
        }

        // A parent region at (16, 16) lets the camera scroll from 16 to 80 across and 16 to 32 down.
        map.setParentRegion(new Rect(16, 16, 304, 176));
        // Speed 0 turns self-scrolling off, so moveCamera(0, 0) clamps the camera to the parent's
        // minimum of (16, 16) before scrolling resumes.
        TileMap.setScrollSpeed((short) 0);
        map.moveCamera(0, 0);
        TileMap.setScrollSpeed((short) 4);
        // Moving down stops at 32 and stays there; moving up, right and left then step by 4 from
        // (16, 32).
        int[][] parentSteps = {{1, 16, 20}, {1, 16, 24}, {1, 16, 28}, {1, 16, 32}, {1, 16, 32}, {0, 16, 28},
                {3, 20, 28}, {2, 16, 28}};
        for (int[] step : parentSteps) {
            TileMap.setDirection((byte) step[0]);
            map.moveCamera(500, 500);
            assertEquals(step[1], TileMap.getScrollX());
            assertEquals(step[2], TileMap.getScrollY());
        }
        TileMap.setDirection((byte) 3);
        // Twenty steps right overshoot, and the scroll stays clamped at 80.
        for (int i = 0; i < 20; i++) map.moveCamera(500, 500);
        assertEquals(80, TileMap.getScrollX());

        // A 10-column map is 160 pixels wide, narrower than the view, so it is centred with a draw
        // offset of (240 - 160) / 2 = 40 and does not scroll.
        load(10, 12, 1, 1).moveCamera(300, 0);
        assertEquals(40, TileMap.getDrawOffsetX());
        assertEquals(0, TileMap.getScrollX());
    }

    @Test
    public void cellQueriesAnswerAsTheirCommentsSay() throws Exception {
        TileMap map = load(20, 12, 1, 1);
        // Pixel (20, 4) is cell (1, 0), of kind 5; (4, 4) is cell (0, 0), of kind 1.
        assertFalse(map.isClear(20, 4, true));
        // A point 1000 pixels down is outside the map and counts as clear.
        assertTrue(map.isClear(4, 4, false));
        assertTrue(map.isClear(4, 1000, false));
        assertEquals(1, map.getCellType(20, 4));
        assertEquals(2, map.getCellType(4, 4));
        // probeCell answers 1 on the kind-5 cell, 2 at pixel 68 (cell (4, 0), kind 2) and 0 on
        // cell (0, 0).
        assertEquals(1, map.probeCell(20, 4, true, (byte) 4, true));
        assertEquals(2, map.probeCell(68, 4, false, (byte) 4, true));
        assertEquals(0, map.probeCell(4, 4, false, (byte) 4, true));

        // Pixel (20, 4) is cell (1, 0). A layer-4 value of 1 there changes isClear, getCellType
        // and probeCell, while layer 2 still holds 5.
        map.setCell((byte) 4, 20, 4, (short) 1);
        assertTrue(map.isClear(20, 4, true));
        assertFalse(map.isClear(20, 4, false));
        assertEquals(4, map.getCellType(20, 4));
        assertEquals(0, map.probeCell(20, 4, true, (byte) 4, false));
        assertEquals(1, map.getCellValue((byte) 4, 20, 4));
        assertEquals(5, map.getCellValue((byte) 2, 20, 4));
        // A point outside the map reads 0 from any layer.
        assertEquals(0, map.getCellValue((byte) 2, 4, 1000));
        // After markCell, the layer-4 value of cell (1, 0) reads 0.
        map.markCell(20, 4);
        assertEquals(0, map.peekCell((byte) 4, 1, 0));
        // Writes at pixel x -1 and at column 20, one past the last, must not throw.
        map.setCell((byte) 4, -1, 4, (short) 9);
        map.setCellValue((byte) 2, 20, 0, (short) 9);

        map.setCellValue((byte) 2, 3, 2, (short) 6);
        assertEquals(6, map.peekCell((byte) 2, 3, 2));
        // Row 12 is past the last row, so peekCell answers -1; an in-range cell with nothing set
        // on layer 3 answers 0.
        assertEquals(-1, map.peekCell((byte) 2, 0, 12));
        assertEquals(0, map.peekCell((byte) 3, 3, 2));
        // indicesOf lists the row-major indices whose layer-2 value matches: kind 5 at 1, and the
        // new 6 at 2 * 20 + 3 = 43.
        assertEquals(List.of(1), map.indicesOf((byte) 5));
        assertEquals(List.of(2 * 20 + 3), map.indicesOf((byte) 6));

        // Flags 0x20000 and 1 match this map, while 2 does not.
        assertTrue(map.matchesFlags(0x20000));
        assertTrue(map.matchesFlags(1));
        assertFalse(map.matchesFlags(2));

        // Cell (0, 1) blocks; points past the right edge of row 0 or left of column 0 are outside.
        map.setCellValue((byte) 2, 0, 1, (short) 8);
        // Pixel x 320 is one past the last column, so it reads as outside: clear, type 2, value 0
        // and probe 0.
        assertTrue(map.isClear(320, 4, false));
        assertTrue(map.isClear(-4, 20, false));
        assertEquals(2, map.getCellType(320, 4));
        assertEquals(0, map.getCellValue((byte) 2, 320, 4));
        assertEquals(0, map.probeCell(320, 4, false, (byte) 4, true));
    }
}
