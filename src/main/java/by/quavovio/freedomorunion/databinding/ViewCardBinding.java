/*
 * Binds the view_card layout to typed fields so callers reach its child views without repeated
 * lookups. inflate builds the view tree from the layout and passes the root to bind. bind looks up
 * every required child by ID and then builds the immutable binding; it can also be called directly
 * on a tree inflated elsewhere. The root must be a CardView, and it is exposed both through
 * getRoot and as the vMain field.
 */
package by.quavovio.freedomorunion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import by.quavovio.freedomorunion.R;
import by.quavovio.freedomorunion.views.TextViewFont;

public final class ViewCardBinding implements ViewBinding {
    /**
     * Root of the bound tree; it is the same object as vMain, since bind hands the one cast root
     * view to both.
     */
    @NonNull
    private final CardView rootView;

    @NonNull
    public final View aboveView;

    @NonNull
    public final ImageView imageCard;

    @NonNull
    public final ImageView imgBackground;

    @NonNull
    public final ImageView imgRamka;

    @NonNull
    public final RelativeLayout rlMain;

    @NonNull
    public final TextViewFont textViewEscape;

    @NonNull
    public final TextViewFont textViewLeft;

    @NonNull
    public final TextViewFont textViewMain;

    @NonNull
    public final TextViewFont textViewRight;

    @NonNull
    public final TextViewFont textViewTop;

    @NonNull
    public final TextView txtNumber;

    @NonNull
    public final CardView vMain;

    /**
     * Private, so instances come only from bind after every child has been found; each argument is
     * a non-null view that bind located.
     */
    private ViewCardBinding(@NonNull CardView rootView, @NonNull View aboveView,
            @NonNull ImageView imageCard, @NonNull ImageView imgBackground,
            @NonNull ImageView imgRamka, @NonNull RelativeLayout rlMain,
            @NonNull TextViewFont textViewEscape, @NonNull TextViewFont textViewLeft,
            @NonNull TextViewFont textViewMain, @NonNull TextViewFont textViewRight,
            @NonNull TextViewFont textViewTop, @NonNull TextView txtNumber,
            @NonNull CardView vMain) {
        this.rootView = rootView;
        this.aboveView = aboveView;
        this.imageCard = imageCard;
        this.imgBackground = imgBackground;
        this.imgRamka = imgRamka;
        this.rlMain = rlMain;
        this.textViewEscape = textViewEscape;
        this.textViewLeft = textViewLeft;
        this.textViewMain = textViewMain;
        this.textViewRight = textViewRight;
        this.textViewTop = textViewTop;
        this.txtNumber = txtNumber;
        this.vMain = vMain;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewCardBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the layout root's layout_ attributes are not turned into
        // layout params and the view is attached nowhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, so it returns the layout's own root rather
        // than the parent. Attaching, when asked, happens next through addView, which needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.view_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewCardBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its ID in id before searching, so when a child is missing the break
        // leaves id naming exactly that view for the error below. The checks run in the order
        // listed and stop at the first absent view.
        missingId: {
            id = R.id.aboveView;
            View aboveView = ViewBindings.findChildViewById(rootView, id);
            if (aboveView == null) {
                break missingId;
            }

            id = R.id.imageCard;
            ImageView imageCard = ViewBindings.findChildViewById(rootView, id);
            if (imageCard == null) {
                break missingId;
            }

            id = R.id.imgBackground;
            ImageView imgBackground = ViewBindings.findChildViewById(rootView, id);
            if (imgBackground == null) {
                break missingId;
            }

            id = R.id.imgRamka;
            ImageView imgRamka = ViewBindings.findChildViewById(rootView, id);
            if (imgRamka == null) {
                break missingId;
            }

            id = R.id.rlMain;
            RelativeLayout rlMain = ViewBindings.findChildViewById(rootView, id);
            if (rlMain == null) {
                break missingId;
            }

            id = R.id.textViewEscape;
            TextViewFont textViewEscape = ViewBindings.findChildViewById(rootView, id);
            if (textViewEscape == null) {
                break missingId;
            }

            id = R.id.textViewLeft;
            TextViewFont textViewLeft = ViewBindings.findChildViewById(rootView, id);
            if (textViewLeft == null) {
                break missingId;
            }

            id = R.id.textViewMain;
            TextViewFont textViewMain = ViewBindings.findChildViewById(rootView, id);
            if (textViewMain == null) {
                break missingId;
            }

            id = R.id.textViewRight;
            TextViewFont textViewRight = ViewBindings.findChildViewById(rootView, id);
            if (textViewRight == null) {
                break missingId;
            }

            id = R.id.textViewTop;
            TextViewFont textViewTop = ViewBindings.findChildViewById(rootView, id);
            if (textViewTop == null) {
                break missingId;
            }

            id = R.id.txtNumber;
            TextView txtNumber = ViewBindings.findChildViewById(rootView, id);
            if (txtNumber == null) {
                break missingId;
            }

            // The root itself serves as vMain, so no lookup is made for it. A root that is not a
            // CardView makes this cast throw ClassCastException rather than the
            // NullPointerException used for missing children.
            CardView vMain = (CardView) rootView;

            return new ViewCardBinding((CardView) rootView, aboveView, imageCard, imgBackground,
                    imgRamka, rlMain, textViewEscape, textViewLeft, textViewMain, textViewRight,
                    textViewTop, txtNumber, vMain);
        }
        // Reached only through a break. getResourceName turns the numeric ID into its resource
        // name, so the message names the view, such as txtNumber, rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
