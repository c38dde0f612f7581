/*
 * Goes from the main menu through settings to the armory and checks its screens. The category list
 * leads to a uniform pager, whose pages set the player's item beside the other side's with signed
 * stats and a swap button, and to a card pager that enlarges the centred card. A second test picks
 * the other side in settings first, then checks that the uniform pages follow it and that weapon
 * pages hide the swap button.
 */
package by.quavovio.freedomorunion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import by.quavovio.freedomorunion.activity.ArmoryActivity;
import by.quavovio.freedomorunion.adapter.CardPagerAdapter;
import by.quavovio.freedomorunion.fragments.ArmoryFragment;
import by.quavovio.freedomorunion.fragments.MainUniformFragment;

@RunWith(RobolectricTestRunner.class)
public class ArmoryTest {

	@Test
	public void armoryShowsCategoriesUniformsAgainstTheEnemyAndCardsInThePager() {
		Activity settings = AppHost.tapOpen(AppHost.mainMenu(), R.id.bSetting);
		Activity armory = AppHost.tapOpen(settings, R.id.svArmory);
		assertEquals(ArmoryActivity.class, armory.getClass());
		ListView categories = armory.findViewById(R.id.listArmory);
		// The adapter counts 11 categories; only the first four rows' texts are checked, in order.
		assertEquals(11, categories.getAdapter().getCount());
		shadowOf(categories).populateItems();
		assertTrue(AppHost.texts(categories).startsWith("Caps\nUniforms\nWeapons\nMoney cards\n"));

		// Caps, as the South sees them: the own cap against the North's of the same rank, stats signed.
		categories.performItemClick(null, 0, 0);
		AppHost.idleFor(1000);
		assertEquals("Caps", AppHost.text(armory, R.id.txtTile));
		ViewPager uniforms = content(armory).getView().findViewById(R.id.viewPager);
		assertEquals(5, uniforms.getAdapter().getCount());
		// Jumps straight to index 3 without a scroll, then idles so the pager creates that page's
		// fragment before page() looks for it.
		uniforms.setCurrentItem(3, false);
		AppHost.idleFor(1000);
		View page = page(content(armory), 3);
		assertEquals("Cavalry Hat\n(Zouave Fez)", AppHost.text(page, R.id.title));
		assertEquals("+1", AppHost.text(page, R.id.txtZavod));
		assertEquals("0", AppHost.text(page, R.id.txtUnits));
		assertEquals("+1", AppHost.text(page, R.id.txtTower));
		// txtPage is 1-based, so index 3 reads 4, while txtPageLeft reads 3, which here equals the
		// number of pages before it.
		assertEquals("4", AppHost.text(content(armory).getView(), R.id.txtPage));
		assertEquals("3", AppHost.text(content(armory).getView(), R.id.txtPageLeft));
		ImageView swap = page.findViewById(R.id.btnRevert);
		assertEquals(R.drawable.st, shadowOf(swap.getDrawable()).getCreatedFromResId());
		// The swap button starts on the st drawable and shows nt after one tap, and the tap also
		// starts an animation on the enemy image.
		swap.performClick();
		assertEquals(R.drawable.nt, shadowOf(swap.getDrawable()).getCreatedFromResId());
		assertNotNull(page.findViewById(R.id.imgItemEnemy).getAnimation());

		// Money cards: the cards of that category in the pager that enlarges the centred card.
		armory.onBackPressed();
		AppHost.idleFor(500);
		categories.performItemClick(null, 3, 0);
		AppHost.idleFor(1000);
		View cards = content(armory).getView();
		assertEquals("Money cards", AppHost.text(armory, R.id.txtTile));
		assertEquals("Albert Sidney Johnston", AppHost.text(cards, R.id.txtTitle));
		ViewPager pager = cards.findViewById(R.id.viewPager);
		// Money cards hold 33 cards; moving to index 1 changes the page number to 2, shows
		// txtPageLeft and replaces the first card's title.
		assertEquals(33, pager.getAdapter().getCount());
		pager.setCurrentItem(1, false);
		AppHost.idleFor(500);
		assertEquals("2", AppHost.text(cards, R.id.txtPage));
		assertEquals(View.VISIBLE, cards.findViewById(R.id.txtPageLeft).getVisibility());
		assertTrue(!"Albert Sidney Johnston".equals(AppHost.text(cards, R.id.txtTitle)));
		CardPagerAdapter adapter = (CardPagerAdapter) pager.getAdapter();
		// The adapter scales the centred card to 1.1, and its neighbours at 0 and 2 stay below
		// 1.05, so only the current card is enlarged.
		assertEquals(1.1f, adapter.getCardViewAt(1).getScaleX(), 0.001f);
		assertTrue(adapter.getCardViewAt(0).getScaleX() < 1.05f && adapter.getCardViewAt(2).getScaleX() < 1.05f);
	}

	@Test
	public void uniformPagesFollowTheSideAndWeaponsHaveNoSwap() {
		Activity settings = AppHost.tapOpen(AppHost.mainMenu(), R.id.bSetting);
		// Picking the second entry of the side dialog changes the stored side before the armory
		// opens, so its pages are built for that side.
		settings.findViewById(R.id.svFraction).performClick();
		ListView sides = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
		sides.performItemClick(null, 1, 1);
		AppHost.idleFor(500);
		Activity armory = AppHost.tapOpen(settings, R.id.svArmory);
		ListView categories = armory.findViewById(R.id.listArmory);

		categories.performItemClick(null, 0, 0);
		AppHost.idleFor(1000);
		View north = page(content(armory), 0);
		assertEquals("Blue Kepi\n(Grey Kepi)", AppHost.text(north, R.id.title));
		// The first cap page now starts with the nt swap icon, where the first test's side started
		// with st.
		assertEquals(R.drawable.nt, shadowOf(((ImageView) north.findViewById(R.id.btnRevert)).getDrawable())
				.getCreatedFromResId());

		armory.onBackPressed();
		AppHost.idleFor(500);
		// Position 2 is Weapons: 22 pages, and the swap button is invisible rather than gone, so
		// it keeps its place in the layout.
		categories.performItemClick(null, 2, 0);
		AppHost.idleFor(1000);
		View gun = page(content(armory), 0);
		assertEquals("Colt Navy", AppHost.text(gun, R.id.title));
		assertEquals(View.INVISIBLE, gun.findViewById(R.id.btnRevert).getVisibility());
		assertEquals(22, ((ViewPager) content(armory).getView().findViewById(R.id.viewPager)).getAdapter().getCount());
	}

	private static Fragment content(Activity armory) {
		return ((FragmentActivity) armory).getSupportFragmentManager().findFragmentById(R.id.content);
	}

	/** The view of the uniform pager's page at the given position. */
	private static View page(Fragment uniforms, int position) {
		// page() needs the uniform pager's fragment; it finds the child ArmoryFragment whose
		// arg_page_id matches, and a page the pager has not created yet ends in the
		// AssertionError.
		assertTrue(uniforms instanceof MainUniformFragment);
		for (Fragment page : uniforms.getChildFragmentManager().getFragments()) {
			if (page instanceof ArmoryFragment && page.getArguments().getInt("arg_page_id") == position) {
				return page.getView();
			}
		}
		throw new AssertionError("no page " + position);
	}
}
