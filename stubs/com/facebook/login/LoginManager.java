/*
 * Stand-in for the sign-in SDK's log-in manager (a sign-in service, not rebuilt here). Logging in
 * asks the activity for a result; RESULT_OK makes the current token and profile (name and lifetime
 * from the result's extras) and calls onSuccess, RESULT_CANCELED calls onCancel, anything else
 * onError.
 */
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.Profile;

import java.util.ArrayList;
import java.util.Collection;

public final class LoginManager {
    public static final int REQUEST_CODE = 64206;
    public static final String ACTION_LOGIN = "com.facebook.login.LOGIN";
    public static final String EXTRA_NAME = "name";
    public static final String EXTRA_EXPIRES_IN = "expires_in";
    private static final LoginManager INSTANCE = new LoginManager();
    private String authType;

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    /** Sets the auth type sent with a log-in. */
    public LoginManager setAuthType(String authType) {
        this.authType = authType;
        return this;
    }

    public void registerCallback(CallbackManager callbackManager, final FacebookCallback<LoginResult> callback) {
        callbackManager.registerCallback(REQUEST_CODE, new CallbackManager.Callback() {
            @Override
            public void onActivityResult(int resultCode, Intent data) {
                if (resultCode == Activity.RESULT_OK) {
                    Intent extras = data != null ? data : new Intent();
                    AccessToken token = new AccessToken(
                            System.currentTimeMillis() + extras.getLongExtra(EXTRA_EXPIRES_IN, 3600L) * 1000L);
                    AccessToken.setCurrentAccessToken(token);
                    Profile.setCurrentProfile(new Profile(extras.getStringExtra(EXTRA_NAME)));
                    callback.onSuccess(new LoginResult(token));
                } else if (resultCode == Activity.RESULT_CANCELED) {
                    callback.onCancel();
                } else {
                    callback.onError(new FacebookException("Login failed with result " + resultCode));
                }
            }
        });
    }

    /** Logs in with the read permissions: asks the activity for a result. */
    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        Intent intent = new Intent(ACTION_LOGIN)
                .putStringArrayListExtra("permissions", new ArrayList<>(permissions))
                .putExtra("auth_type", authType);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }
}
