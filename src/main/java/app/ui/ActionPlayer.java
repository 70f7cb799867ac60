/*
 * Extends Playback with a repeat counter, a frame flag, speed and a loop switch, plus remapping of
 * frame-part ids. start records the repeat count twice so setFrameFlag can reset count back to it,
 * while Animator decrements the public count as loops complete. mapFrame adds one id mapping and
 * at once rewrites the parts of the given ActorDesc.
 */
package app.ui;

import java.util.HashMap;

import action.ActorDesc;
import action.ActorInfo;
import action.Frame;
import action.Playback;
import collect.IntMap;
import sprite.FramePart;

public class ActionPlayer
extends Playback {
    private float speed = 0.0f;
    /**
     * Stays -1 until start is called; Animator only checks for completion when this is above zero.
     */
    private int startCount = -1;
    private short frameFlag;
    public int count = -1;
    private boolean loop = false;
    /**
     * Created together with resolvedFlags in mapFrame, so both are null or both are set until
     * dispose.
     */
    private IntMap remap;
    private HashMap<FramePart, Short> resolvedFlags;
    private ActionCallback callback;

    public ActionPlayer(ActorInfo actorInfo) {
        super(actorInfo);
    }

    /**
     * Treats -1 from the map as no mapping and leaves such parts alone. Example: after mapFrame(d,
     * 5, 7) a part with id 5 becomes 7 and 5 is recorded; after mapFrame(d, 5, 9) it is looked up
     * by 5 again and becomes 9.
     */
    private void remapFrames(ActorDesc actorDesc) {
        if (this.remap != null) {
            Frame[] frames = actorDesc.getFrames();
            int length = frames.length;
            for (int i = 0; i < length; ++i) {
                for (FramePart part : frames[i].getParts()) {
                    // A part's original id is remembered so later remaps start from it.
                    Short original = this.resolvedFlags.get(part);
                    short mapped;
                    if (original != null) {
                        mapped = (short)this.remap.get(original.shortValue());
                    } else {
                        mapped = (short)this.remap.get(part.getId());
                        if (mapped != -1) {
                            this.resolvedFlags.put(part, part.getId());
                        }
                    }
                    if (mapped == -1) continue;
                    part.setId(mapped);
                }
            }
        }
    }

    @Override
    public void dispose() {
        super.dispose();
        this.callback = null;
        if (this.remap != null) {
            this.remap.clear();
            this.remap = null;
        }
        if (this.resolvedFlags != null) {
            this.resolvedFlags.clear();
            this.resolvedFlags = null;
        }
    }

    public ActionCallback getCallback() {
        return this.callback;
    }

    public void start(int count, boolean loop, ActionCallback callback) {
        this.startCount = count;
        this.count = count;
        this.callback = callback;
        this.loop = loop;
    }

    public boolean isLoop() {
        return this.loop;
    }

    public short getFrameFlag() {
        return this.frameFlag;
    }

    public void mapFrame(ActorDesc actorDesc, int from, int to) {
        // A -1 on either side is ignored, matching the value remapFrames reads as no mapping.
        if (from != -1 && to != -1) {
            if (this.remap == null) {
                this.remap = new IntMap();
                this.resolvedFlags = new HashMap<>();
            }
            this.remap.put(from, to);
            this.remapFrames(actorDesc);
        }
    }

    public void setFrameFlag(short frameFlag) {
        this.frameFlag = frameFlag;
        // Changing the flag restarts the repetition count.
        this.count = this.startCount;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public float getSpeed() {
        return this.speed;
    }

    public int getStartCount() {
        return this.startCount;
    }
}
