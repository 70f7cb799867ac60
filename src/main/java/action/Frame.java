package action;

import sprite.FramePart;

/**
 * A frame of an action: its parts.
 */
public class Frame {
	private final FramePart[] parts;

	public Frame(FramePart... parts) {
		this.parts = parts;
	}

	public FramePart[] getParts() {
		return parts;
	}
}
