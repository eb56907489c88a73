/* Stand-in for a Firebase Authentication failure (see FirebaseAuth). */
package com.google.firebase.auth;

public class FirebaseAuthUserCollisionException extends FirebaseAuthException {

    FirebaseAuthUserCollisionException(String errorCode, String message) {
        super(errorCode, message);
    }
}
