package event;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Sends events to the listeners registered under a key.
 */
public class Dispatcher {
	/** The listeners by key. */
	public static class Listeners {
		private final Map<Object, List<Listener>> byKey = new HashMap<>();

		public void addListener(Object key, Listener listener) {
			byKey.computeIfAbsent(key, k -> new ArrayList<>()).add(listener);
		}

		public void removeListener(Object key, Listener listener) {
			List<Listener> listeners = byKey.get(key);
			if (listeners != null) listeners.remove(listener);
		}
	}

	private Listeners listeners = new Listeners();

	/** Null once disposed. */
	public Listeners getListeners() {
		return listeners;
	}

	/**
	 * Calls onEvent(source, event) on each listener under the key, as registered when the dispatch
	 * began; true when any got it.
	 */
	public boolean dispatch(Object key, Object source, Object event) {
		List<Listener> registered = listeners == null ? null : listeners.byKey.get(key);
		if (registered == null || registered.isEmpty()) return false;
		for (Listener listener : new ArrayList<>(registered)) {
			listener.onEvent(source, event);
		}
		return true;
	}

	public void dispose() {
		listeners = null;
	}
}
