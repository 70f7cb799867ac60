package game.data;

import java.io.DataInputStream;

/**
 * A named script or sound.
 */
public class ScriptData implements DataBlock {
	private String name;

	protected ScriptData(GameData data) {
	}

	/**
	 * Layout: UTF name.
	 */
	@Override
	public DataBlock readFrom(DataInputStream in) throws Exception {
		name = in.readUTF();
		return this;
	}

	public String getName() {
		return name;
	}

	@Override
	public void dispose() {
	}
}
