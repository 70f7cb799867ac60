/*
 * Wraps a sound's bytes in a MediaDataSource so a MediaPlayer can play them from memory. The
 * constructor prepares the player at once, stop does nothing unless it is playing, and close
 * releases it.
 */
package engine;

import android.media.MediaDataSource;
import android.media.MediaPlayer;

import java.io.IOException;

/**
 * Plays a MIDI or WAV sound from its bytes on a MediaPlayer.
 */
public class SoundPlayer {
	private final MediaPlayer player = new MediaPlayer();

	SoundPlayer(final byte[] data) throws IOException {
		player.setDataSource(new MediaDataSource() {
			@Override
			public int readAt(long position, byte[] buffer, int offset, int size) {
				if (position >= data.length) return -1;
				// Clips the copy to the bytes that remain: with 100 bytes, position 90 and size
				// 32, count is 10.
				int count = (int) Math.min(size, data.length - position);
				System.arraycopy(data, (int) position, buffer, offset, count);
				return count;
			}

			@Override
			public long getSize() {
				return data.length;
			}

			@Override
			public void close() {
			}
		});
		player.prepare();
	}

	public void stop() {
		if (player.isPlaying()) player.stop();
	}

	public void close() {
		player.release();
	}
}
