/*
 * Passes a persons array to a shortcut builder's setPersons and returns that call's result for
 * chaining.
 */
package androidx.core.content.pm;

import android.app.Person;
import android.content.pm.ShortcutInfo;

public final class ShortcutInfoBuilderHelper {
    public static ShortcutInfo.Builder setPersons(ShortcutInfo.Builder builder, Person[] persons) {
        return builder.setPersons(persons);
    }
}
