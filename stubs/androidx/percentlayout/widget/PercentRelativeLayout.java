// Stand-in for androidx.percentlayout PercentRelativeLayout (not served): a plain RelativeLayout, as
// fragment_armory, its one user, sets no percent attributes.
package androidx.percentlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class PercentRelativeLayout extends RelativeLayout {

    public PercentRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
