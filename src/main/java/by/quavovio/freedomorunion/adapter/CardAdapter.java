/*
 * Lets callers read the card count and the view shown at a position.
 */
package by.quavovio.freedomorunion.adapter;

import android.view.View;

public interface CardAdapter {

    int getCount();

    View getCardViewAt(int position);
}
