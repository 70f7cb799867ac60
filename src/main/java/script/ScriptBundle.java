package script;

import resource.ResourceLoader;

/**
 * The scripts' executor; resources that get it make their loaders through it.
 */
public class ScriptBundle {
	public ResourceLoader createLoader(String folder) {
		return new ResourceLoader(folder);
	}
}
