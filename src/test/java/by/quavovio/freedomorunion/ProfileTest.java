/*
 * Tests the hub's Profile tab against the server the app uses. In each test AppHost signs in a new
 * email user. Most tests then open the tab through profile(), which waits until the progress
 * overlay is hidden and all four item slots are back at full scale. The tests act on item slots,
 * the edit form, log-out or removal, and check both the screen and the user record the server
 * returns. openItem and pressOk carry the item flow. Tapping a slot fills the profile's
 * horizontalList, tapping a position opens the buy or equip dialog, and OK is followed by a wait
 * until the progress overlay is gone. A new user has 500 coins: 500 remains after a refused
 * purchase, and 350 after a 150 purchase.
 */
package by.quavovio.freedomorunion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import by.quavovio.freedomorunion.activity.AuthActivity;
import by.quavovio.freedomorunion.fragments.AuthFragment;
import by.quavovio.freedomorunion.fragments.ProfileFragment;
import by.quavovio.freedomorunion.fragments.UpdateUserFragment;
import by.quavovio.freedomorunion.util.Settings;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

	@Test
	public void profileShowsTheUserFromTheServer() {
		AuthActivity auth = AppHost.signInByEmail("profile.show@example.com", "Grant");
		View profile = profile(auth).getView();

		JsonObject user = AppHost.serverGet("user/getUserInfo?id=" + Settings.getInstance().getPublicId());
		// The coins are shown with a "$ " prefix, and the position is formatted through the
		// position string resource, both from the server's record.
		assertEquals("$ " + user.get("coins").getAsInt(), AppHost.text(profile, R.id.txtCoins));
		assertEquals(auth.getString(R.string.position, user.get("position").getAsInt()), AppHost.text(profile, R.id.txtPosition));
		// The shadow's created-from resource id tells which drawable the badge shows. A new user
		// shows st here, and the North choice later changes it to nt.
		assertEquals(R.drawable.st, shadowOf(((ImageView) profile.findViewById(R.id.btnFraction)).getDrawable()).getCreatedFromResId());
		assertEquals("0", AppHost.text(profile, R.id.txGameWin));
		assertEquals("0", AppHost.text(profile, R.id.txtZavod));

		profile.findViewById(R.id.btnAchiviments).performClick();
		// The achievements dialog appears only after its load, so the test waits for a dialog
		// before counting the 12 entries.
		AppHost.waitUntil("the achievements", () -> ShadowDialog.getLatestDialog() != null);
		Dialog dialog = ShadowDialog.getLatestDialog();
		RecyclerView list = dialog.findViewById(R.id.lvMain);
		assertEquals(12, list.getAdapter().getItemCount());
		assertTrue(AppHost.texts(dialog.getWindow().getDecorView()).contains(auth.getString(R.string.achievement)));
	}

	@Test
	public void slotListBuysAndEquipsItems() {
		AuthActivity auth = AppHost.signInByEmail("profile.buy@example.com", "Lee");
		View profile = profile(auth).getView();

		// the pistol slot: 11 is worn, 12 costs 150 and adds one factory
		Dialog dialog = openItem(profile, R.id.imgGunSecond, 1);
		// An unowned item's OK button shows its price.
		assertEquals("150 $", AppHost.text(dialog.getWindow().getDecorView(), R.id.dialog_button_ok));
		pressOk(profile, dialog);
		// The screen and the server both drop from 500 to 350, and the factory count shows "+1".
		assertEquals("$ 350", AppHost.text(profile, R.id.txtCoins));
		assertEquals("+1", AppHost.text(profile, R.id.txtZavod));
		JsonObject user = AppHost.serverGet("user/getUserInfo?id=" + Settings.getInstance().getPublicId());
		assertEquals(350, user.get("coins").getAsInt());
		assertEquals(12, user.getAsJsonObject("uniform_eq").get("gun").getAsInt());
		// The bought item's mark is now the done icon, meaning it is worn.
		assertEquals(R.drawable.ic_action_done, itemMark(profile, 1));

		// back to the owned 11: no cost, the bonus goes
		dialog = openItem(profile, R.id.imgGunSecond, 0);
		// An owned item's OK reads game_yes instead of a price, and equipping it charges nothing.
		assertEquals(auth.getString(R.string.game_yes), AppHost.text(dialog.getWindow().getDecorView(), R.id.dialog_button_ok));
		pressOk(profile, dialog);
		assertEquals("$ 350", AppHost.text(profile, R.id.txtCoins));
		assertEquals("0", AppHost.text(profile, R.id.txtZavod));
		user = AppHost.serverGet("user/getUserInfo?id=" + Settings.getInstance().getPublicId());
		assertEquals(11, user.getAsJsonObject("uniform_eq").get("gun").getAsInt());
		// The rifle slot still holds 38, so switching the pistol left the other slots alone.
		assertEquals(38, user.getAsJsonObject("uniform_eq").get("riffle").getAsInt());
	}

	@Test
	public void buyingIsRefusedOfflineAndWithTooFewCoins() {
		AuthActivity auth = AppHost.signInByEmail("profile.poor@example.com", "Hood");
		View profile = profile(auth).getView();
		String id = Settings.getInstance().getPublicId();

		ConnectivityManager network = (ConnectivityManager) auth.getSystemService(Context.CONNECTIVITY_SERVICE);
		android.net.NetworkInfo online = network.getActiveNetworkInfo();
		// Offline, OK shows not_found_lan and the server's coins stay at 500. The saved network
		// info is restored afterwards.
		shadowOf(network).setActiveNetworkInfo(null);
		pressOk(profile, openItem(profile, R.id.imgGunSecond, 1));
		assertEquals(auth.getString(R.string.not_found_lan), AppHost.text(auth.getWindow().getDecorView(), R.id.txtToast));
		assertEquals(500, AppHost.serverGet("user/getUserInfo?id=" + id).get("coins").getAsInt());
		shadowOf(network).setActiveNetworkInfo(online);

		// an item whose predecessor is not owned can't be bought
		Dialog dialog = openItem(profile, R.id.imgGunSecond, 2);
		// OK is hidden, so the only way out is cancel.
		assertEquals(View.GONE, dialog.findViewById(R.id.dialog_button_ok).getVisibility());
		dialog.findViewById(R.id.dialog_button_cancel).performClick();

		pressOk(profile, openItem(profile, R.id.imgGunSecond, 1));
		// The item at position 2 costs 300: 500 - 150 = 350, then 350 - 300 = 50 left.
		pressOk(profile, openItem(profile, R.id.imgGunSecond, 2));
		assertEquals("$ 50", AppHost.text(profile, R.id.txtCoins));
		// The item at position 3 costs more than 50 and is refused with no_money_no_honey. The
		// coins stay at 50 and 14 never enters uniform_buy.
		pressOk(profile, openItem(profile, R.id.imgGunSecond, 3));
		assertEquals(auth.getString(R.string.no_money_no_honey), AppHost.text(auth.getWindow().getDecorView(), R.id.txtToast));
		JsonObject user = AppHost.serverGet("user/getUserInfo?id=" + id);
		assertEquals(50, user.get("coins").getAsInt());
		assertFalse(user.getAsJsonArray("uniform_buy").toString().contains("14"));
	}

	@Test
	public void editingTheProfileSavesNameAvatarAndFraction() {
		AuthActivity auth = AppHost.signInByEmail("profile.edit@example.com", "Polk");
		View profile = profile(auth).getView();
		// The badge opens the edit form in the content container. The 1.5 s idle lets the fragment
		// swap finish, and the name field starts with the signed-in name.
		profile.findViewById(R.id.btnFraction).performClick();
		AppHost.idleFor(1500);
		UpdateUserFragment edit = (UpdateUserFragment) auth.getSupportFragmentManager().findFragmentById(R.id.content);
		View form = edit.getView();
		assertEquals("Polk", ((EditText) form.findViewById(R.id.edtName)).getText().toString());

		// the name typed first stays when an avatar is picked
		((EditText) form.findViewById(R.id.edtName)).setText("Leonidas Polk");
		RecyclerView avatars = form.findViewById(R.id.horizontalList);
		AppHost.tapItem(avatars, avatars.getChildAt(0));
		AppHost.idleFor(500);
		// North is saved as fraction 2, both on the server and in Settings.
		form.findViewById(R.id.btnNorth).performClick();
		form.findViewById(R.id.btnCreate).performClick();
		// Settings takes the new name only once the save completes, so the test waits on it before
		// reading the server.
		AppHost.waitUntil("the save", () -> "Leonidas Polk".equals(Settings.getInstance().getName()));
		AppHost.idleFor(1000);

		JsonObject user = AppHost.serverGet("user/getUserInfo?id=" + Settings.getInstance().getPublicId());
		assertEquals("Leonidas Polk", user.get("name").getAsString());
		assertEquals(2, user.get("fraction").getAsInt());
		// The picked avatar's asset URL is stored on the server and in Settings alike, and
		// Firebase's display name is updated too.
		assertTrue(user.get("avatar_url").getAsString().startsWith("file:///android_asset/officers/"));
		assertEquals(user.get("avatar_url").getAsString(), Settings.getInstance().getAvatar());
		assertEquals(2, Settings.getInstance().getFraction());
		assertEquals("Leonidas Polk", FirebaseAuth.getInstance().getCurrentUser().getDisplayName());
		// the profile under the form is reloaded
		AppHost.waitUntil("the North badge", () -> shadowOf(((ImageView) profile.findViewById(R.id.btnFraction)).getDrawable())
				.getCreatedFromResId() == R.drawable.nt);
	}

	@Test
	public void logOutReturnsToSignIn() {
		AuthActivity auth = AppHost.signInByEmail("profile.out@example.com", "Ewell");
		// The auth uuid and the public id are read before log-out, so the user can still be found
		// in the server's list afterwards.
		String uuid = Settings.getInstance().getAuth();
		String id = Settings.getInstance().getPublicId();
		// tapped at once, before the hub's delayed check for the tab's tour runs
		View profile = AppHost.hubTab(auth, 2, ProfileFragment.class).getView();
		profile.findViewById(R.id.btnLogOut).performClick();
		AppHost.waitUntil("the sign-in form", () -> auth.getSupportFragmentManager().findFragmentById(R.id.content) instanceof AuthFragment);
		AppHost.idleFor(1000);

		assertFalse(Settings.getInstance().isAuth());
		assertNull(FirebaseAuth.getInstance().getCurrentUser());
		// Page 0 of the users list is searched, and the online flag is checked on the entry whose
		// id matches.
		for (com.google.gson.JsonElement user : AppHost.serverList("user/getUsers?page=0&uuid=" + uuid)) {
			if (user.getAsJsonObject().get("id").getAsString().equals(id)) {
				assertFalse(user.getAsJsonObject().get("online").getAsBoolean());
			}
		}
	}

	@Test
	public void removingTheUserAsksFirst() {
		AuthActivity auth = AppHost.signInByEmail("profile.remove@example.com", "Pope");
		String id = Settings.getInstance().getPublicId();
		View profile = profile(auth).getView();
		// Tapping the avatar also opens the edit form, which holds the remove button.
		profile.findViewById(R.id.avatarImageView).performClick();
		AppHost.idleFor(1500);
		View form = auth.getSupportFragmentManager().findFragmentById(R.id.content).getView();

		form.findViewById(R.id.btnRemove).performClick();
		AppHost.idleFor(500);
		// button2 is the dialog's negative button. Declining keeps the user signed in and on the
		// server.
		ShadowDialog.getLatestDialog().findViewById(android.R.id.button2).performClick();
		AppHost.idleFor(1000);
		assertTrue(Settings.getInstance().isAuth());
		assertTrue(AppHost.serverGet("user/getUserInfo?id=" + id).has("name"));

		form.findViewById(R.id.btnRemove).performClick();
		AppHost.idleFor(500);
		// button1 confirms. The hub returns to the sign-in form, and the server has no record for
		// the id any more.
		ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
		AppHost.waitUntil("the sign-in form", () -> auth.getSupportFragmentManager().findFragmentById(R.id.content) instanceof AuthFragment);
		assertFalse(Settings.getInstance().isAuth());
		assertNull(AppHost.serverGet("user/getUserInfo?id=" + id));
	}

	/** The Profile tab of the hub, opened by its tab, once it shows the user. */
	private static ProfileFragment profile(AuthActivity auth) {
		ProfileFragment profile = AppHost.hubTab(auth, 2, ProfileFragment.class);
		View view = profile.getView();
		// the worn items replace the four slots' half-size placeholders as their look-ups end
		AppHost.waitUntil("the profile", () -> view.findViewById(R.id.rlProgress).getVisibility() != View.VISIBLE
				&& view.findViewById(R.id.imgHat).getScaleX() == 1 && view.findViewById(R.id.imgUniform).getScaleX() == 1
				&& view.findViewById(R.id.imgGun).getScaleX() == 1 && view.findViewById(R.id.imgGunSecond).getScaleX() == 1);
		// The extra idle lets the screen settle before the test taps it.
		AppHost.idleFor(500);
		return profile;
	}

	private static Dialog openItem(View profile, int slot, int position) {
		profile.findViewById(slot).performClick();
		AppHost.idleFor(1000);
		RecyclerView list = profile.findViewById(R.id.horizontalList);
		// Positions count from 0 in the slot's list. findViewHolderForAdapterPosition returns null
		// until the list is laid out, which the 1 s idle allows for.
		list.findViewHolderForAdapterPosition(position).itemView.performClick();
		AppHost.idleFor(500);
		return ShadowDialog.getLatestDialog();
	}

	private static void pressOk(View profile, Dialog dialog) {
		dialog.findViewById(R.id.dialog_button_ok).performClick();
		// The progress overlay shows while the server answers, so hiding it marks the end of the
		// buy or equip.
		AppHost.waitUntil("the slot's answer", () -> profile.findViewById(R.id.rlProgress).getVisibility() != View.VISIBLE);
		AppHost.idleFor(500);
	}

	/** The mark on an item of the open slot list: done (worn), add (to buy), none (owned). */
	private static int itemMark(View profile, int position) {
		RecyclerView list = profile.findViewById(R.id.horizontalList);
		ImageView mark = list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.btnAdd);
		// A hidden mark returns 0, which means the item is owned but not worn. Otherwise the
		// mark's drawable resource is returned.
		return mark.getVisibility() != View.VISIBLE ? 0 : shadowOf(mark.getDrawable()).getCreatedFromResId();
	}
}
