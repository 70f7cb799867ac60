/*
 * Stand-in for an outside service SDK's configuration, which can't be had here: keeps the two values
 * it is made with.
 */
package service;

public final class ServiceConfig {
    public final String appId;
    public final String appKey;

    public ServiceConfig(String appId, String appKey) {
        this.appId = appId;
        this.appKey = appKey;
    }
}
