package engine;

/**
 * Makes sound players for the sound files that Resources reads (data directory first, then assets).
 */
public final class MediaFactory {
	public static SoundPlayer createMidiPlayer(StringBuilder name) {
		return create(SoundPlayer.MIDI, name);
	}

	public static SoundPlayer createWavPlayer(StringBuilder name) {
		return create(SoundPlayer.WAV, name);
	}

	/** Null when the file can't be read or played. */
	private static SoundPlayer create(int type, StringBuilder name) {
		byte[] data = Resources.readAssetBytes(name.toString());
		if (data == null) return null;
		try {
			return new SoundPlayer(type, data);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
}
