package game.data;

import java.io.DataInputStream;

/**
 * A row of the game data: reads exactly its own record.
 */
public interface DataBlock {
	DataBlock readFrom(DataInputStream in) throws Exception;

	void dispose();
}
