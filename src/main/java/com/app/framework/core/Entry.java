package com.app.framework.core;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import base.EntryHelper;
import base.Presenter;
import game.GameView;
import plugin.PluginBase;

/**
 * The app's entry activity: makes its helper and presenter, creates the registered modules, starts
 * its plug-ins, shows the running game and passes the activity's life cycle on to them.
 */
public abstract class Entry extends Activity {
    /** When set before onCreate, onLaunch runs once the modules are up. */
    protected boolean configured;
    protected EntryHelper helper;
    protected Presenter presenter;
    private Class[] moduleClasses = new Class[0];
    private final List<Object> modules = new ArrayList<>();
    private final List<PluginBase> plugins = new ArrayList<>();

    protected abstract EntryHelper createHelper(Entry entry);

    protected abstract Presenter createPresenter();

    /** Names the module classes that onCreate creates, each with its no-argument constructor. */
    protected void registerModules(Class[] classes) {
        moduleClasses = classes;
    }

    public List<Object> getModules() {
        return modules;
    }

    /** Hands the text on unchanged. */
    protected String decrypt(String text) {
        return text;
    }

    public void onLinkClicked(String url) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    public void onLaunch() {
    }

    /** Opens the activity that target names, with this entry's own intent extras. */
    public void launch(Class<? extends Activity> target) {
        Intent intent = new Intent(this, target);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            intent.putExtras(extras);
        }
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        helper = createHelper(this);
        presenter = createPresenter();
        for (Class moduleClass : moduleClasses) {
            Object module;
            try {
                module = moduleClass.getConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot create module " + moduleClass.getName(), e);
            }
            modules.add(module);
            if (module instanceof PluginBase) {
                PluginBase plugin = (PluginBase) module;
                plugins.add(plugin);
                plugin.onEntry(this);
                plugin.onStartLogin();
            }
        }
        setContentView(new GameView(this));
        if (configured) {
            onLaunch();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        for (PluginBase plugin : plugins) plugin.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        for (PluginBase plugin : plugins) plugin.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        for (PluginBase plugin : plugins) plugin.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        for (PluginBase plugin : plugins) plugin.onStop();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        for (PluginBase plugin : plugins) plugin.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        for (PluginBase plugin : plugins) {
            plugin.onDestroy();
            plugin.dispose();
        }
    }
}
