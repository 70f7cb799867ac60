package resource;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import engine.Resources;

/**
 * Loads the data of resources by id from its folder, through Resources, and keeps it.
 */
public class ResourceLoader {
	private final String folder;
	private final Map<Short, byte[]> loaded = new LinkedHashMap<>();

	public ResourceLoader(String folder) {
		this.folder = folder;
	}

	/**
	 * Loads each id's file, folder + Resources.appendShortValue(id); replace drops
	 * what was loaded before. The builder is reused to build the paths.
	 */
	public void loadResources(String group, List<Short> ids, boolean replace, StringBuilder path) {
		if (replace) {
			loaded.clear();
		}
		for (short id : ids) {
			path.setLength(0);
			loaded.put(id, Resources.readAssetBytes(Resources.appendShortValue(path.append(folder), id).toString()));
		}
	}

	/** The data of a loaded id; null when its file could not be read. */
	public byte[] getData(short id) {
		return loaded.get(id);
	}
}
