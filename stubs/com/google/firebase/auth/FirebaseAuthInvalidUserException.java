/* Stand-in for a Firebase Authentication failure (see FirebaseAuth). */
package com.google.firebase.auth;

public class FirebaseAuthInvalidUserException extends FirebaseAuthException {

    FirebaseAuthInvalidUserException(String errorCode, String message) {
        super(errorCode, message);
    }
}
