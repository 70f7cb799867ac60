/*
 * Plays either an ActorDesc action or a range of a FrameSheet on a control by registering a draw
 * callback with it. Each draw scales position and size by the control's zoom, flips direction when
 * the control is mirrored, draws through the control and then counts finished loops on the
 * ActionPlayer. When the repeat count reaches zero it signals the end, unregisters itself and
 * disposes, so one Animator serves a single run.
 */
package app.ui;

import action.ActorDesc;
import graphics.GraphicsContext;
import lifecycle.LevelData;
import sheet.FrameSheet;

public class Animator
implements LevelData {
    private int x;
    private int y;
    private int scaleX;
    private int scaleY;
    private boolean flipped;
    private boolean reversed;
    /**
     * Assumes the draw event's source is a BaseData; any other source throws ClassCastException.
     */
    private DrawCallback drawCallback = new DrawCallback(){

        @Override
        public void onDraw(Object source, DrawContext drawContext) {
            Animator.this.draw(drawContext.getGraphics(), (BaseData)source);
        }
    };
    private ActionCallback endCallback;
    private ActorDesc action;
    private ActionPlayer player;
    private FrameSheet frames;

    private Animator(int x, int y, int scaleX, int scaleY, boolean flipped, boolean reversed, ActionCallback endCallback) {
        this.x = x;
        this.y = y;
        this.scaleX = scaleX;
        this.scaleY = scaleY;
        this.flipped = flipped;
        this.reversed = reversed;
        this.endCallback = endCallback;
    }

    /**
     * At count zero this sends the end notice with the shared Sentinel, removes the callbacks from
     * the control and disposes, which nulls the player.
     */
    private boolean checkFinished(BaseData control) {
        if (this.player.count == 0) {
            if (this.endCallback != null) {
                control.notifyActionEnd(Sentinel.INSTANCE);
                control.removeActionCallback(this.endCallback);
            }
            control.removeDrawCallback(this.drawCallback);
            this.dispose();
            return true;
        }
        return false;
    }

    private void draw(GraphicsContext graphics, BaseData control) {
        int x = this.x;
        int y = this.y;
        // Example: scaleX 2, zoom 1.5 and scalePercentX 50 give 2 * 1.5 * 50 / 100 = 1.5.
        float scaleX = this.scaleX * control.getZoomX() * control.scalePercentX / 100.0f;
        float scaleY = this.scaleY * control.getZoomY() * control.scalePercentY / 100.0f;
        // Position is scaled only when both zoom factors differ from 1.0; otherwise the stored x
        // and y are used.
        if (control.getZoomX() != 1.0f && control.getZoomY() != 1.0f) {
            x = (int)(x * control.getZoomX());
            y = (int)(y * control.getZoomY());
        }
        if (this.action != null) {
            boolean reversed = this.reversed;
            if (control.isMirrored()) {
                reversed = !reversed;
            }
            control.drawAction(graphics, this.player, this.action, x, y, reversed, scaleX, scaleY, this.flipped);
        } else if (this.frames != null) {
            boolean reversed = this.reversed;
            if (control.isMirrored()) {
                reversed = !reversed;
            }
            control.drawSheet(graphics, this.player, this.frames, x, y, reversed, scaleX, scaleY, this.flipped);
        }
        // A start count of zero or less, possible only on the frame-sheet path, skips this block,
        // so the animation never ends on its own.
        if (this.player.getStartCount() > 0) {
            // For actions the finish check precedes the decrement and returns at once, because
            // checkFinished has nulled the player; a count that reaches zero is seen on the next
            // draw.
            if (this.action != null && this.checkFinished(control)) {
                return;
            }
            // One repetition is used up each time the playback completes a loop.
            boolean resetLoop = false;
            if (this.action != null && this.player.isLoopDone() && this.player.count > 0) {
                ActionPlayer actionPlayer = this.player;
                --actionPlayer.count;
            } else if (this.frames != null && this.player.isSheetLoopDone(resetLoop) && this.player.count > 0) {
                ActionPlayer actionPlayer = this.player;
                --actionPlayer.count;
            }
            // Frame sheets check right after decrementing, so they end on the same draw that uses
            // up the last loop.
            if (this.action == null && this.frames != null) {
                this.checkFinished(control);
            }
        }
    }

    public void attach(BaseData control) {
        control.addDrawCallback(this.drawCallback);
    }

    @Override
    public void dispose() {
        this.endCallback = null;
        this.drawCallback = null;
        if (this.player != null) {
            this.player.dispose();
            this.player = null;
        }
        this.action = null;
        this.frames = null;
    }

    public Animator(ActorDesc action, int repeatCount, int x, int y, int scaleX, int scaleY, boolean flipped, boolean reversed, ActionCallback endCallback) {
        this(x, y, scaleX, scaleY, flipped, reversed, endCallback);
        this.action = action;
        // Repeat counts below 1 become 1, so the finish check in draw always applies to actions.
        int count = repeatCount < 1 ? 1 : repeatCount;
        this.player = new ActionPlayer(action.getInfo());
        this.player.start(count, true, null);
    }

    public Animator(FrameSheet frames, int startFrame, int endFrame, int repeatCount, int x, int y, int scaleX, int scaleY, boolean flipped, boolean reversed, ActionCallback endCallback) {
        this(x, y, scaleX, scaleY, flipped, reversed, endCallback);
        this.frames = frames;
        this.player = new ActionPlayer(null);
        this.player.start(repeatCount, true, null);
        this.player.setSheet(frames);
        this.player.setStartFrame(startFrame, false);
        if (endFrame > -1) {
            this.player.setEndFrame(endFrame);
        }
        this.player.prepare();
    }
}
