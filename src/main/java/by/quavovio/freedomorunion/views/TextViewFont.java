/*
 * Text view that sets its typeface to R.font.old_font whenever it is created outside layout edit
 * mode.
 */
package by.quavovio.freedomorunion.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.res.ResourcesCompat;

import by.quavovio.freedomorunion.R;

public class TextViewFont extends AppCompatTextView {

    public TextViewFont(Context context) {
        this(context, null, 0);
        // Calls setFont again after delegation, so the font is applied even in edit mode, where
        // the three-argument constructor returns early.
        setFont(context);
    }

    public TextViewFont(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        setFont(context);
    }

    public TextViewFont(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // In edit mode, such as the layout preview, this constructor skips loading the font.
        if (isInEditMode()) {
            return;
        }
        setFont(context);
    }

    private void setFont(Context context) {
        this.setTypeface(ResourcesCompat.getFont(context, R.font.old_font));
    }
}
