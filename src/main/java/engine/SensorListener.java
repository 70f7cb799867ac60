/*
 * Callback that receives a sensor type code and its array of readings.
 */
package engine;

public interface SensorListener {

	abstract void onSensorChanged(int type, float values[]);
	
}
