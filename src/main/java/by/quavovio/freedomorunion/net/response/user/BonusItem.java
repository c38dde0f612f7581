package by.quavovio.freedomorunion.net.response.user;

/**
 * Type of Bonus's three slots. Nothing reads a slot, so it has no members.
 */
public class BonusItem {
}
