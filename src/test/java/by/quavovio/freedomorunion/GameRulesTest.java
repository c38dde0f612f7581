package by.quavovio.freedomorunion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import by.quavovio.freedomorunion.activity.GameActivity;
import by.quavovio.freedomorunion.activity.MainActivity;
import by.quavovio.freedomorunion.intelegent.EnemyDefender;
import by.quavovio.freedomorunion.intelegent.EnemyDestroyer;
import by.quavovio.freedomorunion.model.BonusViewsModel;
import by.quavovio.freedomorunion.model.CardModel;
import by.quavovio.freedomorunion.model.ResModel;
import by.quavovio.freedomorunion.model.TowerRovModel;
import by.quavovio.freedomorunion.util.Settings;
import by.quavovio.freedomorunion.util.game.AtlasCards;
import by.quavovio.freedomorunion.util.game.GameUtil;

/**
 * The card rules of GameUtil and the bots' choices, on the cards the splash sync stores (ids of
 * gameserver/data.json, described where used), and the end of a game on the game screen.
 */
@RunWith(RobolectricTestRunner.class)
public class GameRulesTest {

	private final Settings settings = Settings.getInstance();
	private GameUtil util;
	private AtlasCards atlas;
	private ResModel player;
	private ResModel enemy;
	private final List<CardModel> played = new ArrayList<>();
	private final List<CardModel> discarded = new ArrayList<>();

	@Before
	public void loadTheCards() {
		AppHost.splash(new Intent());
		GameEndTest.loadTheAtlas();
		atlas = AtlasCards.getInstance();
		util = GameUtil.getInstance();
		settings.setFraction(Settings.Default.NORTH);
	}

	@Test
	public void playedCardsPayTheirCostAndTurnsAddTheProduction() {
		board(10);
		// Bank Charter: money production +1 for 8 money.
		util.turnCard(card(99), true, Settings.Default.SOUTH);
		assertEquals(2, player.getMoneyIn());
		assertEquals(2, player.getMoney());
		util.turnCard(card(99), true, Settings.Default.SOUTH);
		assertEquals("a cost above the stock empties it", 0, player.getMoneyIn());
		assertEquals(3, player.getMoney());

		util.upResourse(true);
		assertEquals(3, player.getMoneyIn());
		assertEquals(11, player.getZavodIn());
		assertEquals(10, enemy.getMoneyIn());
		util.upResourse(false);
		assertEquals(11, enemy.getMoneyIn());

		// Naval Blockade, played by the bot: the player's money -4, for 3 industry.
		util.turnCard(card(111), false, Settings.Default.SOUTH);
		assertEquals(0, player.getMoneyIn());
		assertEquals(8, enemy.getZavodIn());

		// Smuggling: the money production rises to the other side's, for 4 industry.
		enemy.setMoney(5);
		util.turnCard(card(117), true, Settings.Default.SOUTH);
		assertEquals(5, player.getMoney());
		assertEquals(7, player.getZavodIn());

		// A negative production with its bonus takes nothing from the stock.
		player.setMoneyIn(4);
		util.getBonus().setMoney(-6);
		util.upResourse(true);
		assertEquals(4, player.getMoneyIn());
	}

	@Test
	public void attacksBreakTheTrenchBeforeTheFortressAndBuildingRaisesThem() {
		board(30);
		// First Bull Run: fortress +3; Wilson's Creek: trench +5.
		util.turnCard(card(131), true, Settings.Default.SOUTH);
		util.turnCard(card(132), true, Settings.Default.SOUTH);
		assertEquals(23, util.getTowerPlayer().getLevelValue());
		assertEquals(20, util.getRovPlayer().getLevelValue());

		// Abatis: attack 9 on a trench of 4 takes the trench and 5 of the fortress.
		util.getRovEnemy().setLevelValue(4);
		util.turnCard(card(185), true, Settings.Default.SOUTH);
		assertEquals(0, util.getRovEnemy().getLevelValue());
		assertEquals(15, util.getTowerEnemy().getLevelValue());

		// Fredericksburg: enemy fortress -5.
		util.turnCard(card(142), true, Settings.Default.SOUTH);
		assertEquals(10, util.getTowerEnemy().getLevelValue());

		// Artillery Barrage: enemy trench -3 stops at 0, then attack 3 on the fortress.
		util.getRovEnemy().setLevelValue(1);
		util.turnCard(card(178), true, Settings.Default.SOUTH);
		assertEquals(0, util.getRovEnemy().getLevelRealValue());
		assertEquals(7, util.getTowerEnemy().getLevelValue());

		// Winchester (a southern battle, attack 6) hits harder for the South only.
		util.getRovEnemy().setLevelValue(10);
		util.turnCard(card(135), true, Settings.Default.SOUTH);
		assertEquals(4, util.getRovEnemy().getLevelValue());
		settings.setFraction(Settings.Default.SOUTH);
		util.turnCard(card(135), true, Settings.Default.NORTH);
		assertEquals(0, util.getRovEnemy().getLevelValue());
		assertEquals(4, util.getTowerEnemy().getLevelValue());

		// The bot's northern battle Malvern Hill (attack 6) with the bot on the North side.
		util.turnCard(card(157), false, Settings.Default.NORTH);
		assertEquals(13, util.getRovPlayer().getLevelValue());
	}

	@Test
	public void bonusCardsFillTheirRowGiveEachTurnAndComeOffWhenRemoved() {
		board(10);
		// Officer 3: each turn money +1 and fortress +1, for 2 money; the turn it is played gives
		// its income at once.
		util.turnCard(card(3), true, Settings.Default.SOUTH);
		assertEquals(3, util.getBonusPl(0).getIntrandOld());
		assertEquals(1, player.getMoneyBonus());
		assertEquals(10, player.getMoneyIn());
		assertEquals(21, util.getTowerPlayer().getLevelValue());
		util.upResourse(true);
		assertEquals(12, player.getMoneyIn());
		assertEquals(22, util.getTowerPlayer().getLevelValue());

		// Officers 6 and 9 fill the row; officer 24 (money +3, fortress +2) pushes out the weakest.
		util.turnCard(card(6), true, Settings.Default.SOUTH);
		util.turnCard(card(9), true, Settings.Default.SOUTH);
		util.turnCard(card(24), true, Settings.Default.SOUTH);
		assertEquals(24, util.getBonusPl(0).getIntrandOld());
		assertEquals(5, util.getBonus().getMoney());
		assertEquals(4, util.getBonus().getFort());
		// Technology 35 (industry +1, attack 1) takes the next row.
		util.turnCard(card(35), true, Settings.Default.SOUTH);
		assertEquals(35, util.getBonusPl(3).getIntrandOld());
		assertEquals(-1, util.getBonus().getAtack());

		// The bot's officer 1 (money +1, attack 1) sits in its own row and strikes each bot turn.
		util.turnCard(card(1), false, Settings.Default.SOUTH);
		assertEquals(1, util.getBonusEn(0).getIntrandOld());
		assertEquals(-1, util.getBonus().getAtackEnemy());
		util.getRovPlayer().setLevelValue(0);
		int tower = util.getTowerPlayer().getLevelValue();
		util.upResourse(false);
		assertEquals(tower - 1, util.getTowerPlayer().getLevelValue());

		util.removeBonus(util.getBonusPl(0), 0);
		assertTrue(util.getBonusPl(0).isEmptyCard());
		assertEquals(2, util.getBonus().getMoney());
		assertEquals(2, player.getMoneyBonus());
		assertEquals(2, util.getBonus().getFort());
		assertTrue(util.isBonusPl(0));
	}

	@Test
	public void cardsOfBackImageFourRemoveOrTakeTheBestEnemyBonus() {
		board(30);
		// The bot's officers 3 (money +1) and 24 (money +3).
		util.turnCard(card(3), false, Settings.Default.SOUTH);
		util.turnCard(card(24), false, Settings.Default.SOUTH);

		// Bribed Aide takes the best enemy officer; the slot it leaves is empty, not missing.
		util.turnCard(card(87), true, Settings.Default.SOUTH);
		assertEquals(24, util.getBonusPl(0).getIntrandOld());
		assertEquals(3, util.getBonus().getMoney());
		assertEquals(1, util.getBonus().getMoneyEnemy());
		CardModel left = util.getBonusEn().get(1);
		assertNotNull(left);
		assertTrue(left.isEmptyCard());
		assertTrue(util.isBonusEn(0));
		util.removeBonusEnemy(card(3));
		assertEquals(0, util.getBonus().getMoneyEnemy());

		// Raid on the Paymaster removes the best enemy officer, Court-Martial two.
		util.turnCard(card(3), false, Settings.Default.SOUTH);
		util.turnCard(card(9), false, Settings.Default.SOUTH);
		util.turnCard(card(12), false, Settings.Default.SOUTH);
		util.turnCard(card(84), true, Settings.Default.SOUTH);
		assertEquals(2, util.getBonus().getMoneyEnemy());
		assertEquals(-1, util.isEqualsBonusEn(card(12)));
		util.turnCard(card(90), true, Settings.Default.SOUTH);
		assertEquals(0, util.getBonus().getMoneyEnemy());
		assertTrue(util.getBonusEn(0).isEmptyCard() && util.getBonusEn(1).isEmptyCard() && util.getBonusEn(2).isEmptyCard());
		assertEquals(3, util.getBonus().getMoney());
	}

	@Test
	public void eachBotPlaysByItsLevelAndDiscardsWhenItMust() {
		// Officer 3 and regiment 60 in a bot's hand with every production at 1: the destroyer
		// builds its troops first, the defender its money.
		botMove(false, 20, null);
		assertEquals(60, played.get(0).getIntrandOld());
		assertEquals(60, util.getBonusEn(6).getIntrandOld());
		botMove(true, 20, null);
		assertEquals(3, played.get(0).getIntrandOld());
		assertEquals(3, util.getBonusEn(0).getIntrandOld());

		for (boolean defender : new boolean[]{false, true}) {
			// After its own Forced March (discard a card, then play again) the bot discards.
			botMove(defender, 20, card(126));
			assertEquals(1, discarded.size());
			assertEquals(20, enemy.getMoneyIn());
			// With nothing affordable it discards too.
			botMove(defender, 0, null);
			assertEquals(1, discarded.size());
			assertTrue(discarded.get(0).isEscape());
		}

		// Troops and industry above 3 but money at 3, with money cards in hand: the destroyer
		// builds no industry that costs money income (Blockade Runner, 52).
		board(20);
		enemy.setUnits(5);
		enemy.setMoney(3);
		enemy.setZavod(5);
		util.addItemAtlas(5, card(1));
		util.addItemAtlas(6, card(52));
		util.initMapType();
		assertFalse(new EnemyDestroyer((model, turn) -> played.add(model), null).isCorrectCardForTurn(2));
	}

	@Test
	public void theGameEndsInADrawBeforeAWinOrALoss() {
		MainActivity main = GameEndTest.mainMenu(false);
		int max = settings.getTowerMax();
		int[][] towers = {{0, 0}, {max, max}, {max, 30}, {30, 0}, {0, 30}, {30, max}};
		int[] results = {R.string.gamecontstr, R.string.gamecontstr, R.string.gamewinstr, R.string.gamewinstr,
				R.string.gameoverstr, R.string.gameoverstr};
		for (int i = 0; i < towers.length; i++) {
			GameActivity game = GameEndTest.startGame(main);
			assertNull(AppHost.shownResult());
			util.getTowerPlayer().setLevelValue(towers[i][0]);
			util.getTowerEnemy().setLevelValue(towers[i][1]);
			AppHost.swipe(game.findViewById(R.id.button1), 10, 200);
			AppHost.waitUntil("the end at " + towers[i][0] + "/" + towers[i][1], () -> AppHost.shownResult() != null);
			Dialog dialog = AppHost.shownResult();
			assertEquals(towers[i][0] + "/" + towers[i][1], game.getString(results[i]),
					AppHost.text(dialog, R.id.textWinLosTitle));
			dialog.findViewById(R.id.btnClose).performClick();
			AppHost.idleFor(1000);
		}
	}

	/**
	 * A bot of the level takes one turn with a hand of officer 3, regiment 60 and three battles, the
	 * given stock and production 1, after the player's card: one card, played or discarded.
	 */
	private void botMove(boolean defender, int stock, CardModel playerCard) {
		board(stock);
		int[] hand = {173, 174, 175, 176, 177, 3, 60, 179, 180, 181};
		for (int i = 0; i < hand.length; i++) {
			util.addItemAtlas(i, card(hand[i]));
		}
		util.setCardEnemy(playerCard);
		played.clear();
		discarded.clear();
		EnemyDestroyer bot = defender
				? new EnemyDefender((model, turn) -> played.add(model), (model, turn) -> discarded.add(model))
				: new EnemyDestroyer((model, turn) -> played.add(model), (model, turn) -> discarded.add(model));
		bot.runTurn();
		assertEquals(played + " " + discarded, 1, played.size() + discarded.size());
	}

	/** A new game on the board: both sides with the stock, production 1, fortress 20, trench 15. */
	private void board(int stock) {
		util.initDefault();
		Context context = RuntimeEnvironment.getApplication();
		util.setViewsPlayer(views(context, true));
		util.setViewsEnemy(views(context, false));
		util.initBonusDefault();
		util.setFractionPlayer(settings.getFraction());
		util.setFractionEnemy(settings.getFractionEnemy());
		player = new ResModel();
		player.setResourse(stock);
		util.setResPlayer(player);
		enemy = new ResModel();
		enemy.setResourse(stock);
		util.setResEnemy(enemy);
		util.setTowerPlayer(level(true, 20));
		util.setTowerEnemy(level(true, 20));
		util.setRovPlayer(level(false, 15));
		util.setRovEnemy(level(false, 15));
		for (int i = 0; i < 10; i++) {
			util.addItemAtlas(i, card(173 + i));
		}
	}

	private static TowerRovModel level(boolean tower, int value) {
		TowerRovModel model = new TowerRovModel(tower);
		model.setLevelValue(value);
		return model;
	}

	private static BonusViewsModel views(Context context, boolean player) {
		BonusViewsModel views = new BonusViewsModel(context, player);
		views.setAtackTx(new TextView(context));
		views.setTowerTx(new TextView(context));
		views.setRowTx(new TextView(context));
		views.setMoneyTx(new TextView(context));
		views.setTechnoTx(new TextView(context));
		views.setUnitsTx(new TextView(context));
		views.setMoneyIm(new ImageView(context));
		views.setTechnoIm(new ImageView(context));
		views.setUnitsIm(new ImageView(context));
		return views;
	}

	private CardModel card(int id) {
		return atlas.getCardReal(id);
	}
}
