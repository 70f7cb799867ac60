/*
 * Listener that counts events with a Countdown and calls onTick once the limit is reached, then
 * starts counting again.
 */
package app.ui;

import event.Listener;

public abstract class FrameTimer
implements Listener {
    private Countdown timer = null;

    public FrameTimer(int limit) {
        this.timer = new Countdown();
        this.timer.setLimit(limit);
    }

    public abstract void onTick(Object source, Countdown countdown);

    /**
     * Example with limit 3: events 1 to 3 raise the count to 3, event 4 resets it to 0 and fires
     * onTick, so onTick runs every limit + 1 events; limit 0 fires on each event.
     */
    @Override
    public void onEvent(Object ... args) {
        if (this.timer.isExpired()) {
            this.timer.setTarget(0);
            this.onTick(args[0], this.timer);
        } else {
            this.timer.tick();
        }
    }
}
