/*
 * Links the plugin command interface to the Facebook Android SDK login flow. onStartLogin builds
 * the callback manager, a profile tracker and the login callback; onActivityResult then passes
 * activity results to that manager so the SDK can report success, cancel or error. handleCommand
 * picks its action by comparing the command with entries of a loaded string table: one entry
 * stores an optional result listener and starts a login when no valid token exists, another
 * returns one of two entries giving login status. The listener receives 1, 0 or -1 for success,
 * cancel or error.
 */
package social.login;

import android.content.Intent;
import android.widget.Toast;

import com.app.framework.core.Entry;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.Profile;
import com.facebook.ProfileTracker;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import java.util.Arrays;

import event.EventSource;

public class FacebookLoginBridge extends plugin.PluginBase {
   private callback.ResultListener listener = null;
   private CallbackManager callbackManager;
   private ProfileTracker profileTracker;

   /**
    * No current token, or an expired one, counts as logged out.
    */
   private boolean isLoggedIn() {
      AccessToken accessToken = AccessToken.getCurrentAccessToken();
      return accessToken != null && !accessToken.isExpired();
   }

   private void startLogin() {
      // Loads the string table that handleCommand and getPluginName index into.
      strings.StringTable.load();

      try {
         this.callbackManager = CallbackManager.Factory.create();
         // The profile tracker shows a short toast with the new profile's name.
         this.profileTracker = new ProfileTracker() {
            @Override
            protected void onCurrentProfileChanged(Profile oldProfile, Profile newProfile) {
               // A cleared profile (a logout) has no name to show.
               if (newProfile != null) {
                  String name = newProfile.getName();
                  Toast.makeText(FacebookLoginBridge.this.activity, name + " Login Success!", Toast.LENGTH_SHORT).show();
               }
            }
         };
         // The "rerequest" auth type lets the login dialog ask again for permissions declined
         // earlier.
         LoginManager.getInstance().setAuthType("rerequest");
         LoginManager.getInstance().registerCallback(this.callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onError(FacebookException error) {
               if (FacebookLoginBridge.this.listener != null) {
                  FacebookLoginBridge.this.listener.onResult(-1);
               }

               Toast.makeText(FacebookLoginBridge.this.activity, error.getMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(LoginResult loginResult) {
               if (FacebookLoginBridge.this.listener != null) {
                  FacebookLoginBridge.this.listener.onResult(1);
               }

            }

            @Override
            public void onCancel() {
               if (FacebookLoginBridge.this.listener != null) {
                  FacebookLoginBridge.this.listener.onResult(0);
               }

               Toast.makeText(FacebookLoginBridge.this.activity, "Login Cancel", Toast.LENGTH_SHORT).show();
            }
         });
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   @Override
   public void onActivityResult(int requestCode, int resultCode, Intent data) {
      // Results that arrive before login setup are ignored.
      if (this.callbackManager != null) {
         this.callbackManager.onActivityResult(requestCode, resultCode, data);
      }

   }

   @Override
   public void onStart() {
   }

   @Override
   public void onEntry(Entry session) {
      super.onEntry(session);
   }

   @Override
   public Object handleCommand(Object command, Object... data) {
      try {
         if (strings.StringTable.entries[56].equals(command)) {
            // The stored listener changes only when the first argument is a listener; otherwise
            // the earlier one stays.
            if (data != null && data.length > 0 && data[0] != null && data[0] instanceof callback.ResultListener) {
               this.listener = (callback.ResultListener)data[0];
            }

            if (!this.isLoggedIn()) {
               // Requests only public_profile; the outcome comes back through onActivityResult to
               // the registered callback.
               LoginManager.getInstance().logInWithReadPermissions(this.activity, Arrays.asList("public_profile"));
            } else {
               Toast.makeText(this.activity, "Has LoggedIn!", Toast.LENGTH_SHORT).show();
            }
         } else if (strings.StringTable.entries[57].equals(command)) {
            // The status command returns entry 17 when a valid token exists and entry 18
            // otherwise.
            if (this.isLoggedIn()) {
               return strings.StringTable.entries[17];
            }

            return strings.StringTable.entries[18];
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

      // The login command, unmatched commands and caught exceptions all return null.
      return null;
   }

   @Override
   public void onStop() {
   }

   @Override
   public void onDestroy() {
   }

   @Override
   public void dispose() {
      // With the manager dropped, later activity results are ignored; the tracker is stopped only
      // if it was created.
      this.callbackManager = null;
      if (this.profileTracker != null) {
         this.profileTracker.stopTracking();
      }

   }

   @Override
   public void onEvent(EventSource sender, Object data) {
   }

   @Override
   public String getPluginName() {
      return strings.StringTable.entries[58];
   }

   @Override
   public void onResume() {
   }

   @Override
   public void onStartLogin() {
      this.startLogin();
   }

   @Override
   public void onPause() {
   }
}
