// Stand-in for Firebase Auth (com.google.firebase.auth): a failed auth call with Firebase's error code
// (ERROR_USER_NOT_FOUND, ERROR_WRONG_PASSWORD, ERROR_EMAIL_ALREADY_IN_USE, ERROR_INVALID_EMAIL,
// ERROR_INVALID_CREDENTIAL).
package com.google.firebase.auth;

public class FirebaseAuthException extends Exception {

    private final String errorCode;

    public FirebaseAuthException(String errorCode, String detailMessage) {
        super(detailMessage);
        this.errorCode = errorCode;
    }

    public String getErrorCode() {
        return errorCode;
    }
}
