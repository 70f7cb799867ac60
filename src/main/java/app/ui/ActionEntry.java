/*
 * Records one action registration: the ActorDesc, a frame flag, a second checked action and a
 * Frame. ActionList fills entries through the setters and calls matches to skip duplicates; the
 * Frame is only reached through getFrame and setFrame.
 */
package app.ui;

import action.ActorDesc;
import action.Frame;

public class ActionEntry
extends Sentinel {
    private Frame frame;
    private short frameFlag;
    private ActorDesc frameFlagCheckedAction;
    private ActorDesc action;

    /**
     * Compares the action by reference, not equals, so two distinct but equal ActorDesc objects
     * count as different entries.
     */
    public boolean matches(ActorDesc actorDesc, short frameFlag) {
        return this.action == actorDesc && this.frameFlag == frameFlag;
    }

    public void setFrameFlagCheckedAction(ActorDesc frameFlagCheckedAction) {
        this.frameFlagCheckedAction = frameFlagCheckedAction;
    }

    public void setFrameFlag(short frameFlag) {
        this.frameFlag = frameFlag;
    }

    public void setAction(ActorDesc action) {
        this.action = action;
    }

    public void setFrame(Frame frame) {
        this.frame = frame;
    }

    public ActorDesc getAction() {
        return this.action;
    }

    public Frame getFrame() {
        return this.frame;
    }

    public short getFrameFlag() {
        return this.frameFlag;
    }

    public ActorDesc getFrameFlagCheckedAction() {
        return this.frameFlagCheckedAction;
    }
}
