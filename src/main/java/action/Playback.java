package action;

import sheet.FrameSheet;

/**
 * A frame cursor over an action's frames, or over a range of a sheet's frames, stepped once a draw.
 */
public class Playback {
	private ActorInfo info;
	private FrameSheet sheet;
	private int startFrame;
	private int endFrame = -1;
	private int frame;
	private boolean loopDone;

	public Playback(ActorInfo info) {
		this.info = info;
	}

	/** The current frame's index. */
	public int getFrame() {
		return frame;
	}

	/** Moves to the next frame; after the last one a pass is done and it starts again. */
	public void step() {
		int first = sheet != null ? startFrame : 0;
		int last = sheet != null ? endFrame : info.frameCount - 1;
		loopDone = frame >= last;
		frame = loopDone ? first : frame + 1;
	}

	/** True on the step that ended a pass. */
	public boolean isLoopDone() {
		return loopDone;
	}

	/** True on the step that ended a pass over the sheet's range; reset clears it. */
	public boolean isSheetLoopDone(boolean reset) {
		boolean done = loopDone;
		if (reset) loopDone = false;
		return done;
	}

	public void setSheet(FrameSheet sheet) {
		this.sheet = sheet;
	}

	/** Sets the range's first frame; jump moves the cursor there now. */
	public void setStartFrame(int startFrame, boolean jump) {
		this.startFrame = startFrame;
		if (jump) frame = startFrame;
	}

	public void setEndFrame(int endFrame) {
		this.endFrame = endFrame;
	}

	/** Puts the cursor at the range's start; without an end frame the range ends with the sheet. */
	public void prepare() {
		if (endFrame < 0) endFrame = sheet.getFrames().length - 1;
		frame = startFrame;
		loopDone = false;
	}

	public void dispose() {
		info = null;
		sheet = null;
	}
}
