/*
 * Plays the single game against the bot through the real screens. menu clears the stored versions
 * so the splash sync fills the local card database, then writes the settings and opens the main
 * menu. game taps Start, waits for the information screen, and overwrites the ten dealt cards with
 * fixed ids so both hands are known before Next. The tests act with synthetic touches and then
 * read the shared GameUtil state and the views. Looper time moves on through AppHost.idleFor after
 * each step; hold is the only step that waits on real time.
 */
package by.quavovio.freedomorunion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import by.quavovio.freedomorunion.activity.GameActivity;
import by.quavovio.freedomorunion.activity.MainActivity;
import by.quavovio.freedomorunion.db.CardsDBService;
import by.quavovio.freedomorunion.db.InfoDBService;
import by.quavovio.freedomorunion.db.VersionDBService;
import by.quavovio.freedomorunion.db.base.BaseDBService;
import by.quavovio.freedomorunion.net.response.load.Card;
import by.quavovio.freedomorunion.net.response.load.Information;
import by.quavovio.freedomorunion.util.Settings;
import by.quavovio.freedomorunion.util.game.AtlasCards;
import by.quavovio.freedomorunion.util.game.GameUtil;
import by.quavovio.freedomorunion.views.CardItemView;

/**
 * The single game against the bot, from the main menu's Start through the information screen into the game, with
 * the cards the splash sync stored from the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class SingleGameTest {

	/**
	 * Bot levels that menu passes to Settings.setLevel.
	 */
	private static final int DEFENDER = 1;
	private static final int DESTROYER = 2;
	// Server ids of cards in the stand-in's data: the player's hand first, then the bot's.
	private static final int SKIRMISH = 173, JOHN_POPE = 2, FORT_SUMTER = 129, BIG_BETHEL = 130;
	/**
	 * These fill the player's slots 1 to 4, after the card game puts in slot 0. Slot 1 is
	 * therefore Fort Sumter, and slot 2 Big Bethel, as the big-view test expects.
	 */
	private static final int[] PLAYER_HAND_REST = {FORT_SUMTER, BIG_BETHEL, 131, 132};
	private static final int OFFICER = 1, REGIMENT = 59;
	/**
	 * Dealt to slots 5 to 9, which puts the officer in slot 5 and the regiment in slot 6. Slot 6
	 * is the one the destroyer test checks after the bot plays.
	 */
	private static final int[] BOT_HAND = {OFFICER, REGIMENT, 105, 106, 107};

	/**
	 * Tower 30, win height 120, trench 12 and stocks of 8 are set before the menu opens. They must
	 * reach both sides of a new game, whose cards all come from the synced store.
	 */
	@Test
	public void startShowsAnEntryOfTheStoreThenDealsTheGameFromTheStoreAndTheSettings() {
		Settings settings = Settings.getInstance();
		MainActivity main = menu(DEFENDER, false, () -> {
			settings.setTower(30);
			settings.setTowerMax(120);
			settings.setRow(12);
			settings.setRes(8);
		});
		main.findViewById(R.id.bStart).performClick();
		AppHost.idleFor(500);
		Intent intent = shadowOf(main).getNextStartedActivity();
		// The defaults passed are true, so these pass only if the extras are present and false.
		assertFalse(intent.getBooleanExtra(GameActivity.TAG_SINGLE_MULTI, true));
		assertFalse(intent.getBooleanExtra(GameActivity.TAG_AUTO_LOAD, true));
		GameActivity game = info(intent);

		boolean lang = settings.isLanguage();
		Information shown = null;
		// The entry is found by its name in the current language; if several match, the last one
		// wins.
		for (Information entry : read(new InfoDBService())) {
			if (entry.getName(lang).equals(AppHost.text(game, R.id.sprName))) shown = entry;
		}
		assertTrue("the entry is one of the store's: " + AppHost.text(game, R.id.sprName), shown != null);
		TextView links = game.findViewById(R.id.sprHref);
		URLSpan[] urls = ((Spanned) links.getText()).getSpans(0, links.length(), URLSpan.class);
		// The second URL span, index 1, must end with the entry's article path for that language.
		assertTrue(urls[1].getURL(), urls[1].getURL().endsWith("wikipedia.org/wiki/" + shown.getHref(lang)));
		CheckBox licences = game.findViewById(R.id.chbLicences);
		// Each click on the licence box switches the links between INVISIBLE and VISIBLE.
		assertEquals(View.INVISIBLE, links.getVisibility());
		licences.performClick();
		assertEquals(View.VISIBLE, links.getVisibility());
		licences.performClick();
		assertEquals(View.INVISIBLE, links.getVisibility());

		next(game);
		Set<String> storeNames = new HashSet<>();
		for (Card card : read(new CardsDBService())) storeNames.add(lang ? card.getNameEng() : card.getNameRus());
		Set<Integer> dealt = new HashSet<>();
		// Slots 0 to 9 hold both hands, and the set catches any card dealt twice.
		for (int i = 0; i < 10; i++) {
			dealt.add(GameUtil.getInstance().getCard(i).getIntrandOld());
			assertTrue(storeNames.contains(GameUtil.getInstance().getCard(i).getName()));
		}
		assertEquals("ten different cards in the two hands", 10, dealt.size());
		for (int slot = 0; slot < 5; slot++) {
			CardItemView card = hand(game, slot);
			assertEquals(View.VISIBLE, card.getVisibility());
			assertEquals(GameUtil.getInstance().getCard(slot).getName(), AppHost.text(card, R.id.textViewTop));
		}
		for (int side : new int[] {R.id.playerRes, R.id.enemyRes}) {
			View res = game.findViewById(side);
			for (int stock : new int[] {R.id.txtInMoney, R.id.txtInZavod, R.id.txtInUnits}) assertEquals("8", AppHost.text(res, stock));
			for (int level : new int[] {R.id.txtMoney, R.id.txtZavod, R.id.txtUnits}) assertEquals("1", AppHost.text(res, level));
		}
		assertEquals("30", AppHost.text(game.findViewById(R.id.playerTower), R.id.txtValue));
		assertEquals("30", AppHost.text(game.findViewById(R.id.enemyTower), R.id.txtValue));
		assertEquals("12", AppHost.text(game.findViewById(R.id.playerRov), R.id.txtValue));
		assertEquals("12", AppHost.text(game.findViewById(R.id.enemyRow), R.id.txtValue));
		// The win height is not shown in a view, so it is read from the tower model's maximum.
		assertEquals(120, GameUtil.getInstance().getTowerPlayer().getMaxValue());
		assertEquals(GameUtil.getInstance().getNamePlayer(), AppHost.text(game, R.id.txtTime));
	}

	/**
	 * Swiping Skirmish up plays it, and it moves to the played spot. The destroyer then plays the
	 * regiment from slot 6, shown as Home Guard, and draws a new card into that slot. The turn
	 * then comes back to the player.
	 */
	@Test
	public void aCardSwipedUpIsPlayedAndTheDestroyerAnswersWithItsRegiment() {
		GameActivity game = game(menu(DESTROYER, false), SKIRMISH);
		swipe(hand(game, 0), 20, -60);

		assertNotEquals(SKIRMISH, hand(game, 0).getModel().getIntrandOld());
		assertEquals("Skirmish", AppHost.text(game.findViewById(R.id.buttonBack), R.id.textViewTop));
		assertEquals("Home Guard", AppHost.text(game.findViewById(R.id.buttonEnemy), R.id.textViewTop));
		assertNotEquals("the bot draws again", REGIMENT, GameUtil.getInstance().getCard(6).getIntrandOld());
		// Skirmish: attack 3 on the bot's trench, for 2 troops; then the turn's income.
		assertEquals("12", AppHost.text(game.findViewById(R.id.enemyRow), R.id.txtValue));
		View res = game.findViewById(R.id.playerRes);
		assertEquals("7", AppHost.text(res, R.id.txtInMoney));
		assertEquals("7", AppHost.text(res, R.id.txtInZavod));
		assertEquals("5", AppHost.text(res, R.id.txtInUnits));
		assertTrue("the player's turn again", GameUtil.getInstance().isWhoTurn());
		assertEquals(GameUtil.getInstance().getNamePlayer(), AppHost.text(game, R.id.txtTime));
	}

	/**
	 * Holding a hand card opens a big view without playing it. The right arrow replaces the dialog
	 * with the next card's, and close dismisses it. A swipe down then discards Skirmish, marked by
	 * the escape label, and the defender answers with the officer from slot 5.
	 */
	@Test
	public void aHeldCardOpensTheBigViewAndOneSwipedDownIsDiscardedWhileTheDefenderAnswersWithItsOfficer() {
		GameActivity game = game(menu(DEFENDER, false), SKIRMISH);
		hold(hand(game, 1));
		Dialog big = ShadowDialog.getLatestDialog();
		assertNotNull("a hold opens the big card view", big);
		assertTrue(big.isShowing());
		assertEquals("Fort Sumter", AppHost.text(big.findViewById(R.id.vMain), R.id.txtBigCardTop));
		// These buttons act on the down event alone, so no up event is sent.
		touch(big.findViewById(R.id.btnbigcardrigth), MotionEvent.ACTION_DOWN, 5);
		assertFalse(big.isShowing());
		// The arrow closed the old dialog and opened a new one, so the latest dialog is fetched
		// again.
		big = ShadowDialog.getLatestDialog();
		assertEquals("Big Bethel", AppHost.text(big.findViewById(R.id.vMain), R.id.txtBigCardTop));
		touch(big.findViewById(R.id.btnbigcardclose), MotionEvent.ACTION_DOWN, 5);
		assertFalse(big.isShowing());
		assertEquals("holding plays nothing", FORT_SUMTER, hand(game, 1).getModel().getIntrandOld());
		assertTrue(((CardItemView) game.findViewById(R.id.buttonBack)).isEmptyModel());

		swipe(hand(game, 0), 20, 130);
		CardItemView back = game.findViewById(R.id.buttonBack);
		assertEquals("Skirmish", AppHost.text(back, R.id.textViewTop));
		assertEquals(View.VISIBLE, back.findViewById(R.id.textViewEscape).getVisibility());
		assertEquals("Albert Sidney Johnston", AppHost.text(game.findViewById(R.id.buttonEnemy), R.id.textViewTop));
		assertEquals("no attack", "15", AppHost.text(game.findViewById(R.id.enemyRow), R.id.txtValue));
		View res = game.findViewById(R.id.playerRes);
		for (int stock : new int[] {R.id.txtInMoney, R.id.txtInZavod, R.id.txtInUnits}) {
			assertEquals("no cost, one turn's income", "7", AppHost.text(res, stock));
		}
		assertTrue(GameUtil.getInstance().isWhoTurn());
	}

	/**
	 * Playing John Pope puts a bonus in the player's row 0 that adds 1 to money income, and the
	 * bot's regiment fills its row 6. Tapping a player row shows its buttons: Cancel hides them,
	 * and Remove empties the row, sets its id to -1 and drops the income bonus. The bot's row
	 * shows no buttons and stays.
	 */
	@Test
	public void theDrawersShowBothSidesBonusesAndAPlayerBonusIsRemovedAfterAsking() {
		GameActivity game = game(menu(DESTROYER, false), JOHN_POPE);
		swipe(hand(game, 0), 20, -60);
		DrawerLayout drawers = game.findViewById(R.id.drawerLayout);

		game.findViewById(R.id.enemyBonus).performClick();
		frames(game, 1000);
		assertTrue(drawers.isDrawerVisible(Gravity.RIGHT));
		// Row 6 of the bot's list, which row scrolls into view, holds the bonus its regiment left.
		View enemyRow = row(game.findViewById(R.id.bonusEnemy), 6);
		assertEquals("Home Guard", AppHost.text(enemyRow, R.id.name));
		enemyRow.findViewById(R.id.rlMain).performClick();
		assertEquals("the bot's bonus can't be removed", View.GONE, enemyRow.findViewById(R.id.blockBtn).getVisibility());
		drawers.closeDrawers();
		frames(game, 1000);
		assertFalse(drawers.isDrawerVisible(Gravity.RIGHT));

		game.findViewById(R.id.playerBonus).performClick();
		frames(game, 1000);
		assertTrue(drawers.isDrawerVisible(Gravity.LEFT));
		ListView list = game.findViewById(R.id.bonusPlayer);
		View row = row(list, 0);
		assertEquals("John Pope", AppHost.text(row, R.id.name));
		View res = game.findViewById(R.id.playerRes);
		assertEquals("1", AppHost.text(res, R.id.txtInMoneyBonus));
		row.findViewById(R.id.rlMain).performClick();
		assertEquals("asks first", View.VISIBLE, row.findViewById(R.id.blockBtn).getVisibility());
		row.findViewById(R.id.btnCancel).performClick();
		assertEquals(View.GONE, row.findViewById(R.id.blockBtn).getVisibility());
		assertEquals("John Pope", AppHost.text(row(list, 0), R.id.name));

		row.findViewById(R.id.rlMain).performClick();
		row.findViewById(R.id.btnRemove).performClick();
		AppHost.idleFor(500);
		// Row 0 is fetched again after the removal, and its name is now empty text.
		assertEquals("", AppHost.text(row(list, 0), R.id.name));
		assertEquals(-1, GameUtil.getInstance().getBonusPl(0).getIntrandOld());
		assertEquals("its income bonus is gone", "0", AppHost.text(res, R.id.txtInMoneyBonus));
		assertEquals("the bot's stays", "Home Guard", AppHost.text(row(game.findViewById(R.id.bonusEnemy), 6), R.id.name));
	}

	/**
	 * With autosave on, the game is left after one play. Yes on the next Start reopens it with
	 * TAG_AUTO_LOAD. After Next, every hand, counter and bonus must match the snapshot taken
	 * before leaving.
	 */
	@Test
	public void aGameLeftMidwayIsContinuedAsSavedWithYes() {
		MainActivity main = menu(DESTROYER, true);
		GameActivity game = game(main, JOHN_POPE);
		swipe(hand(game, 0), 20, -60);
		String saved = snapshot(game);
		game.finish();

		Intent intent = answerLoad(main, R.id.btnOK);
		assertTrue(intent.getBooleanExtra(GameActivity.TAG_AUTO_LOAD, false));
		GameActivity continued = info(intent);
		next(continued);
		assertEquals(saved, snapshot(continued));
	}

	/**
	 * Cancel empties fou.save and starts a new game without the earlier bonus and with money 6.
	 * The third button also empties the file, and restore then reads autosave back as off. A later
	 * finish still writes the file, yet Start then opens the game without asking.
	 */
	@Test
	public void noStartsAfreshAndClearsTheSaveAndTheThirdChoiceAlsoTurnsAutosaveOff() {
		MainActivity main = menu(DESTROYER, true);
		GameActivity game = game(main, JOHN_POPE);
		swipe(hand(game, 0), 20, -60);
		game.finish();
		// The save file in the app's files directory; these checks take a length of 0 to mean it
		// has been cleared.
		File save = new File(main.getFilesDir(), "fou.save");

		Intent intent = answerLoad(main, R.id.btnCancel);
		assertFalse(intent.getBooleanExtra(GameActivity.TAG_AUTO_LOAD, true));
		assertEquals(0, save.length());
		game = info(intent);
		next(game);
		assertEquals(-1, GameUtil.getInstance().getBonusPl(0).getIntrandOld());
		assertEquals("6", AppHost.text(game.findViewById(R.id.playerRes), R.id.txtInMoney));
		swipe(hand(game, 0), 20, 130);
		game.finish();
		assertTrue(save.length() > 0);

		intent = answerLoad(main, R.id.btnNoLoad);
		assertFalse(intent.getBooleanExtra(GameActivity.TAG_AUTO_LOAD, true));
		assertEquals(0, save.length());
		Settings.getInstance().restore();
		assertFalse("autosave is off", Settings.getInstance().isAutoLoad());
		game = info(intent);
		next(game);
		swipe(hand(game, 0), 20, 130);
		game.finish();
		assertTrue(save.length() > 0);

		main.findViewById(R.id.bStart).performClick();
		AppHost.idleFor(500);
		assertNotNull("with autosave off Start opens the game at once", shadowOf(main).getNextStartedActivity());
	}

	/** The splash, then the main menu with the given bot level and autosave, and no hint tours. */
	private static MainActivity menu(int level, boolean autoLoad, Runnable more) {
		// A first start: the sync stores the cards and, in the settings, how many the bots draw from.
		AtomicBoolean cleared = new AtomicBoolean();
		// removeAll reports through a callback, so the flag is polled until it is set.
		new VersionDBService().removeAll(done -> cleared.set(true));
		AppHost.waitUntil("the stored versions cleared", cleared::get);
		Intent next = AppHost.splash(new Intent());
		// The settings are written after the splash has run and before the menu opens. The menu
		// and the game therefore start from these values.
		Settings settings = Settings.getInstance();
		settings.setFraction(1);
		settings.setShowHintMain(false);
		settings.setShowHintGame(false);
		settings.setLevel(level);
		settings.setAutoLoad(autoLoad);
		// more runs before saveAll, so its values are stored with the rest.
		more.run();
		settings.saveAll();
		return AppHost.open(next);
	}

	private static MainActivity menu(int level, boolean autoLoad) {
		return menu(level, autoLoad, () -> { });
	}

	/** Start, the information screen, both hands set (the given card first in the player's), Next. */
	private static GameActivity game(MainActivity main, int first) {
		// Slots 0 to 4 are the player's hand and 5 to 9 the bot's. They are overwritten on the
		// information screen before Next, so the game starts from these ten cards.
		main.findViewById(R.id.bStart).performClick();
		AppHost.idleFor(500);
		GameActivity game = info(shadowOf(main).getNextStartedActivity());
		GameUtil.getInstance().addItemAtlas(0, AtlasCards.getInstance().getCard(first));
		for (int i = 0; i < PLAYER_HAND_REST.length; i++) GameUtil.getInstance().addItemAtlas(1 + i, AtlasCards.getInstance().getCard(PLAYER_HAND_REST[i]));
		for (int i = 0; i < BOT_HAND.length; i++) GameUtil.getInstance().addItemAtlas(5 + i, AtlasCards.getInstance().getCard(BOT_HAND[i]));
		next(game);
		return game;
	}

	private static GameActivity info(Intent intent) {
		GameActivity game = AppHost.open(intent);
		// The entry arrives later, and an empty title means it has not loaded yet.
		AppHost.waitUntil("the information entry", () -> ((TextView) game.findViewById(R.id.sprName)).length() > 0);
		return game;
	}

	private static void next(GameActivity game) {
		game.findViewById(R.id.sprNext).performClick();
		AppHost.idleFor(1500);
	}

	/** Start with a save present: the load dialog, answered with the given button. */
	private static Intent answerLoad(MainActivity main, int button) {
		// No activity may start before a button is pressed. The returned intent opens the game,
		// and TAG_AUTO_LOAD in it reflects the answer.
		main.findViewById(R.id.bStart).performClick();
		AppHost.idleFor(500);
		assertNull("asks before starting", shadowOf(main).getNextStartedActivity());
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		dialog.findViewById(button).performClick();
		AppHost.idleFor(500);
		assertFalse(dialog.isShowing());
		return shadowOf(main).getNextStartedActivity();
	}

	/** What the game screen shows: hands, the centre cards, resources, towers, trenches and bonus rows. */
	private static String snapshot(Activity game) {
		StringBuilder out = new StringBuilder();
		for (int slot = 0; slot < 5; slot++) out.append(AppHost.texts(hand(game, slot))).append('|');
		for (int id : new int[] {R.id.buttonTop, R.id.buttonEnemy, R.id.buttonBack, R.id.playerRes, R.id.enemyRes,
				R.id.playerTower, R.id.enemyTower, R.id.playerRov, R.id.enemyRow}) {
			out.append(AppHost.texts(game.findViewById(id))).append('|');
		}
		for (int i = 0; i < 10; i++) out.append(GameUtil.getInstance().getCard(i).getIntrandOld()).append(' ');
		for (int i = 0; i < 9; i++) {
			out.append(GameUtil.getInstance().getBonusPl(i).getIntrandOld()).append('/').append(GameUtil.getInstance().getBonusEn(i).getIntrandOld()).append(' ');
		}
		return out.toString();
	}

	/**
	 * readAll hands its list to a callback. The flag is set after the list has been copied into
	 * out, so the wait ends only once out is filled.
	 */
	private static <T> List<T> read(BaseDBService<T> service) {
		List<T> out = new ArrayList<>();
		AtomicBoolean done = new AtomicBoolean();
		service.readAll(list -> {
			out.addAll(list);
			done.set(true);
		});
		AppHost.waitUntil("the store", done::get);
		return out;
	}

	/** A bonus row as the drawer's list shows it, scrolled into view. */
	private static View row(ListView list, int position) {
		// After the looper runs, the row's child index is its position minus the first visible
		// position. For example, position 6 with position 2 first visible is child 4.
		list.setSelection(position);
		AppHost.idleFor(100);
		return list.getChildAt(position - list.getFirstVisiblePosition());
	}

	/** Runs the looper and draws the screen as the display would, so that the drawers slide. */
	private static void frames(Activity activity, long millis) {
		// A 1x1 bitmap is enough to run the views' draw pass. 1000 ms gives 63 steps of 16 ms, at
		// t = 0, 16, and so on up to 992.
		Canvas canvas = new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
		for (long t = 0; t < millis; t += 16) {
			AppHost.idleFor(16);
			activity.getWindow().getDecorView().draw(canvas);
		}
	}

	private static CardItemView hand(Activity game, int slot) {
		int[] ids = {R.id.button1, R.id.button2, R.id.button3, R.id.button4, R.id.button5};
		return game.findViewById(ids[slot]);
	}

	private static void touch(View view, int action, float y) {
		long t = SystemClock.uptimeMillis();
		// x is fixed at 10 and meta state at 0, and the down time equals the event time.
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 10, y, 0));
	}

	/** A swipe on a hand card as its touch listener reads it: y relative to the card, negative above it. */
	private static void swipe(View card, float fromY, float toY) {
		touch(card, MotionEvent.ACTION_DOWN, fromY);
		AppHost.idleFor(100);
		// Only the y of the up event differs: the tests use -60 to play a card and 130 to discard
		// it.
		touch(card, MotionEvent.ACTION_UP, toY);
		AppHost.idleFor(1000);
	}

	/** The listener times the hold with the wall clock, so the hold really lasts. */
	private static void hold(View card) {
		// Down and up land at the same y of 20, so the release moves nothing; 650 ms of real time
		// passes between them.
		touch(card, MotionEvent.ACTION_DOWN, 20);
		try {
			Thread.sleep(650);
		} catch (InterruptedException e) {
			throw new AssertionError(e);
		}
		touch(card, MotionEvent.ACTION_UP, 20);
		AppHost.idleFor(100);
	}
}
