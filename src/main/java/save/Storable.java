/*
 * Lets a type write itself to a data stream; writeData may throw any exception.
 */
package save;

import java.io.DataOutputStream;

public interface Storable {
	void writeData(DataOutputStream out) throws Exception;
}
