/*
 * Keeps a list of ActionEntry registrations, unique per ActorDesc and frame flag, and forwards
 * incoming events to the abstract handleAction that subclasses supply; dispose empties and drops
 * the list.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;

import action.ActorDesc;
import event.Listener;
import lifecycle.LevelData;

public abstract class ActionList
implements Listener,
LevelData {
    /**
     * Public and mutable; starts with capacity 1 and becomes null after dispose.
     */
    public List<ActionEntry> actions = new ArrayList<ActionEntry>(1);

    public abstract void handleAction(Object source, ActionEntry actionEntry);

    /**
     * Linear scan, so adding an existing (actorDesc, frameFlag) pair is a no-op; a new entry
     * stores actorDesc as both action and checked action.
     */
    public void addAction(ActorDesc actorDesc, short frameFlag) {
        for (ActionEntry actionEntry : this.actions) {
            if (!actionEntry.matches(actorDesc, frameFlag)) continue;
            return;
        }
        ActionEntry actionEntry = new ActionEntry();
        actionEntry.setFrameFlag(frameFlag);
        actionEntry.setFrameFlagCheckedAction(actorDesc);
        actionEntry.setAction(actorDesc);
        this.actions.add(actionEntry);
    }

    @Override
    public void onEvent(Object ... args) {
        ActionEntry actionEntry = (ActionEntry)args[1];
        this.handleAction(args[0], actionEntry);
    }

    @Override
    public void dispose() {
        if (this.actions != null) {
            this.actions.clear();
            this.actions = null;
        }
    }
}
