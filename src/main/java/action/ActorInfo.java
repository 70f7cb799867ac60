package action;

/**
 * What a playback needs to know of an action: its frame count.
 */
public class ActorInfo {
	public final int frameCount;

	public ActorInfo(int frameCount) {
		this.frameCount = frameCount;
	}
}
