package platform;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs work on the main thread, after what it is doing now.
 */
public final class Scheduler {
	private static Scheduler instance;
	private final Handler handler = new Handler(Looper.getMainLooper());

	public static synchronized Scheduler getInstance() {
		if (instance == null) instance = new Scheduler();
		return instance;
	}

	public void post(Runnable task) {
		handler.post(task);
	}
}
