/*
 * Counter that tick increments and that reads as expired only while the count equals the limit
 * exactly; setTarget overwrites the current count.
 */
package app.ui;

import lifecycle.LevelData;

public class Countdown
implements LevelData {
    private int count = 0;
    private int limit = 0;

    public void setTarget(int count) {
        this.count = count;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void tick() {
        ++this.count;
    }

    /**
     * A count past the limit never reads as expired.
     */
    public boolean isExpired() {
        return this.count == this.limit;
    }
}
