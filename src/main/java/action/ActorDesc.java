package action;

/**
 * An action: its frames, played in order.
 */
public class ActorDesc {
	private final Frame[] frames;
	private final ActorInfo info;

	public ActorDesc(Frame... frames) {
		this.frames = frames;
		this.info = new ActorInfo(frames.length);
	}

	public Frame[] getFrames() {
		return frames;
	}

	public ActorInfo getInfo() {
		return info;
	}
}
