/*
 * Stand-in for the sign-in SDK's profile tracker: tracks from its creation until Q354() stops it.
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
    public void Q354() {
        TRACKERS.remove(this);
    }
}
