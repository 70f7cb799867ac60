/*
 * Lets a type fill itself from a data stream; readData may throw any exception.
 */
package save;

import java.io.DataInputStream;

public interface Loadable {
	void readData(DataInputStream in) throws Exception;
}
