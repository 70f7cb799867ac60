/*
 * Stand-in for an outside service SDK's client, which can't be had here: init keeps the context and
 * the configuration it was given, and nothing is sent anywhere.
 */
package service;

import android.content.Context;

public final class ServiceClient {
    private static Context context;
    private static ServiceConfig config;

    public static void init(Context context, ServiceConfig config) {
        ServiceClient.context = context;
        ServiceClient.config = config;
    }

    public static ServiceConfig getConfig() {
        return config;
    }
}
