/* Stand-in for Firebase Authentication's failures (see FirebaseAuth): a message and an error code. */
package com.google.firebase.auth;

public class FirebaseAuthException extends Exception {

    private final String errorCode;

    FirebaseAuthException(String errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public String getErrorCode() {
        return errorCode;
    }
}
