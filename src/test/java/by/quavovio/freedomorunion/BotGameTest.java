/*
 * Plays a game against the server's bot under Robolectric and checks each outcome against what the
 * server itself reports, not only against what the screen shows. startBotGame fills the gameUtil,
 * game and name fields, and every helper reads them, so each test calls it first. Helpers read the
 * five hand views and query the server for game info, the move list and user stats. turn sends
 * moves as if they came from another device. playAndWait and playableSlot move the game on one
 * turn at a time and wait for the bot's answer, so later assertions see a settled state.
 */
package by.quavovio.freedomorunion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.ListView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

import by.quavovio.freedomorunion.activity.AuthActivity;
import by.quavovio.freedomorunion.activity.CreateGameActivity;
import by.quavovio.freedomorunion.activity.GameActivity;
import by.quavovio.freedomorunion.fragments.GameBotFragment;
import by.quavovio.freedomorunion.fragments.InformationFragment;
import by.quavovio.freedomorunion.util.DialogUtil;
import by.quavovio.freedomorunion.util.Settings;
import by.quavovio.freedomorunion.util.game.GameUtil;
import by.quavovio.freedomorunion.views.CardItemView;

/** A game against the server's bot, from the Battles tab through its information screen to its end. */
@RunWith(RobolectricTestRunner.class)
public class BotGameTest {

	/**
	 * These three fields are set by startBotGame at the start of each test, and hand(), fragment()
	 * and the assertions read them.
	 */
	private GameUtil gameUtil;
	private GameActivity game;
	private String name;

	@Test
	public void cardsGoThroughTheServerTheBotAnswersAndExitResigns() {
		startBotGame();
		// The server's game info: the first five atlas entries are the player's hand in slot
		// order, and entries 5 to 9 are the bot's.
		JsonObject info = info();
		assertEquals(name, gameUtil.getNamePlayer());
		assertEquals(info.getAsJsonObject("game").getAsJsonObject("child").get("name").getAsString(), gameUtil.getNameEnemy());
		for (int i = 0; i < 5; i++) {
			assertEquals(info.getAsJsonArray("atlas").get(i).getAsInt(), hand()[i].getModel().getIntrandOld());
		}
		// A plain card is needed so the turn ends after this one move: the move at index before is
		// then the player's card, and the newest move is the bot's answer.
		int slot = playableSlot(true);
		int card = hand()[slot].getModel().getIntrandOld();
		// Moves come oldest first, so the count taken before playing is the index the player's
		// move will get.
		int before = moves().size();
		playAndWait(slot, true);

		JsonArray moves = moves();
		JsonObject mine = moves.get(before).getAsJsonObject();
		JsonObject bot = moves.get(moves.size() - 1).getAsJsonObject();
		assertEquals(card, mine.get("card").getAsInt());
		assertFalse(mine.get("bot").getAsBoolean());
		assertTrue(bot.get("bot").getAsBoolean());
		// The played slot is refilled with the card the server recorded as card_new for this move.
		assertEquals(mine.get("card_new").getAsInt(), hand()[slot].getModel().getIntrandOld());
		assertEquals(bot.get("card").getAsInt(), ((CardItemView) game.findViewById(R.id.buttonEnemy)).getModel().getIntrandOld());

		// Back opens the exit dialog, and its OK button resigns the game.
		game.onBackPressed();
		AppHost.runFor(300);
		ShadowDialog.getLatestDialog().findViewById(R.id.btnOK).performClick();
		Dialog result = AppHost.resultDialog();
		assertEquals(game.getString(R.string.gameoverstr), AppHost.text(result, R.id.textWinLosTitle));
		assertEquals(game.getString(R.string.you_have_surrendered), AppHost.text(result, R.id.textWinLoseMain));
		// A fresh user who resigned has 0 single games and 1 network game, and that one network
		// game is lost.
		assertEquals("0/1", AppHost.text(result, R.id.txGameOnlyNet));
		assertEquals("0/1", AppHost.text(result, R.id.txGameLoseNet));
		assertEquals(1, userInfo().get("game_lose").getAsInt());
		// Resigning clears the stored game id.
		assertNull(Settings.getInstance().getGameId());
		result.findViewById(R.id.btnClose).performClick();
		AppHost.runUntil("the game screen to close", game::isFinishing);
	}

	@Test
	public void theTurnTimerRunningOutLosesTheGame() {
		startBotGame();
		// Moves the clock on with no move made, enough for the turn timer to run out, so the game
		// is lost by time.
		ShadowSystemClock.advanceBy(Duration.ofSeconds(661));
		Dialog result = AppHost.resultDialog();
		assertEquals(game.getString(R.string.gameoverstr), AppHost.text(result, R.id.textWinLosTitle));
		assertEquals(game.getString(R.string.gamewinstr_time), AppHost.text(result, R.id.textWinLoseMain));
		assertEquals("0/1", AppHost.text(result, R.id.txGameLoseNet));
		assertEquals(1, userInfo().get("game_lose").getAsInt());
		result.findViewById(R.id.btnClose).performClick();
		AppHost.runUntil("the game screen to close", game::isFinishing);
	}

	@Test
	public void aRemovedBonusReachesTheServerAlsoAfterAFailedTry() {
		startBotGame();
		// Plays up to 15 turns until a bonus appears. Each turn takes the last active card whose
		// getBack_image is 3 or less, and otherwise the first active card. When no card is active,
		// slot is -1, so card 0 is discarded: Math.max(-1, 0) gives slot 0, and play is false.
		for (int turn = 0; turn < 15 && bonusSlot() < 0; turn++) {
			int slot = activeCard(false);
			for (int i = 0; i < 5; i++) {
				if (hand()[i].isActive() && hand()[i].getModel().getBack_image() <= 3) {
					slot = i;
				}
			}
			playAndWait(Math.max(slot, 0), slot >= 0);
		}
		int position = bonusSlot();
		// The bonus's card number, to compare later with the removal move the server records.
		int card = gameUtil.getBonusPl().get(position).getIntrandOld();
		// Opening the bonus list, scrolling to the row and tapping it brings up that row's remove
		// button.
		game.findViewById(R.id.playerBonus).performClick();
		AppHost.runFor(500);
		ListView bonuses = game.findViewById(R.id.bonusPlayer);
		bonuses.setSelection(position);
		AppHost.runFor(300);
		// getChildAt takes an index among the visible rows, so the first visible position is
		// subtracted: position 4 with row 2 as the first visible row gives child 2.
		View row = bonuses.getChildAt(position - bonuses.getFirstVisiblePosition());
		row.findViewById(R.id.rlMain).performClick();
		// With the server down, the first removal request fails; the finally block brings the
		// server back even if the click throws, so the retry and later queries can reach it.
		AppHost.server().down(true);
		try {
			row.findViewById(R.id.btnRemove).performClick();
			AppHost.runFor(1000);
		} finally {
			AppHost.server().down(false);
		}
		// The failed try shows the wait-for-network toast.
		assertEquals(game.getString(R.string.error_lan_wait), AppHost.text(game, R.id.txtToast));
		// Six seconds for the app to try again with the server up. The server then records the
		// removal as escape 2 with the bonus's card, and the slot reads -1.
		AppHost.runFor(6000);
		JsonArray moves = moves();
		JsonObject removed = moves.get(moves.size() - 1).getAsJsonObject();
		assertEquals(2, removed.get("escape").getAsInt());
		assertEquals(card, removed.get("card").getAsInt());
		assertEquals(-1, gameUtil.getBonusPl().get(position).getIntrandOld());
		// with the removal through, the turn timer runs again
		ShadowSystemClock.advanceBy(Duration.ofSeconds(661));
		assertEquals(game.getString(R.string.gamewinstr_time), AppHost.text(AppHost.resultDialog(), R.id.textWinLoseMain));
	}

	@Test
	public void aHandTheServerDoesNotHoldIsSyncedAgain() {
		startBotGame();
		int slot = playableSlot(false);
		int count = info().get("turn_count").getAsInt();
		JsonArray atlas = info().getAsJsonArray("atlas");
		// the game went on elsewhere: this card and one of the bot's were discarded there
		turn(hand()[slot].getModel().getIntrandOld(), 1, 0);
		turn(atlas.get(5).getAsInt(), 1, 1);
		// Playing a card the server no longer holds sends the app back to the information screen,
		// not to a toast.
		AppHost.swipe(hand()[slot], 20, -60);
		AppHost.runUntil("the information screen", () -> fragment() instanceof InformationFragment);
		AppHost.runFor(6000);
		assertEquals("", AppHost.text(game, R.id.txtToast));
		// Only the two moves made elsewhere count; the app's play of the stale card adds no turn.
		assertEquals(count + 2, info().get("turn_count").getAsInt());
		next();
		atlas = info().getAsJsonArray("atlas");
		for (int i = 0; i < 5; i++) {
			assertEquals(atlas.get(i).getAsInt(), hand()[i].getModel().getIntrandOld());
		}
		// After syncing, the hand matches the server's atlas, and the player has the turn.
		assertTrue(gameUtil.isWhoTurn());

		// the bot's hand as the server holds it no longer has the cards the app's bot chooses from
		for (int i = 5; i < 10; i++) {
			turn(atlas.get(i).getAsInt(), 1, 1);
		}
		int slotNow = playableSlot(true);
		// The server's atlas just before the play; the bot's answer has to come from its entries 5
		// to 9.
		JsonArray held = info().getAsJsonArray("atlas");
		playAndWait(slotNow, true);
		JsonArray moves = moves();
		JsonObject bot = moves.get(moves.size() - 1).getAsJsonObject();
		assertTrue(bot.get("bot").getAsBoolean());
		boolean fromHeld = false;
		// The check passes if the bot's card equals any of the five cards the server held for the
		// bot.
		for (int i = 5; i < 10; i++) {
			fromHeld |= held.get(i).getAsInt() == bot.get("card").getAsInt();
		}
		assertTrue(fromHeld);
	}

	@Test
	public void stocksTheServerCountsOtherwiseAreCorrected() {
		startBotGame();
		int slot = playableSlot(false);
		int count = info().get("turn_count").getAsInt();
		// The server now holds stocks of 0, 0, 0 for the player and 9, 8, 7 for the enemy; the
		// next play lets the app see the mismatch.
		AppHost.server().recount(Settings.getInstance().getGameId(), new int[] {0, 0, 0}, new int[] {9, 8, 7});
		AppHost.swipe(hand()[slot], 20, -60);
		AppHost.runUntil("the information screen", () -> fragment() instanceof InformationFragment);
		// The turn count is unchanged, so the play was not counted.
		assertEquals(count, info().get("turn_count").getAsInt());
		next();
		View player = game.findViewById(R.id.playerRes);
		View enemy = game.findViewById(R.id.enemyRes);
		// The three stock fields are read in the order money, zavod, units.
		assertEquals("0 0 0", AppHost.text(player, R.id.txtInMoney) + " " + AppHost.text(player, R.id.txtInZavod) + " " + AppHost.text(player, R.id.txtInUnits));
		assertEquals("9 8 7", AppHost.text(enemy, R.id.txtInMoney) + " " + AppHost.text(enemy, R.id.txtInZavod) + " " + AppHost.text(enemy, R.id.txtInUnits));
	}

	/** Signed in, a game against the server's bot created from the Battles tab, its information screen, Next. */
	private void startBotGame() {
		// The last six digits of the clock make a new user for each test, so stats start from
		// nothing: nanoTime 123456789012 gives G789012.
		name = "G" + System.nanoTime() % 1000000;
		AuthActivity hub = AppHost.signInByEmail(name + "@example.com", name);
		gameUtil = GameUtil.getInstance();
		// Hints are turned off so the tours don't cover the form or the game screen.
		Settings.getInstance().setShowHintCreateGame(false);
		Settings.getInstance().setShowHintGame(false);
		Settings.getInstance().saveAll();
		try {
			// a result dialog another test left open would keep this game's from showing
			java.lang.reflect.Field shown = DialogUtil.class.getDeclaredField("endGameDialog");
			shown.setAccessible(true);
			// The field is static, so the target passed to set is null.
			shown.set(null, null);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
		hub.findViewById(R.id.btnAdd).performClick();
		ShadowActivity.IntentForResult started = AppHost.startedForResult(hub);
		// Takes the form's intent off the queue, so a later getNextStartedActivity returns the
		// game's intent.
		shadowOf(hub).getNextStartedActivity();
		CreateGameActivity form = AppHost.open(started.intent);
		// Switches the form to a game against the bot.
		form.findViewById(R.id.txtMode).performClick();
		form.findViewById(R.id.btnCreate).performClick();
		AppHost.runUntil("the bot game created", form::isFinishing);
		// Hands the form's result back to the hub, as the system would, so the hub starts the
		// game.
		shadowOf(hub).receiveResult(started.intent, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
		AppHost.runFor(500);
		game = AppHost.open(shadowOf(hub).getNextStartedActivity());
		next();
	}

	/** Next on the information screen, once it has loaded the game. */
	private void next() {
		AppHost.runUntil("the information screen", () -> fragment() instanceof InformationFragment
				&& game.findViewById(R.id.sprNext).isEnabled());
		game.findViewById(R.id.sprNext).performClick();
		AppHost.runUntil("the game screen", () -> fragment() instanceof GameBotFragment);
		// A second to let the game screen settle before cards are read.
		AppHost.runFor(1000);
	}

	/** Plays (or discards) the card of the slot and waits until it is the player's turn again. */
	private void playAndWait(int slot, boolean play) {
		// The turn count before the move; waiting for it to grow shows that the server took the
		// move.
		int before = info().get("turn_count").getAsInt();
		// A swipe up by 60 plays the card, and a swipe down by 160 discards it.
		AppHost.swipe(hand()[slot], 20, play ? -60 : 160);
		AppHost.runUntil("the turn sent", () -> info().get("turn_count").getAsInt() > before);
		AppHost.runFor(500);
		// The turn is back and cards are unblocked only once the bot's answer has been shown.
		AppHost.runUntil("the player's turn", () -> gameUtil.isWhoTurn() && !gameUtil.isBlockCard());
		AppHost.runFor(2000);
	}

	/**
	 * A slot whose card can be played (plain: one that neither plays again nor replaces cards); while there is none,
	 * the first card is discarded, a turn the bot answers.
	 */
	private int playableSlot(boolean plain) {
		// Each discard is answered by the bot and deals a new card, until some slot qualifies.
		while (activeCard(plain) < 0) {
			playAndWait(0, false);
		}
		return activeCard(plain);
	}

	/**
	 * Returns the first active slot, or -1 if none is active. With plain set, both again and
	 * escape must be 0, so an active card with again 1 is skipped.
	 */
	private int activeCard(boolean plain) {
		for (int i = 0; i < 5; i++) {
			if (hand()[i].isActive() && (!plain || hand()[i].getModel().getAgain() == 0 && hand()[i].getModel().getEscape() == 0)) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * Returns the first of the nine bonus places that holds a card number above 0, or -1. Null
	 * places and removed ones, which read -1, count as empty.
	 */
	private int bonusSlot() {
		for (int i = 0; i < 9; i++) {
			if (gameUtil.getBonusPl().get(i) != null && gameUtil.getBonusPl().get(i).getIntrandOld() > 0) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * Builds the array fresh on each call, so it always reflects the views the game shows now.
	 */
	private CardItemView[] hand() {
		return new CardItemView[] {game.findViewById(R.id.button1), game.findViewById(R.id.button2),
				game.findViewById(R.id.button3), game.findViewById(R.id.button4), game.findViewById(R.id.button5)};
	}

	private androidx.fragment.app.Fragment fragment() {
		return game.getSupportFragmentManager().findFragmentById(R.id.content);
	}

	/** The same player's move in this game sent from elsewhere, as the app sends it (game/turnCard). */
	private static void turn(int card, int escape, int bot) {
		AppHost.turn(Settings.getInstance().getAuth(), Settings.getInstance().getGameId(), card, escape, bot);
	}

	/**
	 * The signed-in user's view of the current game from the server: turn_count, atlas and the
	 * game with its child.
	 */
	private static JsonObject info() {
		return AppHost.serverCall("GET", "game/getGameInfo?uuid=" + Settings.getInstance().getAuth() + "&id_game="
				+ Settings.getInstance().getGameId(), null).getAsJsonObject("data");
	}

	/** Every move of the game the server recorded, oldest first. */
	private static JsonArray moves() {
		return AppHost.serverCall("GET", "game/getTurnsEnemy?id_gamer=-&time=0&id_game="
				+ Settings.getInstance().getGameId(), null).getAsJsonObject("data").getAsJsonArray("turns");
	}

	/**
	 * The signed-in user's stats as the server holds them, such as game_lose.
	 */
	private static JsonObject userInfo() {
		return AppHost.serverCall("GET", "user/getUserInfo?id=" + Settings.getInstance().getPublicId(), null)
				.getAsJsonObject("data");
	}
}
