/*
 * Stand-in for the sign-in SDK's profile tracker: tracks from its creation until stopTracking() stops it.
 */
package com.facebook;

import java.util.ArrayList;
import java.util.List;

public abstract class ProfileTracker {
    static final List<ProfileTracker> TRACKERS = new ArrayList<>();

    protected ProfileTracker() {
        TRACKERS.add(this);
    }

    protected abstract void onCurrentProfileChanged(Profile oldProfile, Profile newProfile);

    /** Stops tracking. */
    public void stopTracking() {
        TRACKERS.remove(this);
    }
}
