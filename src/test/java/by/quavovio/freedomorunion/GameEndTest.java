/*
 * Plays single games from the main menu and checks how they end. The checks cover the result
 * dialog and its running stats, the exit dialog's sound and animation switches, the game snapshot
 * the bot's moves send to the server, and the first-game hint tour. mainMenu gives each test a new
 * device id and settings past the first run, then startGame opens a game through its information
 * screen. playTurn plays the first active card or discards one, then idles for the bot's answer,
 * and playToTheEnd repeats this until a result dialog appears. mainMenu, loadTheAtlas and
 * startGame are static and package-visible.
 */
package by.quavovio.freedomorunion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.net.ConnectivityManager;
import android.provider.Settings.Secure;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.UUID;

import by.quavovio.freedomorunion.activity.GameActivity;
import by.quavovio.freedomorunion.activity.MainActivity;
import by.quavovio.freedomorunion.model.CardModel;
import by.quavovio.freedomorunion.util.Settings;
import by.quavovio.freedomorunion.util.game.AtlasCards;
import by.quavovio.freedomorunion.util.game.GameUtil;
import by.quavovio.freedomorunion.util.system.SoundService;
import by.quavovio.freedomorunion.views.CardItemView;

@RunWith(RobolectricTestRunner.class)
public class GameEndTest {

	/**
	 * View ids of the five hand slots, in slot order.
	 */
	private static final int[] HAND = {R.id.button1, R.id.button2, R.id.button3, R.id.button4, R.id.button5};

	@Test
	public void gamesPlayedToTheEndAddUpInTheWinnerDialogAndCloseToTheMenu() {
		MainActivity main = mainMenu(false);
		int wins = 0;
		int losses = 0;
		int draws = 0;
		// Two games in one run, so the dialog's counts can be seen to add up.
		for (int played = 1; played <= 2; played++) {
			GameActivity game = startGame(main);
			Dialog dialog = playToTheEnd(game);
			GameUtil util = GameUtil.getInstance();
			int player = util.getTowerPlayer().getLevelValue();
			int enemy = util.getTowerEnemy().getLevelValue();
			int max = util.getTowerMax();
			// It is a draw when both towers are at or below 0, or both at or above max. With max
			// 100, player 0 and enemy -3 is a draw, while player 100 and enemy 40 is a win.
			boolean draw = player <= 0 && enemy <= 0 || player >= max && enemy >= max;
			boolean won = !draw && (enemy <= 0 || player >= max);
			// Every other end has to be a loss: the player's tower at or below 0, or the enemy's
			// at or above max.
			assertTrue(player + "/" + enemy, draw || won || player <= 0 || enemy >= max);
			draws += draw ? 1 : 0;
			wins += won ? 1 : 0;
			losses += draw || won ? 0 : 1;
			assertEquals(game.getString(draw ? R.string.gamecontstr : won ? R.string.gamewinstr : R.string.gameoverstr),
					AppHost.text(dialog, R.id.textWinLosTitle));
			// Single games count on the left, network games on the right.
			assertEquals(played + "/0", AppHost.text(dialog, R.id.txGameOnlyNet));
			assertEquals(wins + "/0", AppHost.text(dialog, R.id.txGameWinNet));
			assertEquals(losses + "/0", AppHost.text(dialog, R.id.txGameLoseNet));
			assertEquals(draws + "/0", AppHost.text(dialog, R.id.txGameLoseWinNet));

			// Back closes the first, the close button the second: the next game still gets its dialog.
			if (played == 1) {
				dialog.onBackPressed();
			} else {
				dialog.findViewById(R.id.btnClose).performClick();
			}
			AppHost.idleFor(1000);
			assertTrue(game.isFinishing());
			assertFalse(main.isFinishing());
		}
	}

	@Test
	public void backOpensTheExitDialogWhoseSwitchesApplyAndExitLeavesTheGame() {
		GameActivity game = startGame(mainMenu(false));
		View tower = game.findViewById(R.id.playerTower).findViewById(R.id.imgBack);
		// With animation on, the tower background is animated.
		assertTrue(tower.getBackground() instanceof AnimationDrawable);
		// Cleared so that the next started service comes from the sound switch.
		shadowOf(game).clearStartedServices();

		game.onBackPressed();
		AppHost.idleFor(500);
		Dialog dialog = ShadowDialog.getLatestDialog();
		CheckBox sound = dialog.findViewById(R.id.chbSound);
		CheckBox anim = dialog.findViewById(R.id.chbAnimation);
		assertFalse(sound.isChecked());
		assertTrue(anim.isChecked());

		sound.performClick();
		Intent music = shadowOf(game).getNextStartedService();
		assertEquals(SoundService.class.getName(), music.getComponent().getClassName());
		// The sound switch starts SoundService with isStartStop 1.
		assertEquals(1, music.getIntExtra("isStartStop", 0));
		anim.performClick();
		AppHost.idleFor(500);
		assertFalse(tower.getBackground() instanceof AnimationDrawable);
		// restore reloads the saved settings, so the checks see what the switches stored.
		Settings.getInstance().restore();
		assertTrue(Settings.getInstance().isSound());
		assertFalse(Settings.getInstance().isAnim());
		assertFalse(game.isFinishing());

		dialog.findViewById(R.id.btnOK).performClick();
		AppHost.idleFor(1000);
		assertFalse(dialog.isShowing());
		// OK stops the sound service, closes the dialog and finishes the game.
		assertEquals(SoundService.class.getName(), shadowOf(game).getNextStoppedService().getComponent().getClassName());
		assertTrue(game.isFinishing());
	}

	@Test
	public void eachBotMoveSendsTheGameSnapshotWhenOnline() {
		GameActivity game = startGame(mainMenu(false));
		GameUtil util = GameUtil.getInstance();
		boolean checked = false;
		// Up to 600 turns until one turn shows the towers apart; it stops early if a result dialog
		// appears.
		for (int turn = 0; turn < 600 && !checked && AppHost.shownResult() == null; turn++) {
			int before = AppHost.server().offlineTurns().size();
			playTurn(game);
			// A card that plays again keeps the turn: then no bot move follows.
			for (int wait = 0; wait < 40 && AppHost.server().offlineTurns().size() == before; wait++) {
				AppHost.idleFor(50);
				pause(50);
			}
			// Skips turns that ended the game or sent no snapshot.
			if (AppHost.shownResult() != null || AppHost.server().offlineTurns().size() == before) {
				continue;
			}
			pause(200);
			List<JsonObject> sent = AppHost.server().offlineTurns();
			JsonObject params = sent.get(sent.size() - 1).getAsJsonObject("params");
			// The enemy tower grows after the snapshot only by the enemy's tower bonus.
			int enemy = Integer.parseInt(AppHost.text(game.findViewById(R.id.enemyTower), R.id.txtValue));
			// The enemy tower as shown, minus the enemy's tower bonus, with a negative bonus
			// counted as 0: 30 shown with bonus 2 gives 28.
			int grown = enemy - Math.max(util.getBonus().getFortEnemy(), 0);
			int player = params.get("tower").getAsInt();
			// Only a turn where the sent player tower matches neither candidate tells the two
			// fields apart, so tower_enemy can't be confused with tower.
			if (player != enemy && player != grown) {
				int sentEnemy = params.get("tower_enemy").getAsInt();
				assertTrue(sentEnemy + " for " + grown + ".." + enemy, sentEnemy == enemy || sentEnemy == grown);
				checked = true;
			}
		}
		assertTrue("no turn with towers apart", checked);

		// Offline the bot still answers, but nothing is sent.
		shadowOf(game.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
		int before = AppHost.server().offlineTurns().size();
		// The bot's answer is detected when getCardEnemy returns a different object.
		CardModel answer = util.getCardEnemy();
		for (int turn = 0; turn < 10 && answer == util.getCardEnemy() && AppHost.shownResult() == null; turn++) {
			playTurn(game);
		}
		pause(500);
		// No snapshot was sent while offline.
		assertEquals(before, AppHost.server().offlineTurns().size());
	}

	@Test
	public void theFirstGameTakesTheHintTourOnce() {
		MainActivity main = mainMenu(true);
		GameActivity game = startGame(main);
		View root = game.getWindow().getDecorView();
		CardItemView card = game.findViewById(R.id.button3);
		// The hints in the order the tour shows them.
		int[] tour = {R.string.game_content_avatar, R.string.game_content_res, R.string.game_content_money,
				R.string.game_content_industr, R.string.game_content_units, R.string.game_content_money_all,
				R.string.game_content_money_rud, R.string.game_content_money_bonus, R.string.game_content_tower_user,
				R.string.game_content_row_user, R.string.game_content_cards, R.string.game_content_avatar_enemy,
				R.string.game_content_tower_enemy, R.string.game_content_row_enemy, R.string.game_content_res_enemy,
				R.string.game_content_turn, R.string.game_content_turn_end};
		for (int hint : tour) {
			View shown = find(root, game.getString(hint));
			assertNotNull(game.getString(hint), shown);
			if (hint == tour[0]) {
				// While the tour runs the cards stay in the hand.
				CardModel held = card.getModel();
				for (int id : HAND) {
					AppHost.swipe(game.findViewById(id), 10, -200);
				}
				AppHost.idleFor(3000);
				assertSame(held, card.getModel());
				assertTrue(GameUtil.getInstance().isWhoTurn());
			}
			// Climbs to the nearest ancestor that has a click listener, because the hint's text
			// view may not take clicks itself.
			while (!shown.hasOnClickListeners()) {
				shown = (View) shown.getParent();
			}
			shown.performClick();
			AppHost.idleFor(1000);
		}
		// After the last hint the tour is gone, and its seen state is saved.
		assertNull(find(root, game.getString(R.string.game_content_avatar)));
		Settings.getInstance().restore();
		assertFalse(Settings.getInstance().isShowHintGame());

		// Exits through the dialog's OK, then starts a second game, which must not show the tour.
		game.onBackPressed();
		AppHost.idleFor(500);
		ShadowDialog.getLatestDialog().findViewById(R.id.btnOK).performClick();
		AppHost.idleFor(1000);
		GameActivity second = startGame(main);
		assertNull(find(second.getWindow().getDecorView(), second.getString(R.string.game_content_avatar)));
	}

	/**
	 * The main menu of a user past the first run (fraction chosen, menu tour seen, autosave off), on a device
	 * of its own, so that its local stats start from nothing.
	 */
	static MainActivity mainMenu(boolean gameHints) {
		// A new random ANDROID_ID is written before the splash runs.
		Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Secure.ANDROID_ID,
				UUID.randomUUID().toString());
		Settings settings = Settings.getInstance();
		settings.setFraction(Settings.Default.SOUTH);
		settings.setShowHintMain(false);
		settings.setShowHintGame(gameHints);
		settings.setAutoLoad(false);
		settings.saveAll();
		// The splash runs first; the atlas is loaded before the menu opens.
		Intent menu = AppHost.splash(new Intent());
		loadTheAtlas();
		return AppHost.open(menu);
	}

	/**
	 * Loads both maps of the card atlas from the store anew: a load another test started may have been
	 * dropped with its main looper, and an empty map makes AtlasCards reload at the moment it reads.
	 */
	static void loadTheAtlas() {
		AtlasCards atlas = AtlasCards.getInstance();
		atlas.reloadAtlas();
		// Waits until getList(8) is not empty, then pauses in real time and idles, so the loads
		// still running can complete.
		AppHost.waitUntil("the card atlas", () -> !atlas.getList(8).isEmpty());
		pause(300);
		AppHost.idleFor(100);
	}

	/** Start on the menu, then Next on the information screen. */
	static GameActivity startGame(MainActivity main) {
		GameActivity game = AppHost.tapOpen(main, R.id.bStart);
		// The information screen counts as loaded once sprName shows text.
		AppHost.waitUntil("the information screen", () -> AppHost.text(game.getWindow().getDecorView(), R.id.sprName).length() > 0);
		game.findViewById(R.id.sprNext).performClick();
		AppHost.idleFor(3000);
		return game;
	}

	/** Plays the first playable card of the hand, or discards the first card, and lets the bot answer. */
	private static void playTurn(GameActivity game) {
		for (int id : HAND) {
			CardItemView card = game.findViewById(id);
			if (card.isActive()) {
				// Swiping by -200 plays the card, and 5 seconds of idling let the bot answer.
				AppHost.swipe(card, 10, -200);
				AppHost.idleFor(5000);
				return;
			}
		}
		// With no active card, the first slot is discarded by swiping down.
		AppHost.swipe(game.findViewById(R.id.button1), 10, 200);
		AppHost.idleFor(5000);
	}

	private static Dialog playToTheEnd(GameActivity game) {
		for (int turn = 0; turn < 600; turn++) {
			// The check comes before each turn, so a game that is already over returns at once.
			Dialog dialog = AppHost.shownResult();
			if (dialog != null) {
				return dialog;
			}
			playTurn(game);
		}
		// fail throws, so the return after it never runs.
		fail("no end after 600 turns");
		return null;
	}

	/** Real time, for the requests in flight to reach the server stand-in. */
	private static void pause(long millis) {
		try {
			Thread.sleep(millis);
		} catch (InterruptedException e) {
			// Sets the interrupt flag again so callers can still see it.
			Thread.currentThread().interrupt();
		}
	}

	/** The shown text view that holds the text, if any. */
	private static View find(View view, String text) {
		// Hidden subtrees are skipped, so a hint that is gone gives null; the search is depth
		// first, and the first match wins.
		if (view.getVisibility() != View.VISIBLE) {
			return null;
		}
		if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
			return view;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				View found = find(((ViewGroup) view).getChildAt(i), text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}
}
