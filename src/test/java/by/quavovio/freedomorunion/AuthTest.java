/*
 * Drives the multiplayer sign-in screen, each test starting signed out through
 * AppHost.multiplayer. E-mail sign-in is checked for an account the server already has and for one
 * it must create, along with form validation and the password reset. Four social sign-ins are
 * answered through results of the activities they start, and cancelling each must leave the form
 * untouched. E-mails and tokens carry System.nanoTime so they differ between tests on the server,
 * which AppHost starts once and keeps. Checks read both the app's Settings and the server's user
 * record.
 */
package by.quavovio.freedomorunion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.UserProfileChangeRequest;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import by.quavovio.freedomorunion.activity.AuthActivity;
import by.quavovio.freedomorunion.fragments.AuthFragment;
import by.quavovio.freedomorunion.util.Settings;

@RunWith(RobolectricTestRunner.class)
public class AuthTest {

	@Test
	public void emailAccountKnownToTheServerSignsInThroughAuth() {
		String email = unique("known");
		String uid = firebaseAccount(email, "Ann");
		// The server learns the user before the app does, sent with the account's uid as token and
		// with side 2, so the sign-in must find this record rather than create one.
		JsonObject body = new JsonObject();
		body.addProperty("token", uid);
		body.addProperty("name", "Ann");
		body.addProperty("email", email);
		body.addProperty("fraction", 2);
		JsonObject known = AppHost.serverPost("user/createSocial", body);

		AuthActivity auth = AppHost.multiplayer();
		logIn(auth, email, "secret1");
		AppHost.waitForHub(auth);

		Settings settings = Settings.getInstance();
		assertEquals(known.get("id").getAsString(), settings.getPublicId());
		assertEquals(known.get("uuid").getAsString(), settings.getAuth());
		assertEquals("Ann", settings.getName());
		// multiplayer() stores side 1, so reading 2 shows the side was taken from the server's
		// record.
		assertEquals(2, settings.getFraction());
		// The password must not be kept among the stored preferences.
		assertFalse(AppHost.storedSettings().containsValue("secret1"));
	}

	@Test
	public void emailAccountUnknownToTheServerRegistersThroughCreate() {
		String email = unique("new");
		firebaseAccount(email, "Bea");

		AuthActivity auth = AppHost.multiplayer();
		logIn(auth, email, "secret1");
		AppHost.waitForHub(auth);

		// No record was made beforehand, so the server's record found by the stored public id must
		// have come from this sign-in, with the account's display name.
		JsonObject user = AppHost.serverGet("user/getUserInfo?id=" + Settings.getInstance().getPublicId());
		assertEquals(email, user.get("email").getAsString());
		assertEquals("Bea", user.get("name").getAsString());
		assertEquals(user.get("uuid").getAsString(), Settings.getInstance().getAuth());
	}

	@Test
	public void malformedEmailOrShortPasswordIsRefused() {
		String email = unique("form");
		firebaseAccount(email, "Cid");
		AuthActivity auth = AppHost.multiplayer();

		// An address with no @ marks only the e-mail field; a valid address with a four-character
		// password then clears that mark and marks the password field instead.
		logIn(auth, "cid.mail.example", "secret1");
		assertEquals(R.drawable.background_edit_error, background(auth, R.id.edtEmail));
		logIn(auth, email, "1234");
		assertEquals(R.drawable.background_edit, background(auth, R.id.edtEmail));
		assertEquals(R.drawable.background_edit_error, background(auth, R.id.edPassword));

		// Neither attempt leaves the form, shows progress or signs into Firebase.
		assertTrue(AppHost.content(auth) instanceof AuthFragment);
		assertEquals(View.GONE, auth.findViewById(R.id.rlProgress).getVisibility());
		assertNull(FirebaseAuth.getInstance().getCurrentUser());
	}

	@Test
	public void forgotSendsTheResetRequest() {
		String email = unique("forgot");
		firebaseAccount(email, "Dan");
		AuthActivity auth = AppHost.multiplayer();

		((EditText) auth.findViewById(R.id.edtEmail)).setText(email);
		auth.findViewById(R.id.txForgote).performClick();
		AppHost.idleFor(300);

		// The toast must read forgot_password_yes and the progress must be hidden again.
		assertEquals(auth.getString(R.string.forgot_password_yes),
				((TextView) auth.findViewById(R.id.txtToast)).getText().toString());
		assertEquals(View.GONE, auth.findViewById(R.id.rlProgress).getVisibility());
	}

	@Test
	public void googleSignsInThroughFirebaseAndCreatesTheUser() {
		String token = "google-token" + System.nanoTime();
		// The answer holds what the sign-in activity returns; token and id are the same unique
		// value, and the stored provider token must equal it.
		Intent answer = new Intent().putExtra("token", token).putExtra("id", token).putExtra("name", "Gil")
				.putExtra("email", unique("gil")).putExtra("photo", "https://photos.example/gil.png");
		socialSignIn(R.id.sendGoogle, "com.google.android.gms.auth.GOOGLE_SIGN_IN", 1999, answer, "Gil");
		assertEquals(token, Settings.getInstance().getIdGoogleToken());
	}

	@Test
	public void facebookSignsInThroughFirebaseAndCreatesTheUser() {
		String token = "facebook-token" + System.nanoTime();
		Intent answer = new Intent().putExtra("token", token).putExtra("id", token).putExtra("name", "Fay")
				.putExtra("email", unique("fay")).putExtra("photo", "https://photos.example/fay.png");
		socialSignIn(R.id.sendFacebook, "com.facebook.LOGIN", 64206, answer, "Fay");
		assertEquals(token, Settings.getInstance().getIdFacebookToken());
	}

	@Test
	public void twitterSignsInThroughFirebaseAndCreatesTheUser() {
		String token = "twitter-token" + System.nanoTime();
		Intent answer = new Intent().putExtra("token", token).putExtra("secret", "s3").putExtra("id", token)
				.putExtra("name", "Tom").putExtra("email", unique("tom")).putExtra("photo", "https://photos.example/tom.png");
		socialSignIn(R.id.sendTwitter, "com.twitter.sdk.android.AUTHORIZE", 140, answer, "Tom");
		assertEquals(token, Settings.getInstance().getIdTwitterToken());
		assertEquals("s3", Settings.getInstance().getIdTwitterSecret());
	}

	@Test
	public void vkGivesItsTokenAndCreatesTheUser() {
		String email = unique("vk");
		Intent answer = new Intent().putExtra("token", "vk-token" + System.nanoTime()).putExtra("id", 4242).putExtra("email", email);
		// the VK token carries no name: the app sends the e-mail in its place
		socialSignIn(R.id.sendVk, "com.vk.api.sdk.LOGIN", 282, answer, email);
		// The id was put as an int and Settings gives it back as the string 4242; the answer has
		// no photo, so socialSignIn expects an empty avatar.
		assertEquals("4242", Settings.getInstance().getIdVkToken());
	}

	@Test
	public void cancelledSignInScreenLeavesTheFormAsItWas() {
		AuthActivity auth = AppHost.multiplayer();
		((EditText) auth.findViewById(R.id.edtEmail)).setText("eve@mail.example");
		ShadowActivity shadow = shadowOf(auth);
		for (int button : new int[]{R.id.sendGoogle, R.id.sendFacebook, R.id.sendTwitter, R.id.sendVk}) {
			auth.findViewById(button).performClick();
			// Each button's started activity is answered as cancelled with no data;
			// startedForResult passes over activities started without a result.
			shadow.receiveResult(AppHost.startedForResult(auth).intent, Activity.RESULT_CANCELED, null);
			AppHost.idleFor(1000);

			assertTrue(AppHost.content(auth) instanceof AuthFragment);
			assertEquals(View.GONE, auth.findViewById(R.id.rlProgress).getVisibility());
			assertEquals("eve@mail.example", ((EditText) auth.findViewById(R.id.edtEmail)).getText().toString());
		}
		// After all four cancels no Firebase user is signed in and no server uuid is stored.
		assertNull(FirebaseAuth.getInstance().getCurrentUser());
		assertNull(Settings.getInstance().getAuth());
	}

	private static void socialSignIn(int button, String action, int requestCode, Intent answer, String name) {
		AuthActivity auth = AppHost.multiplayer();
		auth.findViewById(button).performClick();
		ShadowActivity.IntentForResult screen = AppHost.startedForResult(auth);
		assertEquals(action, screen.intent.getAction());
		assertEquals(requestCode, screen.requestCode);

		// An OK result with the answer continues the sign-in; the hub appearing marks its end,
		// after which the server record and Settings are compared.
		shadowOf(auth).receiveResult(screen.intent, Activity.RESULT_OK, answer);
		AppHost.waitForHub(auth);

		Settings settings = Settings.getInstance();
		JsonObject user = AppHost.serverGet("user/getUserInfo?id=" + settings.getPublicId());
		assertEquals(name, user.get("name").getAsString());
		assertEquals(answer.getStringExtra("email"), user.get("email").getAsString());
		String photo = answer.getStringExtra("photo");
		// A missing photo is expected as an empty avatar_url.
		assertEquals(photo == null ? "" : photo, user.get("avatar_url").getAsString());
		assertEquals(user.get("uuid").getAsString(), settings.getAuth());
		assertEquals(name, settings.getName());
	}

	/** A Firebase e-mail account with password "secret1" and the display name; returns its uid. */
	private static String firebaseAccount(String email, String name) {
		FirebaseAuth firebase = FirebaseAuth.getInstance();
		firebase.createUserWithEmailAndPassword(email, "secret1");
		String uid = firebase.getCurrentUser().getUid();
		firebase.getCurrentUser().updateProfile(new UserProfileChangeRequest.Builder().setDisplayName(name).build());
		// Signing out leaves the app to sign in through its own form; the uid is what the first
		// test sends as token.
		firebase.signOut();
		return uid;
	}

	private static void logIn(AuthActivity auth, String email, String password) {
		((EditText) auth.findViewById(R.id.edtEmail)).setText(email);
		((EditText) auth.findViewById(R.id.edPassword)).setText(password);
		auth.findViewById(R.id.btnLogIn).performClick();
		// 300 ms lets the validation run and the form settle; tests that need the hub wait for it
		// separately.
		AppHost.idleFor(300);
	}

	private static int background(AuthActivity auth, int id) {
		return shadowOf(auth.findViewById(id).getBackground()).getCreatedFromResId();
	}

	private static String unique(String name) {
		return name + System.nanoTime() + "@mail.example";
	}
}
