package game.data;

import java.io.DataInputStream;

/**
 * A map of eight floors.
 */
public class MapData implements DataBlock {
	private final GameData data;
	private final BaseData[] floors = new BaseData[8];

	protected MapData(GameData data) {
		this.data = data;
	}

	/**
	 * Layout: eight floors, each a BaseData record.
	 */
	@Override
	public DataBlock readFrom(DataInputStream in) throws Exception {
		for (int i = 0; i < floors.length; i++) {
			floors[i] = new BaseData(data);
			floors[i].readFrom(in);
		}
		return this;
	}

	public BaseData getFloor(int index) {
		return floors[index];
	}

	@Override
	public void dispose() {
	}
}
