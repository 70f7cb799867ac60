/*
 * A base for plug-in modules. onEntry stores the entry in the activity field for subclasses to
 * use. The abstract methods cover the activity life cycle, login, commands, results, events and
 * disposal.
 */
package plugin;

import android.app.Activity;
import android.content.Intent;

import com.app.framework.core.Entry;

import event.EventSource;

/**
 * A module that the entry hands itself to and passes its life cycle on to.
 */
public abstract class PluginBase {
    /**
     * Null until onEntry runs, so subclasses must not use it before then.
     */
    protected Activity activity;

    public void onEntry(Entry entry) {
        this.activity = entry;
    }

    public abstract void onStartLogin();

    public abstract Object handleCommand(Object command, Object... data);

    public abstract void onActivityResult(int requestCode, int resultCode, Intent data);

    public abstract void onStart();

    public abstract void onResume();

    public abstract void onPause();

    public abstract void onStop();

    public abstract void onDestroy();

    public abstract void dispose();

    public abstract void onEvent(EventSource sender, Object data);

    public abstract String getPluginName();
}
