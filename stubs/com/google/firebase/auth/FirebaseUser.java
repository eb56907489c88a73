/*
 * Stand-in for a Firebase Authentication user (see FirebaseAuth). Its ID token is
 * "<email in URL-safe Base64>.<expiry in epoch milliseconds>", valid for one hour.
 */
package com.google.firebase.auth;

import android.util.Base64;
import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.nio.charset.StandardCharsets;

public class FirebaseUser {

    private static final long TOKEN_LIFETIME_MILLIS = 60 * 60 * 1000L;

    private final String email;
    private String token;
    private long tokenExpiry;

    FirebaseUser(String email) {
        this.email = email;
    }

    public String getEmail() {
        return email;
    }

    /** No mail leaves this machine: the request is only logged. */
    public Task<Void> sendEmailVerification() {
        Log.i("FirebaseAuth", "verification mail requested for " + email);
        return Tasks.forResult(null);
    }

    public synchronized Task<GetTokenResult> getIdToken(boolean forceRefresh) {
        if (forceRefresh || token == null || System.currentTimeMillis() >= tokenExpiry) {
            tokenExpiry = System.currentTimeMillis() + TOKEN_LIFETIME_MILLIS;
            token = Base64.encodeToString(email.getBytes(StandardCharsets.UTF_8),
                    Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING) + "." + tokenExpiry;
        }
        return Tasks.forResult(new GetTokenResult(token));
    }
}
