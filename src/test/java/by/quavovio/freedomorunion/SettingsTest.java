/*
 * Exercises the settings screen opened from the main menu. Each row opens a dialog; choose picks a
 * list item by its string resource, and number taps a value. summaries reads the summary text of
 * ten rows in a fixed order. Persistence is checked in two ways: by opening a new screen from a
 * new menu, and by reading the SharedPreferences file that Settings writes under its class name.
 * Indices into summaries follow that order, so 2 is the background and 7 the sound.
 */
package by.quavovio.freedomorunion;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

import by.quavovio.freedomorunion.activity.ArmoryActivity;
import by.quavovio.freedomorunion.activity.SettingActivity;
import by.quavovio.freedomorunion.model.ListItem;
import by.quavovio.freedomorunion.util.Settings;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

	/**
	 * Changes every row and checks the ten summaries at once. It then checks the armory after the
	 * language switch, and a second settings screen, including the sound dialog's stored choices.
	 */
	@Test
	public void eachSettingIsSavedAndReadBackAtTheNextStart() {
		Activity screen = AppHost.tapOpen(AppHost.mainMenu(), R.id.bSetting);
		assertEquals(SettingActivity.class, screen.getClass());

		choose(screen, R.id.svLanguage, R.string.pref_lang, R.string.russian);
		choose(screen, R.id.svBackground, R.string.pref_fon_t, R.string.pref_summer);
		choose(screen, R.id.svLevel, R.string.pref_level_t, R.string.pref_des);
		number(screen, R.id.svWin, 120);
		number(screen, R.id.svTower, 30);
		number(screen, R.id.svRow, 25);
		// the side, chosen last, keeps the numbers on the three rows above
		choose(screen, R.id.svFraction, R.string.choose_fraction, R.string.setting_north);
		// In the sound dialog the box is unchecked and the view with id 3 is tapped. The second
		// screen must show both choices again.
		screen.findViewById(R.id.svSound).performClick();
		((CheckBox) ShadowDialog.getLatestDialog().findViewById(R.id.chbSound)).setChecked(false);
		ShadowDialog.getLatestDialog().findViewById(3).performClick();
		screen.findViewById(R.id.svAnim).performClick();
		screen.findViewById(R.id.svSave).performClick();
		AppHost.idleFor(1000);
		String[] rows = {"Russian", "North", "Summer", "Hard", "Fortress height to win: 120",
				"Fortress height at the start: 30", "Trench depth at the start: 25", "On", "Off", "No"};
		assertArrayEquals(rows, summaries(screen));

		// The armory row opens the armory, whose cards the language change has re-labelled.
		Activity armory = AppHost.tapOpen(screen, R.id.svArmory);
		assertEquals(ArmoryActivity.class, armory.getClass());
		ListView categories = armory.findViewById(R.id.listArmory);
		// Opening category 3 must show its title in Russian, the language chosen above.
		categories.performItemClick(null, 3, 0);
		AppHost.idleFor(1000);
		assertEquals("Альберт Сидни Джонстон", ((TextView) armory.findViewById(R.id.txtTitle)).getText().toString());

		// A new menu and settings screen must read every value back from storage.
		Activity next = AppHost.tapOpen(AppHost.mainMenu(), R.id.bSetting);
		assertArrayEquals(rows, summaries(next));
		next.findViewById(R.id.svSound).performClick();
		Dialog sound = ShadowDialog.getLatestDialog();
		assertFalse(((CheckBox) sound.findViewById(R.id.chbSound)).isChecked());
		assertTrue(((RadioButton) sound.findViewById(3)).isChecked());
	}

	/**
	 * Winter is chosen first, then the other background twice. A cancelled camera keeps Winter,
	 * stored as index 4. A gallery photo stores index 0, and main_background_url then names a file
	 * with the same bytes.
	 */
	@Test
	public void aPhotoBackgroundIsStoredOnlyWhenThePickerGivesOne() throws Exception {
		Activity screen = AppHost.tapOpen(AppHost.mainMenu(), R.id.bSetting);
		choose(screen, R.id.svBackground, R.string.pref_fon_t, R.string.pref_winter);

		// The camera is closed without a photo: the season stays.
		choose(screen, R.id.svBackground, R.string.pref_fon_t, R.string.pref_other);
		// Row 0 uses the popup that the previous choice opened, without tapping a row.
		choose(screen, 0, R.string.popup_title, R.string.popup_open_photo);
		ShadowActivity.IntentForResult camera = picker(screen);
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
		// A cancelled result carries no data, and the season must survive it.
		shadowOf(screen).receiveResult(camera.intent, Activity.RESULT_CANCELED, null);
		AppHost.idleFor(1000);
		assertEquals("Winter", summaries(screen)[2]);
		assertEquals(4, prefs(screen).getInt("main_background", -1));

		// A photo from the gallery becomes the background: index 0 and the path of its copy.
		File photo = new File(screen.getFilesDir(), "photo.jpg");
		byte[] bytes = {(byte) 0xFF, (byte) 0xD8, 1, 2, 3};
		Files.write(photo.toPath(), bytes);
		choose(screen, R.id.svBackground, R.string.pref_fon_t, R.string.pref_other);
		choose(screen, 0, R.string.popup_title, R.string.popup_open_image);
		ShadowActivity.IntentForResult gallery = picker(screen);
		assertEquals(Intent.ACTION_GET_CONTENT, gallery.intent.getAction());
		assertEquals("image/*", gallery.intent.getType());
		shadowOf(screen).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
		AppHost.waitUntil("the photo background", () -> prefs(screen).getInt("main_background", -1) == 0);
		assertEquals(screen.getString(R.string.pref_other), summaries(screen)[2]);
		assertArrayEquals(bytes, Files.readAllBytes(new File(prefs(screen).getString("main_background_url", "")).toPath()));
	}

	/**
	 * Here the sound row's dialog is driven by number. 5 leaves the summary On, while 0 shows Off
	 * and stores sound_load as false.
	 */
	@Test
	public void volumeZeroTurnsTheSoundOff() {
		Activity screen = AppHost.tapOpen(AppHost.mainMenu(), R.id.bSetting);
		number(screen, R.id.svSound, 5);
		assertEquals("On", summaries(screen)[7]);
		number(screen, R.id.svSound, 0);
		assertEquals("Off", summaries(screen)[7]);
		assertFalse(prefs(screen).getBoolean("sound_load", true));
	}

	/** Taps the row (none if 0), checks the dialog's title and picks the item of the given label. */
	private static void choose(Activity screen, int row, int title, int label) {
		// With row 0 nothing is tapped and the latest dialog is used, as after a choice that opens
		// a second popup.
		if (row != 0) {
			screen.findViewById(row).performClick();
		}
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals(screen.getString(title), ((TextView) dialog.findViewById(R.id.text1)).getText().toString());
		ListView list = dialog.getListView();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			// ListItem.getText holds a string resource id, so the label is matched by id with ==,
			// not by its text.
			if (((ListItem) list.getAdapter().getItem(i)).getText() == label) {
				// performItemClick needs a row view, which getView builds from the adapter. The
				// position is passed as the item id too.
				list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
				AppHost.idleFor(500);
				return;
			}
		}
		// Reaching this line means the dialog has no item with that label.
		throw new AssertionError("no item " + screen.getString(label));
	}

	/** The request the picker stand-in starts, once it has started it (its start is posted from a worker). */
	private static ShadowActivity.IntentForResult picker(Activity screen) {
		// A plain start is recorded with request code -1, so the wait goes on until a request for
		// a result is recorded.
		AppHost.waitUntil("the picker", () -> shadowOf(screen).peekNextStartedActivityForResult() != null
				&& shadowOf(screen).peekNextStartedActivityForResult().requestCode != -1);
		return shadowOf(screen).getNextStartedActivityForResult();
	}

	/** Taps the row and the number in its picker dialog. */
	private static void number(Activity screen, int row, int value) {
		screen.findViewById(row).performClick();
		// The picker's value views carry their numbers as view ids, so value itself finds the one
		// to tap: 5 finds the view with id 5.
		ShadowDialog.getLatestDialog().findViewById(value).performClick();
		AppHost.idleFor(500);
	}

	private static String[] summaries(Activity screen) {
		// This order fixes the indices the tests use: 0 is language, 1 side, 2 background and 7
		// sound.
		int[] rows = {R.id.svLanguage, R.id.svFraction, R.id.svBackground, R.id.svLevel, R.id.svWin, R.id.svTower,
				R.id.svRow, R.id.svSound, R.id.svAnim, R.id.svSave};
		String[] texts = new String[rows.length];
		for (int i = 0; i < rows.length; i++) {
			texts[i] = ((TextView) screen.findViewById(rows[i]).findViewById(R.id.txtSummary)).getText().toString();
		}
		return texts;
	}

	private static SharedPreferences prefs(Activity screen) {
		// The file name is Settings' class name with _preference appended. Mode 0 is
		// Context.MODE_PRIVATE.
		return screen.getSharedPreferences(Settings.class.getName() + "_preference", 0);
	}
}
