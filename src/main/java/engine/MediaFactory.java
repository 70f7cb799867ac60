package engine;

/**
 * Makes sound players for the sound files that Resources reads (data directory first, then assets).
 */
public final class MediaFactory {
	public static SoundPlayer createMidiPlayer(StringBuilder name) {
		return create(name);
	}

	public static SoundPlayer createWavPlayer(StringBuilder name) {
		return create(name);
	}

	/** Null when the file can't be read or played. */
	private static SoundPlayer create(StringBuilder name) {
		byte[] data = Resources.readAssetBytes(name.toString());
		if (data == null) return null;
		try {
			return new SoundPlayer(data);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
}
