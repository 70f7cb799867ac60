/*
 * Reads a record of a key, a type, six float curve parameters and an enabled flag, and clamps
 * GrowthCurve results to the bounds held at parameter indexes 4 and 5.
 */
package game.data;

import java.io.DataInputStream;
import save.Loadable;

/**
 * 数值范围数据
 * 
 */
public class ValueRange implements Loadable {
	public short key;
	public byte type;
	private float[] bounds;
	public boolean enabled;

	/**
	 * Returns null rather than an empty array when the stored length is zero or negative.
	 */
	public static ValueRange[] readArray(DataInputStream in) throws Exception {

		ValueRange[] data = null;
		short length = in.readShort();
		if (length > 0) {
			data = new ValueRange[length];
			for (int i = 0; i < length; i++) {
				data[i] = new ValueRange();
				data[i].readData(in);
			}
		}
		return data;
	}

	/**
	 * 计算当前数值限定范围-
	 * 
	 */
	public int clamp(int value) {
		// value is the curve input; the result is then limited to bounds[4] through bounds[5],
		// each cast to int.
		int data = GrowthCurve.valueAt(value, bounds);
		if (data < bounds[4]) {
			return (int) bounds[4];
		} else if (data > bounds[5]) {
			return (int) bounds[5];
		} else {
			return data;
		}
	}

	@Override
	public void readData(DataInputStream in) throws Exception {
		key = in.readShort();
		type = in.readByte();
		bounds = new float[6];
		for (int ii = 0; ii < 6; ii++) {
			bounds[ii] = in.readFloat();
		}
		enabled = in.readBoolean();
	}

}
