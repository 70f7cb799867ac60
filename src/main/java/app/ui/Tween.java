/*
 * Per-frame interpolation record from startValue to endValue over totalFrames, with a direction
 * byte, loop switch and completion callback; delta is the step per frame.
 */
package app.ui;

import lifecycle.LevelData;

public class Tween
implements LevelData {
    public int totalFrames;
    public int currentFrame = 0;
    public int endValue;
    public ActionCallback callback;
    public float startValue;
    public float delta;
    public byte direction;
    public boolean loop;

    public Tween(byte direction, int startValue, int endValue, int totalFrames, boolean loop, ActionCallback callback) {
        this.direction = direction;
        this.totalFrames = totalFrames;
        this.startValue = startValue;
        this.endValue = endValue;
        this.callback = callback;
        this.loop = loop;
        // Float division: start 0 and end 10 over 4 frames give 2.5; totalFrames 0 yields infinity
        // or NaN rather than an exception.
        this.delta = (float)(endValue - startValue) / totalFrames;
    }

    /**
     * Resets only the frame counter and callback; values, direction and loop are kept.
     */
    @Override
    public void dispose() {
        this.currentFrame = 0;
        this.callback = null;
    }
}
