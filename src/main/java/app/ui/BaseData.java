/*
 * Holds a control's draw state (position, the offset it is drawn at, zoom, mirroring) and drives
 * timed work from its draws. draw hands one reused DrawContext to every listener under DRAW_KEY;
 * animate and moveAlong add such listeners, which count draws or walk a path's offsets. When one
 * finishes it removes itself from the draw listeners and posts a Finish through Scheduler, which
 * dispatches the end under ANIMATION_KEY or MOVE_KEY and then drops the caller's callback.
 * playAction and playSheet register their end callback under ACTION_KEY and attach an Animator.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;

import action.ActorDesc;
import action.Frame;
import graphics.GraphicsContext;
import motion.MotionPath;
import platform.Scheduler;
import sheet.FrameSheet;

/**
 * A control: its position, zoom, scale and mirroring, the animations, animated counts and moves
 * that its draws drive, and the callbacks told when they end.
 */
public class BaseData
extends ControlBase {
    /**
     * Plain objects used as listener keys, matched by identity, so each kind of callback has its
     * own list.
     */
    public static final Object DRAW_KEY = new Object();
    public static final Object ACTION_KEY = new Object();
    public static final Object ANIMATION_KEY = new Object();
    public static final Object MOVE_KEY = new Object();
    /** Percentages applied to the animations' scale. */
    public float scalePercentX = 100;
    public float scalePercentY = 100;
    /** The animation callbacks registered by animate that have not finished yet. */
    public List<ActionCallback> animationCallbacks = new ArrayList<>();
    /** The move's current step, its scale and its draw callback, while a move runs. */
    public int moveStep;
    public float moveScaleX = 1;
    public float moveScaleY = 1;
    public DrawCallback moveCallback;
    private int left;
    private int top;
    private int offsetX;
    private int offsetY;
    private float zoomX = 1;
    private float zoomY = 1;
    private boolean mirrored;
    private final DrawContext drawContext = new DrawContext();

    /**
     * Resetting the offsets to the position drops any displacement left by an earlier move.
     */
    public void setPosition(int left, int top) {
        this.left = left;
        this.top = top;
        this.offsetX = left;
        this.offsetY = top;
    }

    public int getLeft() {
        return this.left;
    }

    public int getTop() {
        return this.top;
    }

    /** Where the control is drawn: its position, moved by the running move. */
    public void setOffsetX(int offsetX) {
        this.offsetX = offsetX;
    }

    public void setOffsetY(int offsetY) {
        this.offsetY = offsetY;
    }

    public void setZoom(float zoomX, float zoomY) {
        this.zoomX = zoomX;
        this.zoomY = zoomY;
    }

    public float getZoomX() {
        return this.zoomX;
    }

    public float getZoomY() {
        return this.zoomY;
    }

    public void setMirrored(boolean mirrored) {
        this.mirrored = mirrored;
    }

    public boolean isMirrored() {
        return this.mirrored;
    }

    /** Hands a DrawContext over the graphics to the draw callbacks. */
    public void draw(GraphicsContext graphics) {
        // The same DrawContext is reused on every draw; only its graphics change before the
        // listeners run.
        this.drawContext.setGraphics(graphics);
        this.dispatch(DRAW_KEY, this, this.drawContext);
    }

    public void addDrawCallback(DrawCallback callback) {
        this.getListeners().addListener(DRAW_KEY, callback);
    }

    public void removeDrawCallback(DrawCallback callback) {
        this.getListeners().removeListener(DRAW_KEY, callback);
    }

    public void addActionCallback(ActionCallback callback) {
        this.getListeners().addListener(ACTION_KEY, callback);
    }

    public void removeActionCallback(ActionCallback callback) {
        this.getListeners().removeListener(ACTION_KEY, callback);
    }

    public void removeAnimationCallback(ActionCallback callback) {
        this.getListeners().removeListener(ANIMATION_KEY, callback);
    }

    /**
     * Each notifier returns what dispatch returns for its key and passes the sentinel as the
     * event.
     */
    public boolean notifyActionEnd(Sentinel sentinel) {
        return this.dispatch(ACTION_KEY, this, sentinel);
    }

    public boolean notifyAnimationEnd(Sentinel sentinel) {
        return this.dispatch(ANIMATION_KEY, this, sentinel);
    }

    public boolean notifyMoveEnd(Sentinel sentinel) {
        return this.dispatch(MOVE_KEY, this, sentinel);
    }

    /** Draws the player's current frame at (x, y) from the control's place, then steps the player. */
    public void drawAction(GraphicsContext graphics, ActionPlayer player, ActorDesc action, int x, int y, boolean reversed, float scaleX, float scaleY, boolean flipped) {
        this.drawStep(graphics, player, action.getFrames(), x, y, reversed, scaleX, scaleY, flipped);
    }

    public void drawSheet(GraphicsContext graphics, ActionPlayer player, FrameSheet frames, int x, int y, boolean reversed, float scaleX, float scaleY, boolean flipped) {
        this.drawStep(graphics, player, frames.getFrames(), x, y, reversed, scaleX, scaleY, flipped);
    }

    private void drawStep(GraphicsContext graphics, ActionPlayer player, Frame[] frames, int x, int y, boolean reversed, float scaleX, float scaleY, boolean flipped) {
        // The current frame is drawn before the player steps, so the first draw shows the player's
        // starting frame and each later draw shows the next one.
        graphics.drawFrame(frames[player.getFrame()], this.offsetX + x, this.offsetY + y, reversed, scaleX, scaleY, flipped);
        player.step();
    }

    /** Plays the action repeatCount times; endCallback is told when it ends. */
    public void playAction(ActorDesc action, int repeatCount, int x, int y, int scaleX, int scaleY, boolean flipped, boolean reversed, ActionCallback endCallback) {
        // The end callback is registered under ACTION_KEY before the Animator is attached.
        if (endCallback != null) this.addActionCallback(endCallback);
        new Animator(action, repeatCount, x, y, scaleX, scaleY, flipped, reversed, endCallback).attach(this);
    }

    /** Plays the sheet's frames startFrame to endFrame repeatCount times. */
    public void playSheet(FrameSheet frames, int startFrame, int endFrame, int repeatCount, int x, int y, int scaleX, int scaleY, boolean flipped, boolean reversed, ActionCallback endCallback) {
        if (endCallback != null) this.addActionCallback(endCallback);
        new Animator(frames, startFrame, endFrame, repeatCount, x, y, scaleX, scaleY, flipped, reversed, endCallback).attach(this);
    }

    /** Counts draws; callback is told after the targetIndex-th draw from now. */
    public void animate(int targetIndex, ActionCallback callback) {
        AnimationState state = new AnimationState();
        if (callback != null) {
            this.animationCallbacks.add(callback);
            // Registering under ANIMATION_KEY means every pending animation callback hears each
            // animation's end, not only this one's.
            this.getListeners().addListener(ANIMATION_KEY, callback);
        }
        // The state holds its own draw callback so that onDraw can later remove exactly that
        // listener.
        state.callback = new AnimationDraw(this, state, targetIndex, callback);
        this.addDrawCallback(state.callback);
    }

    /** Moves the control along the path, one step a draw, with its offsets scaled. */
    public void moveAlong(MotionPath path, float scaleX, float scaleY, ActionCallback callback) {
        // Starting at -1 makes the first draw's increment land on step 0.
        this.moveStep = -1;
        this.moveScaleX = scaleX;
        this.moveScaleY = scaleY;
        if (callback != null) this.getListeners().addListener(MOVE_KEY, callback);
        this.moveCallback = new MoveDraw(this, path, callback);
        this.addDrawCallback(this.moveCallback);
    }

    static class AnimationDraw
    extends DrawCallback {
        final AnimationState state;
        final int targetIndex;
        final BaseData owner;
        final ActionCallback callback;

        AnimationDraw(BaseData owner, AnimationState state, int targetIndex, ActionCallback callback) {
            this.owner = owner;
            this.state = state;
            this.targetIndex = targetIndex;
            this.callback = callback;
        }

        @Override
        public void onDraw(Object source, DrawContext drawContext) {
            // The match is by equality, so it fires on the one draw where the index equals the
            // target. If the index has already passed the target, it never fires. The index still
            // grows after the match, which keeps it from firing again.
            if (this.state.index == this.targetIndex) {
                this.owner.removeDrawCallback(this.state.callback);
                this.state.dispose();
                this.owner.animationCallbacks.remove(this.callback);
                // The end is posted through Scheduler rather than dispatched inside the draw
                // dispatch that is running.
                Scheduler.getInstance().post(new Finish(this));
            }
            this.state.index++;
        }

        static class Finish
        implements Runnable {
            final AnimationDraw parent;

            Finish(AnimationDraw parent) {
                this.parent = parent;
            }

            @Override
            public void run() {
                // Notify first, then remove, so the caller's callback hears this end once before
                // it is taken off ANIMATION_KEY.
                this.parent.owner.notifyAnimationEnd(Sentinel.INSTANCE);
                if (this.parent.callback != null) {
                    this.parent.owner.removeAnimationCallback(this.parent.callback);
                }
            }
        }
    }

    static class MoveDraw
    extends DrawCallback {
        final MotionPath path;
        final ActionCallback callback;
        final BaseData owner;

        MoveDraw(BaseData owner, MotionPath path, ActionCallback callback) {
            this.owner = owner;
            this.path = path;
            this.callback = callback;
        }

        @Override
        public void onDraw(Object source, DrawContext drawContext) {
            short[] xOffsets = this.path.getXOffsets();
            short[] yOffsets = this.path.getYOffsets();
            // The step is stored on the owner, so only one move's progress is tracked at a time.
            // With a 3-entry path, draws one to three place the control at steps 0, 1 and 2, and
            // the fourth draw ends the move.
            ++this.owner.moveStep;
            // The x offsets' length alone decides the end, so the y offsets must be at least as
            // long. When the move ends the offsets are left at the last step, not reset to the
            // position.
            if (this.owner.moveStep >= xOffsets.length) {
                this.owner.removeDrawCallback(this.owner.moveCallback);
                this.owner.moveCallback = null;
                Scheduler.getInstance().post(new Finish(this));
                return;
            }
            // The scaled offset is added to the position, and the cast truncates toward zero. For
            // example, left 10, offset 3 and scale 1.5 give 14.5, which becomes 14; an offset of
            // -3 gives 5.5, which becomes 5.
            int x = (int)(this.owner.getLeft() + xOffsets[this.owner.moveStep] * this.owner.moveScaleX);
            int y = (int)(this.owner.getTop() + yOffsets[this.owner.moveStep] * this.owner.moveScaleY);
            this.owner.setOffsetX(x);
            this.owner.setOffsetY(y);
        }

        static class Finish
        implements Runnable {
            final MoveDraw parent;

            Finish(MoveDraw parent) {
                this.parent = parent;
            }

            @Override
            public void run() {
                this.parent.owner.notifyMoveEnd(Sentinel.INSTANCE);
                if (this.parent.callback != null) {
                    // The caller's callback is removed from MOVE_KEY only after the end has been
                    // dispatched to it.
                    this.parent.owner.getListeners().removeListener(BaseData.MOVE_KEY, this.parent.callback);
                }
            }
        }
    }
}
