package base;

import com.app.framework.core.Entry;

/**
 * Platform services of an entry; createHelper makes one for each entry.
 */
public class EntryHelper {
    protected final Entry entry;

    public EntryHelper(Entry entry) {
        this.entry = entry;
    }
}
