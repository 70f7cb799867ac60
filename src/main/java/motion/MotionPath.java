/*
 * Stores the per-step X and Y offset arrays by reference, so later changes to them show through
 * the getters.
 */
package motion;

/**
 * A path as offsets per step.
 */
public class MotionPath {
	private final short[] xOffsets;
	private final short[] yOffsets;

	public MotionPath(short[] xOffsets, short[] yOffsets) {
		this.xOffsets = xOffsets;
		this.yOffsets = yOffsets;
	}

	public short[] getXOffsets() {
		return xOffsets;
	}

	public short[] getYOffsets() {
		return yOffsets;
	}
}
