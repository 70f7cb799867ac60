/*
 * Robolectric test that launches the entry activity, closes the promo popup it started, and then
 * runs the GameView found under the content view. It checks that map data, resource data and the
 * first font level are loaded. It then draws twenty frames into a bitmap the size of the view and
 * verifies that each draw advances the frame counter, that the hero has come to rest on the
 * ground, and that the camera is centred on the hero.
 */
package game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.ViewGroup;

import com.app.ads.AdActivity;
import com.app.framework.promo.popup.BitmapPopupActivity;

import engine.Level;
import tilemap.TileMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GameViewTest {
    @Test
    public void theEntryShowsTheRunningGameOnceThePopupIsClosed() {
        AdActivity activity = Robolectric.buildActivity(AdActivity.class).setup().get();
        // The popup is built from the very intent the entry started.
        BitmapPopupActivity popup = Robolectric.buildActivity(BitmapPopupActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        popup.findViewById(AdActivity.closeButtonId).performClick();
        assertTrue(popup.isFinishing());

        GameView view = (GameView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        assertNotNull(view.gameData.getMapData(0));
        assertNotNull(view.gameData.getResourceLoader().getData((short) 0));
        // Level 0 is the asset font, whose height is 30.
        assertEquals(30, Level.get(0).getHeight());

        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        int frames = Game.getInstance().frameCount;
        int[] settled = new int[2];
        for (int i = 0; i < 20; i++) {
            // The position and state saved before the eighteenth draw must still hold after the
            // twentieth, showing that the hero has stopped moving.
            if (i == 17) settled = new int[]{view.hero.getY(), view.hero.getMoveState()};
            view.draw(canvas);
        }
        // Each draw advances the game by exactly one frame.
        assertEquals(frames + 20, Game.getInstance().frameCount);
        Hero hero = view.hero;
        // Fallen from the map's child at (256, 352) onto the ground that starts at y 384.
        assertEquals(256, hero.getX());
        assertEquals(383, hero.getY());
        assertEquals(settled[0], hero.getY());
        assertEquals(settled[1], hero.getMoveState());
        // The hero's point is clear and the one just below it is not, so the hero stands on the
        // ground.
        assertTrue(view.map.isClear(hero.getX(), hero.getY(), false));
        assertFalse(view.map.isClear(hero.getX(), hero.getY() + 1, false));

        // The camera centres on the hero, 8 pixels higher in Y.
        assertEquals(hero.getX() - view.getWidth() / 2, TileMap.getScrollX());
        assertEquals(hero.getY() - 8 - view.getHeight() / 2, TileMap.getScrollY());
        int x = hero.getCenteredX();
        int y = hero.getCenteredY();
        // Eight pixels above the hero's centre is black background, and eight pixels below lies in
        // the ground, drawn in colour 1.
        assertEquals(Color.BLACK, bitmap.getPixel(x, y - 8));
        assertEquals(sprites.ActorDesc.colorOf((short) 1), bitmap.getPixel(x, y + 8));
    }
}
