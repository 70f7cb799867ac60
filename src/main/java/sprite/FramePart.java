package sprite;

/**
 * A part of a frame: the id of its picture and its rectangle within the frame.
 */
public class FramePart {
	private short id;
	public final int x;
	public final int y;
	public final int width;
	public final int height;

	public FramePart(short id, int x, int y, int width, int height) {
		this.id = id;
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	public short getId() {
		return id;
	}

	public void setId(short id) {
		this.id = id;
	}
}
