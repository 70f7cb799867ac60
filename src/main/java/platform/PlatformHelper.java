/*
 * An EntryHelper subclass that just hands its entry to the superclass.
 */
package platform;

import base.EntryHelper;

import com.app.framework.core.Entry;

public class PlatformHelper extends EntryHelper {
    public PlatformHelper(Entry entry) {
        super(entry);
    }
}
