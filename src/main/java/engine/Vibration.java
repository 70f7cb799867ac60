/*
 * Static wrapper over the system vibrator. init must run before vibrate, which does nothing while
 * vibration is disabled or on three specific Android API levels.
 */
package engine;

import android.content.Context;
import android.os.Build;
import android.os.Vibrator;

import com.SJB_0dGFrrgj1o.SJB_1VdadYYnuSuYoXiMug00.qrcode.Application;

public final class Vibration {
	
	private static boolean enabled = true;
	private static Vibrator vibrator;
	
	private static boolean isAvailable() {
		// These API levels always report vibration as unavailable, whatever setEnabled chose.
		if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT || Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT_WATCH || Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1) return false;
		return enabled;
	}
	
	public static void init(Application app) {
		vibrator = (Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE);
	}
	
	public static void vibrate(int ms) {
		if (isAvailable()) vibrator.vibrate(ms);
	}
	
	public static void setEnabled(boolean setting) {
		enabled = setting;
	}
}
