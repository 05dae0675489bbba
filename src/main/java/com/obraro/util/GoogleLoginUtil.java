package com.obraro.util;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

/**
 * Google sign-in through play-services-auth. getGoogleSignInAccount builds the client that
 * getGoogleSignInClient and signOutAndDisconnectGoogleAccount use.
 */
public class GoogleLoginUtil {

    private static GoogleSignInClient googleSignInClient;

    private static GoogleSignInClient getGoogleSignInClient(Context context) {
        if (googleSignInClient == null) {
            GoogleSignInOptions options = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .requestEmail()
                    .build();
            googleSignInClient = GoogleSignIn.getClient(context.getApplicationContext(), options);
        }
        return googleSignInClient;
    }

    /**
     * The account signed in before, or null.
     */
    public static GoogleSignInAccount getGoogleSignInAccount(Context context) {
        getGoogleSignInClient(context);
        return GoogleSignIn.getLastSignedInAccount(context);
    }

    public static GoogleSignInClient getGoogleSignInClient() {
        return googleSignInClient;
    }

    public static void signOutAndDisconnectGoogleAccount(FragmentActivity activity) {
        if (activity == null) return;
        GoogleSignInClient client = getGoogleSignInClient(activity);
        client.signOut();
        client.revokeAccess();
    }
}
