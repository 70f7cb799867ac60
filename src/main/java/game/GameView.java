package game;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import engine.Graphics;
import engine.Level;
import engine.Resources;
import game.data.GameData;
import script.ScriptBundle;
import tilemap.MapLoader;
import tilemap.TileMap;

/**
 * The running game. When made it loads the game data, the fonts, the start map and the hero on it;
 * each onDraw moves the hero, follows it with the camera and draws the map and the hero.
 */
public class GameView extends View {
    /** The frame size of the placeholder tile sets, the tile size of the maps. */
    private static final int TILE_SIZE = 16;
    /** The fonts' folder under the fonts header; Level falls back to the header itself. */
    private static final String FONT_CATEGORY = "game";
    final GameData gameData = new GameData();
    final TileMap map;
    final Hero hero;

    public GameView(Context context) {
        super(context);
        gameData.onEvent(null, new ScriptBundle());
        gameData.load(null);
        Level.loadAll(FONT_CATEGORY);
        String path = Resources.appendShortTwo(Resources.appendHeader(Resources.appendHeader(new StringBuilder(), (byte) 6),
                (byte) 11), gameData.getStartMapId()).toString();
        try {
            map = MapLoader.load(new sprites.ActorDesc[]{new sprites.ActorDesc(TILE_SIZE, TILE_SIZE)}, path);
        } catch (Exception e) {
            throw new IllegalStateException("Cannot load map " + path, e);
        }
        // The hero starts where the map's first child stands.
        tilemap.ActorDesc start = map.getChildren()[0];
        hero = new Hero(map, start.getX(), start.getY());
        hero.onCustomAction();
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        map.configure(width, height, 0, 0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Game.getInstance().frameCount++;
        // Falls by one more pixel each update, at most a tile, so it cannot pass through a floor.
        hero.update(1.0f, (byte) 1, (byte) 0, (short) TILE_SIZE, false);
        map.moveCamera(hero.getX(), hero.getY() - TILE_SIZE / 2);
        Graphics graphics = new Graphics(canvas);
        map.draw(graphics, TileMap.getScrollX(), TileMap.getScrollY());
        // The hero's rectangle stands on its point: a tile wide, centred, and a tile high up to it.
        graphics.setColor(Color.BLACK);
        graphics.fillRect(hero.getCenteredX() - TILE_SIZE / 2, hero.getCenteredY() + 1 - TILE_SIZE, TILE_SIZE, TILE_SIZE);
        invalidate();
    }
}
