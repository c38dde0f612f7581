// Stand-in for Firebase Auth (com.google.firebase.auth), working in memory: e-mail/password accounts
// live in this process; a provider credential signs in the account its sign-in screen answered with
// (see ProviderAccounts), one Firebase user per provider account. Auth state listeners are called on
// the main thread when added and at each sign-in and sign-out.
package com.google.firebase.auth;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Patterns;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class FirebaseAuth {

    public interface AuthStateListener {
        void onAuthStateChanged(@NonNull FirebaseAuth firebaseAuth);
    }

    private static FirebaseAuth instance;

    private final Map<String, String> passwords = new HashMap<>();
    private final Map<String, FirebaseUser> emailUsers = new HashMap<>();
    private final Map<String, FirebaseUser> providerUsers = new HashMap<>();
    private final List<AuthStateListener> listeners = new ArrayList<>();
    private FirebaseUser currentUser;

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new FirebaseAuth();
        }
        return instance;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public void addAuthStateListener(@NonNull AuthStateListener listener) {
        listeners.add(listener);
        post(listener);
    }

    public void removeAuthStateListener(@NonNull AuthStateListener listener) {
        listeners.remove(listener);
    }

    public Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
        // The address format is not checked on sign-in, so a malformed address gives
        // ERROR_USER_NOT_FOUND where Firebase gives ERROR_INVALID_EMAIL.
        FirebaseUser user = emailUsers.get(email);
        if (user == null) {
            return fail("ERROR_USER_NOT_FOUND",
                    "There is no user record corresponding to this identifier. The user may have been deleted.");
        }
        if (!passwords.get(email).equals(password)) {
            return fail("ERROR_WRONG_PASSWORD", "The password is invalid or the user does not have a password.");
        }
        return signIn(user);
    }

    public Task<AuthResult> createUserWithEmailAndPassword(String email, String password) {
        // Any password is accepted, unlike Firebase, which refuses one shorter than six characters
        // with ERROR_WEAK_PASSWORD.
        if (email == null || !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            return fail("ERROR_INVALID_EMAIL", "The email address is badly formatted.");
        }
        if (emailUsers.containsKey(email)) {
            return fail("ERROR_EMAIL_ALREADY_IN_USE", "The email address is already in use by another account.");
        }
        FirebaseUser user = new FirebaseUser(UUID.randomUUID().toString().replace("-", ""), email, null, null);
        passwords.put(email, password);
        emailUsers.put(email, user);
        return signIn(user);
    }

    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        String[] account = credential.token == null ? null : ProviderAccounts.get(credential.token);
        if (account == null) {
            return fail("ERROR_INVALID_CREDENTIAL", "The supplied auth credential is malformed or has expired.");
        }
        String key = credential.provider + ":" + account[0];
        FirebaseUser user = providerUsers.get(key);
        if (user == null) {
            user = new FirebaseUser(UUID.nameUUIDFromBytes(key.getBytes()).toString().replace("-", ""),
                    account[2], account[1], account[3] == null ? null : Uri.parse(account[3]));
            providerUsers.put(key, user);
        }
        return signIn(user);
    }

    /**
     * Sends no mail: it only answers whether such an account exists.
     */
    public Task<Void> sendPasswordResetEmail(String email) {
        if (!emailUsers.containsKey(email)) {
            return fail("ERROR_USER_NOT_FOUND",
                    "There is no user record corresponding to this identifier. The user may have been deleted.");
        }
        return Tasks.forResult(null);
    }

    public void signOut() {
        currentUser = null;
        notifyListeners();
    }

    Task<Void> changeEmail(FirebaseUser user, String email) {
        if (email == null || !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            return fail("ERROR_INVALID_EMAIL", "The email address is badly formatted.");
        }
        if (emailUsers.containsKey(email)) {
            return fail("ERROR_EMAIL_ALREADY_IN_USE", "The email address is already in use by another account.");
        }
        if (emailUsers.remove(user.email) != null) {
            passwords.put(email, passwords.remove(user.email));
            emailUsers.put(email, user);
        }
        user.email = email;
        return Tasks.forResult(null);
    }

    private Task<AuthResult> signIn(FirebaseUser user) {
        currentUser = user;
        notifyListeners();
        // The returned Task is already complete, while Firebase completes a sign-in later, after
        // its network call.
        return Tasks.forResult(() -> user);
    }

    private void notifyListeners() {
        for (AuthStateListener listener : new ArrayList<>(listeners)) {
            post(listener);
        }
    }

    /**
     * Every failure is a plain FirebaseAuthException carrying an error code, where Firebase uses
     * subclasses such as FirebaseAuthInvalidUserException or FirebaseAuthUserCollisionException.
     */
    private static <T> Task<T> fail(String code, String message) {
        return Tasks.forException(new FirebaseAuthException(code, message));
    }

    private void post(AuthStateListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onAuthStateChanged(this));
    }
}
