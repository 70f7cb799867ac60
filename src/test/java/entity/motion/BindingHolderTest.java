/*
 * Robolectric tests for BindingHolder through Actor, a stub fixed at (500, 400) whose checkBounds
 * returns the hit flag, so each test chooses when a collision happens. One test steps update
 * through the move states and speed. Another feeds ScriptEvents to handleEvent and checks the
 * SceneItem calls, the ViewController axis toggles, and the scroll and move targets. The last
 * checks classifyType and the three object lists.
 */
package entity.motion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import control.AxisState;
import control.ViewController;
import game.GameContext;
import gameobj.EnemyData;
import gameobj.HitData;
import gameobj.MapData;
import gameobj.TriggerData;
import scene.SceneItem;
import tilemap.TileMap;
import tilemap.TileMapTest;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BindingHolderTest {
    private static class Actor extends BindingHolder {
        int x = 500;
        int y = 400;
        boolean flipped;
        boolean hit;
        int customActions;

        @Override public int getX() { return x; }
        @Override public int getY() { return y; }
        @Override public boolean isFlipped() { return flipped; }
        @Override public int getTargetX() { return 0; }
        @Override public void onCustomAction() { customActions++; }
        /**
         * Returning hit whatever the arguments lets a test force or clear a collision for the next
         * update.
         */
        @Override public boolean checkBounds(double delta, byte direction, boolean allowBounce, double speed, boolean vertical) {
            return hit;
        }
    }

    /**
     * Every update uses the same direction and limit, so only delta and the hit flag vary between
     * steps.
     */
    private static void update(Actor actor, float delta) {
        actor.update(delta, (byte) 1, (byte) 0, (short) 20, false);
    }

    @Test
    public void updateWalksTheMoveStates() {
        Actor actor = new Actor();
        actor.startMove(10);
        // startMove(10) and then a 2-second update give state 1 and a vertical speed that falls
        // from 10 to 8.
        update(actor, 2);
        assertEquals(1, actor.getMoveState());
        assertEquals(8, actor.getVSpeed(), 0);
        actor.setPendingOffset(25);
        update(actor, 1);
        // A further 1-second update with a pending offset of 25 leaves the speed at 7.25.
        assertEquals(7.25, actor.getVSpeed(), 1e-6);
        actor.hit = true;
        update(actor, 2);
        // A collision moves state 1 to 2.
        assertEquals(2, actor.getMoveState());
        actor.startMove(1);
        actor.hit = false;
        update(actor, 2);
        // startMove in state 2 does not reset the state; without a hit it stays 2 on this update
        // and then moves to 3 and 4.
        assertEquals(2, actor.getMoveState());
        update(actor, 2);
        assertEquals(3, actor.getMoveState());
        update(actor, 2);
        assertEquals(4, actor.getMoveState());
        actor.hit = true;
        update(actor, 2);
        // A hit in state 4 gives 5, then 6, which holds while the hits continue.
        assertEquals(5, actor.getMoveState());
        update(actor, 2);
        assertEquals(6, actor.getMoveState());
        update(actor, 2);
        assertEquals(6, actor.getMoveState());
        actor.hit = false;
        update(actor, 2);
        // Losing the hit in state 6 sends it back to 3.
        assertEquals(3, actor.getMoveState());
    }

    @Test
    public void handleEventDrivesTheSceneItemAndTheController() throws Exception {
        // A 20 x 12 map, with the camera asked to go to (1000, 100) and screen offsets of (20,
        // 10).
        TileMap map = TileMapTest.load(20, 12, 1, 1);
        map.moveCamera(1000, 100);
        TileMap.setLeftOffset((short) 20);
        TileMap.setTopOffset((short) 10);
        Actor actor = new Actor();
        // The centred position subtracts the camera term and the offset: the camera contributes 80
        // in X, not 1000, and 20 in Y, so (500, 400) becomes (400, 370).
        assertEquals(500 - (80 + 20), actor.getCenteredX());
        assertEquals(400 - (20 + 10), actor.getCenteredY());
        ViewController controller = GameContext.getInstance().getController();
        List<String> calls = new ArrayList<>();
        // The item and both axis states log into one list, so the order across all three is
        // checked.
        SceneItem item = new SceneItem() {
            @Override public void setValues(int first, int second, int third, int fourth) {
                calls.add("values " + first + second + third + fourth);
            }
            @Override public void update() { calls.add("update"); }
        };
        controller.xState = new AxisState() {
            @Override public void setEnabled(boolean enabled) { calls.add("x " + enabled); }
        };
        controller.yState = new AxisState() {
            @Override public void setEnabled(boolean enabled) { calls.add("y " + enabled); }
        };
        for (byte type : new byte[]{3, 5, 1, 7, 9, 2}) {
            actor.handleEvent(item, new ScriptEvents.Event(type, 1, 2, 3, 4, (short) 0, (short) 0, (short) 0));
        }
        // The six event types, in that order, give these seven calls.
        assertEquals(List.of("values 1234", "update", "update", "y false", "x false", "y false", "x false"), calls);

        actor.handleEvent(item, new ScriptEvents.Event((byte) 4, 0, 0, 0, 0, (short) 0, (short) 0, (short) 0));
        assertEquals(1, actor.customActions);
        // Type 6 scrolls to the centred position plus the event's offset, 400 + 5 = 405 and 370 +
        // 6 = 376, over 20 tenths, that is 2.0 seconds.
        actor.handleEvent(item, new ScriptEvents.Event((byte) 6, 0, 0, 0, 0, (short) 5, (short) 6, (short) 20));
        assertEquals(405, controller.scrollX);
        assertEquals(376, controller.scrollY);
        assertEquals(2.0f, controller.scrollSeconds, 0);
        actor.flipped = true;
        // Type 8, with the actor flipped, subtracts the X offset instead, 400 - 5 = 395, and 15
        // becomes 1.5 seconds.
        actor.handleEvent(item, new ScriptEvents.Event((byte) 8, 0, 0, 0, 0, (short) 5, (short) 6, (short) 15));
        assertEquals(395, controller.moveX);
        assertEquals(376, controller.moveY);
        assertEquals(1.5f, controller.moveSeconds, 1e-6);

        // A 10-wide map with the camera at (0, 100) changes the X term to 0 + 20 - 40, so the
        // centred X becomes 520.
        TileMapTest.load(10, 12, 1, 1).moveCamera(0, 100);
        assertEquals(500 - (0 + 20 - 40), actor.getCenteredX());
    }

    @Test
    public void theObjectListsRefuseRepeatsAndDispose() {
        Actor actor = new Actor();
        MapData enemy = new EnemyData();
        MapData hit = new HitData();
        MapData trigger = new TriggerData();
        // Enemy, hit and trigger data map to lists 0, 1 and 2, while a plain MapData or null maps
        // to -1.
        assertEquals(0, BindingHolder.classifyType(enemy));
        assertEquals(1, BindingHolder.classifyType(hit));
        assertEquals(2, BindingHolder.classifyType(trigger));
        assertEquals(-1, BindingHolder.classifyType(new MapData()));
        assertEquals(-1, BindingHolder.classifyType(null));

        assertTrue(actor.addBindingObject(enemy));
        // Each list refuses the same object twice.
        assertFalse(actor.addBindingObject(enemy));
        assertTrue(actor.addHitObject(hit));
        assertFalse(actor.addHitObject(hit));
        assertTrue(actor.addTriggerObject(trigger));
        assertFalse(actor.addTriggerObject(trigger));
        assertTrue(actor.addBindingObjectLimited(new EnemyData(), 2));
        // With a limit of 2 a second enemy fits, but a third does not.
        assertFalse(actor.addBindingObjectLimited(new EnemyData(), 2));
        assertEquals(2, actor.getBindingCount());

        // dispose drops all three lists and resets the binding count.
        actor.dispose();
        assertNull(actor.getObjects((byte) 0));
        assertNull(actor.getObjects((byte) 1));
        assertNull(actor.getObjects((byte) 2));
        assertEquals(0, actor.getBindingCount());
    }
}
