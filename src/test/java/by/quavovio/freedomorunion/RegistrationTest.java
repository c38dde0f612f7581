/*
 * Drives the sign-up form on the auth screen through the app, Firebase and the server that AppHost
 * reaches. Each test reaches the form in one of two ways: by the Create button, or by signing in
 * with an email that has no finished account. It then fills the form through fill, waits for the
 * hub, and reads the user back from the server by the public id the app stored in Settings. The
 * form is always found through registration, which waits until RegistrationFragment is the auth
 * screen's content. Emails carry System.nanoTime, so each run registers a new account.
 */
package by.quavovio.freedomorunion;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

import by.quavovio.freedomorunion.activity.AuthActivity;
import by.quavovio.freedomorunion.fragments.RegistrationFragment;
import by.quavovio.freedomorunion.util.Settings;

@RunWith(RobolectricTestRunner.class)
public class RegistrationTest {

	/**
	 * Creates an account with the second officer in the avatar strip and the North side. It then
	 * checks what the server and the app kept: name, email, side 2, the avatar as an asset path,
	 * the session uuid and the Firebase display name.
	 */
	@Test
	public void createWithAnOfficerAvatarOpensTheHub() {
		AuthActivity auth = AppHost.multiplayer();
		auth.findViewById(R.id.btnCreate).performClick();
		View form = registration(auth);

		RecyclerView strip = form.findViewById(R.id.horizontalList);
		// Child 1 is the second item laid out. Its adapter position, not its child index, picks
		// the matching officer from the server's list.
		View item = strip.getChildAt(1);
		AppHost.tapItem(strip, item);
		AppHost.idleFor(300);
		JsonObject officer = AppHost.serverGet("load/getAvatars").getAsJsonArray("officers")
				.get(strip.getChildAdapterPosition(item)).getAsJsonObject();
		String caption = ((TextView) form.findViewById(R.id.txtName)).getText().toString();
		// The caption may be in either language, so both names pass. The message shows the text
		// that was found.
		assertTrue(caption, caption.equals(officer.get("name_eng").getAsString())
				|| caption.equals(officer.get("name_rus").getAsString()));
		form.findViewById(R.id.btnNorth).performClick();
		String email = "reg" + System.nanoTime() + "@mail.example";
		fill(form, "Meade", email, "pass1");
		form.findViewById(R.id.btnCreate).performClick();
		AppHost.waitForHub(auth);

		JsonObject user = AppHost.serverGet("user/getUserInfo?id=" + Settings.getInstance().getPublicId());
		assertEquals("Meade", user.get("name").getAsString());
		assertEquals(email, user.get("email").getAsString());
		// North is stored as side 2, both on the server and in Settings.
		assertEquals(2, user.get("fraction").getAsInt());
		assertEquals("file:///android_asset/" + officer.get("url").getAsString(), user.get("avatar_url").getAsString());
		assertEquals(user.get("uuid").getAsString(), Settings.getInstance().getAuth());
		assertEquals(2, Settings.getInstance().getFraction());
		assertEquals("Meade", FirebaseAuth.getInstance().getCurrentUser().getDisplayName());
		// No stored setting may hold the password typed into the form.
		assertFalse(AppHost.storedSettings().containsValue("pass1"));
	}

	/**
	 * A sign-in with an unknown email opens the form with that email filled in. A photo picked
	 * from the gallery is uploaded before Create, and the server's avatar link must give back the
	 * same bytes.
	 */
	@Test
	public void unknownEmailRegistersWithAnUploadedPhoto() throws IOException {
		AuthActivity auth = AppHost.multiplayer();
		String email = "photo" + System.nanoTime() + "@mail.example";
		((EditText) auth.findViewById(R.id.edtEmail)).setText(email);
		((EditText) auth.findViewById(R.id.edPassword)).setText("secret1");
		auth.findViewById(R.id.btnLogIn).performClick();
		View form = registration(auth);
		assertEquals(email, ((EditText) form.findViewById(R.id.edtEmail)).getText().toString());

		byte[] photo;
		try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open("officers/grant.png")) {
			photo = in.readAllBytes();
		}
		// The picker's result is a file URI, so the asset's bytes are first copied into a
		// temporary file.
		File picked = File.createTempFile("picked", ".png");
		Files.write(picked.toPath(), photo);
		form.findViewById(R.id.btnGallery).performClick();
		ShadowActivity.IntentForResult picker = AppHost.startedForResult(auth);
		assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
		shadowOf(auth).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
		// String.valueOf turns a null avatar into text, so the wait can poll before any link
		// exists. It stops once the stored link contains /img/.
		AppHost.waitUntil("the upload", () -> String.valueOf(Settings.getInstance().getAvatar()).contains("/img/"));
		String link = Settings.getInstance().getAvatar();

		fill(form, "Grant", email, "secret1");
		form.findViewById(R.id.btnCreate).performClick();
		AppHost.waitForHub(auth);

		JsonObject user = AppHost.serverGet("user/getUserInfo?id=" + Settings.getInstance().getPublicId());
		assertEquals(link, user.get("avatar_url").getAsString());
		assertEquals(email, user.get("email").getAsString());
		// Reading the link back proves the upload kept every byte of the photo.
		try (InputStream in = new URL(link).openStream()) {
			assertArrayEquals(photo, in.readAllBytes());
		}
	}

	/**
	 * The Firebase account is created without a display name and then signed out. Signing in with
	 * it therefore leads to the form, where the profile is finished.
	 */
	@Test
	public void emailAccountWithoutNameFinishesItsRegistration() {
		String email = "noname" + System.nanoTime() + "@mail.example";
		FirebaseAuth.getInstance().createUserWithEmailAndPassword(email, "secret1");
		FirebaseAuth.getInstance().signOut();
		AuthActivity auth = AppHost.multiplayer();
		((EditText) auth.findViewById(R.id.edtEmail)).setText(email);
		((EditText) auth.findViewById(R.id.edPassword)).setText("secret1");
		auth.findViewById(R.id.btnLogIn).performClick();
		View form = registration(auth);
		assertEquals(email, ((EditText) form.findViewById(R.id.edtEmail)).getText().toString());

		// fill already presses Create, so nothing more is tapped before the wait for the hub.
		fill(form, "Hooker", email, "secret1");

		AppHost.waitForHub(auth);

		JsonObject user = AppHost.serverGet("user/getUserInfo?id=" + Settings.getInstance().getPublicId());
		assertEquals("Hooker", user.get("name").getAsString());
		assertEquals(email, user.get("email").getAsString());
		assertEquals("Hooker", FirebaseAuth.getInstance().getCurrentUser().getDisplayName());
	}

	/**
	 * The terms line must hold exactly two clickable spans, in order. Each must cover its phrase
	 * and open its page with ACTION_VIEW.
	 */
	@Test
	public void termsAndPrivacyLinksOpenTheirPages() {
		AuthActivity auth = AppHost.multiplayer();
		auth.findViewById(R.id.btnCreate).performClick();
		TextView terms = registration(auth).findViewById(R.id.txtTerms);

		Spanned text = (Spanned) terms.getText();
		ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
		assertEquals(2, links.length);
		String[] words = {"Terms of Service", "Privacy Policy"};
		String[] pages = {"https://terms-host.example/terms_and_conditions.html",
				"https://terms-host.example/privacy_policy.html"};
		for (int i = 0; i < 2; i++) {
			assertEquals(words[i], text.subSequence(text.getSpanStart(links[i]), text.getSpanEnd(links[i])).toString());
			links[i].onClick(terms);
			Intent page = shadowOf(auth).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, page.getAction());
			assertEquals(pages[i], page.getDataString());
		}
	}

	/**
	 * Each bad field is tried alone beside valid ones: an empty name, an email without @ and the
	 * three-character 123. All three get the error background and create no Firebase user, while
	 * pass1 passes. An email already registered shows Firebase's message as a toast and leaves the
	 * form in place with no session.
	 */
	@Test
	public void formRefusesBadFieldsAndAnEmailInUse() {
		String taken = "taken" + System.nanoTime() + "@mail.example";
		FirebaseAuth.getInstance().createUserWithEmailAndPassword(taken, "secret1");
		FirebaseAuth.getInstance().signOut();
		AuthActivity auth = AppHost.multiplayer();
		auth.findViewById(R.id.btnCreate).performClick();
		View form = registration(auth);

		fill(form, "", "ok@mail.example", "pass1");
		assertEquals(R.drawable.background_edit_error, background(form, R.id.edtName));
		fill(form, "Pope", "pope.mail.example", "pass1");
		assertEquals(R.drawable.background_edit_error, background(form, R.id.edtEmail));
		fill(form, "Pope", "pope@mail.example", "123");
		assertEquals(R.drawable.background_edit_error, background(form, R.id.edPassword));
		assertNull(FirebaseAuth.getInstance().getCurrentUser());

		fill(form, "Pope", taken, "pass1");
		// The refusal arrives later, so the looper runs before the toast and the hidden progress
		// are checked.
		AppHost.idleFor(500);
		assertEquals("The email address is already in use by another account.", ShadowToast.getTextOfLatestToast());
		assertEquals(View.GONE, form.findViewById(R.id.rlProgress).getVisibility());
		assertTrue(AppHost.content(auth) instanceof RegistrationFragment);
		assertNull(Settings.getInstance().getAuth());
	}

	/** Fills the form and presses Create. */
	private static void fill(View form, String name, String email, String password) {
		((EditText) form.findViewById(R.id.edtName)).setText(name);
		((EditText) form.findViewById(R.id.edtEmail)).setText(email);
		((EditText) form.findViewById(R.id.edPassword)).setText(password);
		form.findViewById(R.id.btnCreate).performClick();
		AppHost.idleFor(300);
	}

	/**
	 * Returns the form's root view, taken from AppHost.content, once RegistrationFragment has
	 * become the auth screen's content.
	 */
	private static View registration(AuthActivity auth) {
		AppHost.waitUntil("the registration form", () -> AppHost.content(auth) instanceof RegistrationFragment);
		AppHost.idleFor(1000);
		// it hides the sign-in form beneath it
		assertEquals(PixelFormat.OPAQUE, AppHost.content(auth).getView().getBackground().getOpacity());
		return AppHost.content(auth).getView();
	}

	/**
	 * Robolectric's shadow records the drawable resource the background was created from, so the
	 * error state is read as that id.
	 */
	private static int background(View form, int id) {
		return shadowOf(form.findViewById(id).getBackground()).getCreatedFromResId();
	}
}
