package game.data;

/**
 * A value that grows with the level: p[0] + p[1]·level + p[2]·level² + p[3]·level³. Parameters 4
 * and 5 are the limits, applied by the callers.
 */
public final class GrowthCurve {
	public static boolean hasGrowth(float[] params) {
		return params[0] != 0 || params[1] != 0 || params[2] != 0 || params[3] != 0;
	}

	public static int valueAt(int level, float[] params) {
		return (int) (params[0] + level * (params[1] + level * (params[2] + level * params[3])));
	}
}
