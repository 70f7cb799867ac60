package sheet;

import action.Frame;

/**
 * A sheet of frames, of which a playback shows a range.
 */
public class FrameSheet {
	private final Frame[] frames;

	public FrameSheet(Frame... frames) {
		this.frames = frames;
	}

	public Frame[] getFrames() {
		return frames;
	}
}
