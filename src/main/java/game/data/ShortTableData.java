/*
 * Reads one record holding two short arrays from the game data stream, each preceded by its own
 * one-byte count; for a count of 3, three two-byte shorts follow. dispose drops both arrays.
 */
package game.data;

import java.io.DataInputStream;

public final class ShortTableData implements DataBlock {
	private short[] firstArray;
	private short[] secondArray;

	protected ShortTableData(GameData data) {
	}

	@Override
	public DataBlock readFrom(DataInputStream in) throws Exception {
		byte count = in.readByte();
		firstArray = new short[count];
		for (int i = 0; i < count; i++) {
			firstArray[i] = in.readShort();
		}
		count = in.readByte();
		secondArray = new short[count];
		for (int i = 0; i < count; i++) {
			secondArray[i] = in.readShort();
		}
		return this;
	}

	@Override
	public void dispose() {
		firstArray = null;
		secondArray = null;
	}
}
