package sprites;

import android.graphics.Color;

import engine.Graphics;

/**
 * A tile set. Its pictures are placeholders: each frame is a solid rectangle of the frame size, in
 * a colour of its own.
 */
public class ActorDesc {
    private final int frameWidth;
    private final int frameHeight;

    public ActorDesc(int frameWidth, int frameHeight) {
        this.frameWidth = frameWidth;
        this.frameHeight = frameHeight;
    }

    /** The placeholder colour of a frame. */
    public static int colorOf(short frame) {
        return Color.HSVToColor(new float[]{(frame * 67) % 360, 0.8f, 0.9f});
    }

    /** Draws the frame with its top-left corner at (x, y), scaled, with param as its alpha (0-255). */
    public void drawFrame(Graphics graphics, short frame, int x, int y, int transform, short param,
            float scaleX, float scaleY, float rotation, float pivotX, float pivotY, byte flip) {
        graphics.setColor(param << 24 | colorOf(frame) & 0xFFFFFF);
        graphics.fillRect(x, y, (int) (frameWidth * scaleX), (int) (frameHeight * scaleY));
    }
}
