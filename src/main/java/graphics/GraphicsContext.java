package graphics;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import action.Frame;
import sprite.FramePart;

/**
 * Draws frames on an android.graphics.Canvas. The parts' pictures are placeholders: a solid
 * rectangle each, in a colour of its id.
 */
public class GraphicsContext {
	private final Canvas canvas;
	private final Paint paint = new Paint();

	public GraphicsContext(Canvas canvas) {
		this.canvas = canvas;
	}

	/** The placeholder colour of a part id. */
	public static int colorOf(short id) {
		return Color.HSVToColor(new float[]{(id * 67) % 360, 0.7f, 0.95f});
	}

	/**
	 * Draws the frame with its origin at (x, y), scaled; reversed mirrors it left to right and
	 * flipped top to bottom.
	 */
	public void drawFrame(Frame frame, int x, int y, boolean reversed, float scaleX, float scaleY, boolean flipped) {
		for (FramePart part : frame.getParts()) {
			float left = reversed ? x - (part.x + part.width) * scaleX : x + part.x * scaleX;
			float top = flipped ? y - (part.y + part.height) * scaleY : y + part.y * scaleY;
			paint.setColor(colorOf(part.getId()));
			canvas.drawRect(left, top, left + part.width * scaleX, top + part.height * scaleY, paint);
		}
	}
}
