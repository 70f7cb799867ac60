package engine;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;

/**
 * Draws on an android.graphics.Canvas with a current clip, colour and font.
 */
public class Graphics {
    /** drawString anchors: horizontal centre and vertical centre. */
    public static final int HCENTER = 1;
    public static final int VCENTER = 2;
    private final Canvas canvas;
    private final Paint paint = new Paint();
    private boolean clipped;

    public Graphics(Canvas canvas) {
        this.canvas = canvas;
        paint.setTypeface(Typeface.DEFAULT);
    }

    public void setClip(int x, int y, int width, int height) {
        resetClip();
        canvas.save();
        canvas.clipRect(x, y, x + width, y + height);
        clipped = true;
    }

    public void resetClip() {
        if (clipped) {
            canvas.restore();
            clipped = false;
        }
    }

    public Typeface getDefaultFont() {
        return Typeface.DEFAULT;
    }

    public void setFont(Typeface font) {
        paint.setTypeface(font);
    }

    /** Sets the colour as an ARGB int. */
    public void setColor(int argb) {
        paint.setColor(argb);
    }

    public void fillRect(int x, int y, int width, int height) {
        canvas.drawRect(x, y, x + width, y + height, paint);
    }

    /** Draws the text with the anchor point at (x, y); top-left when no anchor bit is set. */
    public void drawString(String text, int x, int y, int anchor) {
        float left = x;
        if ((anchor & HCENTER) != 0) left -= paint.measureText(text) / 2;
        Paint.FontMetrics metrics = paint.getFontMetrics();
        float baseline = y - metrics.ascent;
        if ((anchor & VCENTER) != 0) baseline = y - (metrics.ascent + metrics.descent) / 2;
        canvas.drawText(text, left, baseline, paint);
    }
}
