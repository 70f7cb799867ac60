/*
 * Stand-in for the sign-in SDK's user profile: the current profile and its name; a change is told
 * to the profile trackers.
 */
package com.facebook;

import java.util.ArrayList;

public final class Profile {
    private static Profile current;
    private final String name;

    public Profile(String name) {
        this.name = name;
    }

    public static void setCurrentProfile(Profile profile) {
        Profile old = current;
        current = profile;
        for (ProfileTracker tracker : new ArrayList<>(ProfileTracker.TRACKERS)) {
            tracker.onCurrentProfileChanged(old, profile);
        }
    }

    /** The user's name. */
    public String getName() {
        return name;
    }
}
