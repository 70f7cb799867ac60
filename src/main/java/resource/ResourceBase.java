package resource;

import java.util.ArrayList;
import java.util.List;

import core.GameContext;
import event.EventSource;
import event.Listener;

/**
 * A resource that loads itself for a game and tells its listeners when it has loaded.
 */
public abstract class ResourceBase {
	/** Loads the models that the resource names; set from the events it gets. */
	protected ResourceLoader resourceLoader;
	private final List<Listener> listeners = new ArrayList<>();

	public abstract void load(GameContext game);

	public abstract void dispose();

	public abstract void onEvent(EventSource src, Object executor);

	public abstract boolean loadAnimations(boolean l, boolean p, short... id);

	public abstract boolean loadAnimations(short... id);

	public abstract boolean loadAnimation(short id);

	public abstract boolean loadAnimation(short id, boolean l, boolean p);

	public abstract void loadMLGs(int... ids);

	public ResourceLoader getResourceLoader() {
		return resourceLoader;
	}

	public void addListener(Listener listener) {
		listeners.add(listener);
	}

	/** Tells each listener that the resource has loaded. */
	protected void notifyLoaded(ResourceBase resource) {
		for (Listener listener : listeners) {
			listener.onEvent(resource);
		}
	}
}
