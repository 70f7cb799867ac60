package game.data;

import java.io.DataInputStream;

/**
 * A row that holds a resource id; the other rows with an id build on it.
 */
public class BaseData implements DataBlock {
	private short resourceId;

	protected BaseData(GameData data) {
	}

	/**
	 * Layout: short resource id.
	 */
	@Override
	public DataBlock readFrom(DataInputStream in) throws Exception {
		resourceId = in.readShort();
		return this;
	}

	public short getResourceId() {
		return resourceId;
	}

	@Override
	public void dispose() {
	}
}
