package collect;

import java.util.HashMap;

/**
 * Maps ints to ints; a missing key gives -1.
 */
public class IntMap {
	private final HashMap<Integer, Integer> map = new HashMap<>();

	public void put(int key, int value) {
		map.put(key, value);
	}

	public int get(int key) {
		Integer value = map.get(key);
		return value == null ? -1 : value;
	}

	public void clear() {
		map.clear();
	}
}
