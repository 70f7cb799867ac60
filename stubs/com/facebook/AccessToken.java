/*
 * Stand-in for the sign-in SDK's access token (the SDK is a sign-in service, not rebuilt here): the
 * current token and its expiry.
 */
package com.facebook;

public final class AccessToken {
    private static AccessToken current;
    private final long expiresAt;

    public AccessToken(long expiresAt) {
        this.expiresAt = expiresAt;
    }

    public static AccessToken getCurrentAccessToken() {
        return current;
    }

    public static void setCurrentAccessToken(AccessToken token) {
        current = token;
    }

    /** True when the token has expired. */
    public boolean isExpired() {
        return System.currentTimeMillis() >= expiresAt;
    }
}
