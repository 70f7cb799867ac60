/*
 * Robolectric tests that drive BaseData and its helper classes by drawing into a small
 * bitmap-backed GraphicsContext and checking frames, pixels, draw arguments and callback counts.
 * Control subclasses BaseData to log which player frame and which position, scale and mirroring
 * each drawAction or drawSheet call received, and Counter counts callback calls. Animation and
 * move end callbacks are only seen after the main looper is idled, so those tests draw first and
 * idle second. Other tests cover frame id remapping, duplicate action entries, typed dispatch, a
 * frame timer and dispose.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;

import action.ActorDesc;
import action.Frame;
import event.Dispatcher;
import graphics.GraphicsContext;
import motion.MotionPath;
import sheet.FrameSheet;
import sprite.FramePart;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ControlTest {
    /** Records the frame and arguments of each draw. */
    private static class Control extends BaseData {
        /**
         * Player frame index for each draw, in order.
         */
        final List<Integer> frames = new ArrayList<>();
        /**
         * These hold the arguments of the most recent draw only, because each record call
         * overwrites them.
         */
        float scaleX;
        float scaleY;
        int x;
        int y;
        boolean reversed;

        @Override
        public void drawAction(GraphicsContext graphics, ActionPlayer player, ActorDesc action, int x, int y, boolean reversed, float scaleX, float scaleY, boolean flipped) {
            record(player, x, y, reversed, scaleX, scaleY);
            super.drawAction(graphics, player, action, x, y, reversed, scaleX, scaleY, flipped);
        }

        @Override
        public void drawSheet(GraphicsContext graphics, ActionPlayer player, FrameSheet frames, int x, int y, boolean reversed, float scaleX, float scaleY, boolean flipped) {
            record(player, x, y, reversed, scaleX, scaleY);
            super.drawSheet(graphics, player, frames, x, y, reversed, scaleX, scaleY, flipped);
        }

        /**
         * Both overrides share this, so an action and a sheet are logged the same way.
         */
        private void record(ActionPlayer player, int x, int y, boolean reversed, float scaleX, float scaleY) {
            frames.add(player.getFrame());
            this.x = x;
            this.y = y;
            this.reversed = reversed;
            this.scaleX = scaleX;
            this.scaleY = scaleY;
        }
    }

    /**
     * Counts how often an end or dispose notification reaches it; the tests assert exact counts to
     * catch missing or repeated calls.
     */
    private static class Counter extends ActionCallback {
        int calls;

        @Override
        public void onAction(Object source, Sentinel sentinel) {
            calls++;
        }
    }

    /**
     * Builds count single-part frames whose 4 x 4 part at the origin has id i, so a frame's index
     * and its drawn colour both identify it.
     */
    private static Frame[] frames(int count) {
        Frame[] frames = new Frame[count];
        for (int i = 0; i < count; i++) frames[i] = new Frame(new FramePart((short) i, 0, 0, 4, 4));
        return frames;
    }

    private static void draw(BaseData control, GraphicsContext graphics, int times) {
        for (int i = 0; i < times; i++) control.draw(graphics);
    }

    @Test
    public void anActionPlaysItsFramesAndEndsOnce() {
        Bitmap bitmap = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
        GraphicsContext graphics = new GraphicsContext(new Canvas(bitmap));
        Control control = new Control();
        // With the position at (5, 5), the first 4 x 4 frame covers pixels 5 to 8, so (6, 6) must
        // carry frame 0's colour.
        control.setPosition(5, 5);
        Counter end = new Counter();
        // Three frames with a repeat argument of 2; the end callback is the last argument.
        control.playAction(new ActorDesc(frames(3)), 2, 0, 0, 1, 1, false, false, end);
        draw(control, graphics, 1);
        assertEquals(GraphicsContext.colorOf((short) 0), bitmap.getPixel(6, 6));
        draw(control, graphics, 5);
        // Six draws cover two passes of three frames, yet the end callback has not run.
        assertEquals(0, end.calls);
        draw(control, graphics, 3);
        // Nine draws log only seven frames: after both passes frame 0 is drawn once more, and the
        // last two draws log nothing. By the ninth draw the end callback has run exactly once.
        assertEquals(List.of(0, 1, 2, 0, 1, 2, 0), control.frames);
        assertEquals(1, end.calls);
        // Once the callback has run, a further end notification finds nothing to call and returns
        // false.
        assertFalse(control.notifyActionEnd(Sentinel.INSTANCE));
    }

    @Test
    public void aSheetPlaysItsRangeAndEndsOnTheSameDraw() {
        GraphicsContext graphics = new GraphicsContext(new Canvas(Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888)));
        Control control = new Control();
        Counter end = new Counter();
        // Frames 1 to 3 of a five-frame sheet, repeated twice.
        control.playSheet(new FrameSheet(frames(5)), 1, 3, 2, 0, 0, 1, 1, false, false, end);
        draw(control, graphics, 5);
        assertEquals(0, end.calls);
        draw(control, graphics, 3);
        // Eight draws log six frames, which is exactly two passes of the range with no extra frame
        // as in the action test, and the end callback has run once.
        assertEquals(List.of(1, 2, 3, 1, 2, 3), control.frames);
        assertEquals(1, end.calls);
    }

    @Test
    public void zoomScaleAndMirroringReachTheDraw() {
        GraphicsContext graphics = new GraphicsContext(new Canvas(Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888)));
        Control control = new Control();
        // Zoom is 1.5 x 2, with a 50 percent X scale and mirroring on; the action itself is placed
        // at offset (10, 20) with scale (2, 1).
        control.setZoom(1.5f, 2f);
        control.scalePercentX = 50;
        control.setMirrored(true);
        control.playAction(new ActorDesc(frames(1)), 1, 10, 20, 2, 1, false, false, null);
        draw(control, graphics, 1);
        // The X scale passed on is 1.5, and the Y scale matches the Y zoom of 2.
        assertEquals(1.5f, control.scaleX, 1e-6);
        assertEquals(2f, control.scaleY, 1e-6);
        // The offset is multiplied by the zoom: 10 × 1.5 = 15 and 20 × 2 = 40.
        assertEquals(15, control.x);
        assertEquals(40, control.y);
        // Mirroring on the control reaches the draw as the reversed flag.
        assertTrue(control.reversed);

        control.setZoom(1f, 2f);
        control.setMirrored(false);
        control.playAction(new ActorDesc(frames(1)), 1, 10, 20, 1, 1, false, false, null);
        draw(control, graphics, 1);
        // With zoom X back at 1 the offset stays 10, even though scalePercentX is still 50, so the
        // percent scale does not move the position.
        assertEquals(10, control.x);
        assertFalse(control.reversed);
    }

    @Test
    public void mapFrameRemapsWithoutChaining() {
        FramePart first = new FramePart((short) 1, 0, 0, 1, 1);
        FramePart second = new FramePart((short) 2, 0, 0, 1, 1);
        ActorDesc action = new ActorDesc(new Frame(first, second));
        ActionPlayer player = new ActionPlayer(action.getInfo());
        // Mapping 1 to 2 leaves both parts, which started as ids 1 and 2, with id 2.
        player.mapFrame(action, 1, 2);
        assertEquals(2, first.getId());
        assertEquals(2, second.getId());
        // The second mapping changes only the part that started as 2. The first part's 2 came from
        // the earlier mapping and is not mapped again, so mappings key on each part's original id.
        player.mapFrame(action, 2, 3);
        assertEquals(2, first.getId());
        assertEquals(3, second.getId());
        // Neither call with -1 changes the second part's id.
        player.mapFrame(action, -1, 7);
        player.mapFrame(action, 3, -1);
        assertEquals(3, second.getId());
    }

    @Test
    public void addActionKeepsOneEntryThatAnswersItsAction() {
        List<ActionEntry> handled = new ArrayList<>();
        ActionList list = new ActionList() {
            // handleAction is overridden to capture which entry the list forwards events to.
            @Override
            public void handleAction(Object source, ActionEntry actionEntry) {
                handled.add(actionEntry);
            }
        };
        ActorDesc action = new ActorDesc(frames(1));
        list.addAction(action, (short) 4);
        // Adding the same action with the same id again adds no entry, while a different id does,
        // giving two.
        list.addAction(action, (short) 4);
        list.addAction(action, (short) 5);
        assertEquals(2, list.actions.size());
        assertSame(action, list.actions.get(0).getAction());
        // Sending an entry through onEvent reaches handleAction with that entry, whose action is
        // still the one added.
        list.onEvent(this, list.actions.get(0));
        assertSame(action, handled.get(0).getAction());
    }

    @Test
    public void drawCountsAndPathMovesFinishThroughTheScheduler() {
        GraphicsContext graphics = new GraphicsContext(new Canvas(Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888)));
        BaseData control = new BaseData();
        Counter animated = new Counter();
        // Asks for a callback after three draws.
        control.animate(3, animated);
        draw(control, graphics, 4);
        // Four draws are past the count, but the callback is posted to the main looper and only
        // runs when the looper is idled.
        assertEquals(0, animated.calls);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, animated.calls);
        // Running the callback removes it, so later draws and idling do not call it again, and
        // notifyAnimationEnd has nothing left to call.
        assertTrue(control.animationCallbacks.isEmpty());
        draw(control, graphics, 4);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(control.notifyAnimationEnd(Sentinel.INSTANCE));
        assertEquals(1, animated.calls);

        Counter moved = new Counter();
        Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        GraphicsContext moveGraphics = new GraphicsContext(new Canvas(bitmap));
        control.setPosition(10, 20);
        // Path offsets (4, 1) and (8, 2) are scaled by 1.5 in X and 1 in Y and added to the start
        // (10, 20): 10 + 4 × 1.5 = 16 and 20 + 1 × 1 = 21.
        control.moveAlong(new MotionPath(new short[]{4, 8}, new short[]{1, 2}), 1.5f, 1f, moved);
        // An action with two passes gives the control something to draw at each step of the path.
        control.playAction(new ActorDesc(frames(1)), 2, 0, 0, 1, 1, false, false, null);
        // The action's 4 x 4 frame is drawn where each step puts the control: (16, 21), then (22, 22).
        draw(control, moveGraphics, 1);
        assertEquals(GraphicsContext.colorOf((short) 0), bitmap.getPixel(16, 21));
        // Pixel 15 is still empty, so the frame starts exactly at x 16.
        assertEquals(0, bitmap.getPixel(15, 21));
        draw(control, moveGraphics, 1);
        // (25, 25) is the far corner of the 4 x 4 frame at (22, 22).
        assertEquals(GraphicsContext.colorOf((short) 0), bitmap.getPixel(25, 25));
        draw(control, graphics, 1);
        // The third draw finds the path finished and clears moveCallback, while the callback
        // itself still waits for the looper.
        assertNull(control.moveCallback);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, moved.calls);
        assertFalse(control.notifyMoveEnd(Sentinel.INSTANCE));
    }

    @Test
    public void typedCallbacksGetTheirPayloadsAndTimersAndDisposeTellListeners() {
        Dispatcher dispatcher = new Dispatcher();
        List<Object> got = new ArrayList<>();
        // One typed callback is registered per key, and each adds its payload to got, so order and
        // identity can be compared after dispatch.
        dispatcher.getListeners().addListener("action", new ActionCallback() {
            @Override public void onAction(Object source, Sentinel sentinel) { got.add(sentinel); }
        });
        dispatcher.getListeners().addListener("click", new ClickCallback() {
            @Override public void onClick(Object source, ClickInfo clickInfo) { got.add(clickInfo); }
        });
        dispatcher.getListeners().addListener("client", new ClientCallback() {
            @Override public void onClient(Object source, Client client) { got.add(client); }
        });
        dispatcher.getListeners().addListener("draw", new DrawCallback() {
            @Override public void onDraw(Object source, DrawContext drawContext) { got.add(drawContext); }
        });
        dispatcher.getListeners().addListener("frame", new FrameCallback() {
            @Override public void onFrame(Object source, FrameHolder frameHolder) { got.add(frameHolder); }
        });
        dispatcher.getListeners().addListener("item", new ListItemCallback() {
            @Override public void onListItem(Object source, ListItem listItem) { got.add(listItem); }
        });
        dispatcher.getListeners().addListener("mouse", new MouseCallback() {
            @Override public void onMouse(Object source, MouseState mouseState) { got.add(mouseState); }
        });
        List<Object> sent = List.of(new Token(), new ClickInfo(), new Client(), new DrawContext(),
                new FrameHolder(), new ListItem(), new MouseState());
        String[] keys = {"action", "click", "client", "draw", "frame", "item", "mouse"};
        // dispatch returns true for each key that has a listener, and the payloads arrive in the
        // order sent, each equal to the object sent.
        for (int i = 0; i < keys.length; i++) assertTrue(dispatcher.dispatch(keys[i], this, sent.get(i)));
        assertEquals(sent, got);
        // A key with no listener returns false.
        assertFalse(dispatcher.dispatch("none", this, null));

        int[] ticks = new int[7];
        // With an argument of 2 the tick comes on the third and sixth events, so onTick runs once
        // every three events.
        FrameTimer timer = new FrameTimer(2) {
            @Override public void onTick(Object source, Countdown countdown) { ticks[0]++; }
        };
        for (int i = 1; i <= 6; i++) {
            timer.onEvent(this, null);
            ticks[i] = ticks[0];
        }
        assertEquals(List.of(0, 0, 1, 1, 1, 2), List.of(ticks[1], ticks[2], ticks[3], ticks[4], ticks[5], ticks[6]));

        BaseData control = new BaseData();
        Counter disposed = new Counter();
        // The Counter registered as a plain listener is told once by dispose, and after that the
        // listener set is gone.
        control.addListener(disposed);
        control.dispose();
        assertEquals(1, disposed.calls);
        assertNull(control.getListeners());
    }
}
