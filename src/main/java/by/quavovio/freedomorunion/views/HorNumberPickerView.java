/*
 * Shows a horizontal strip of numbered radio buttons from minValue up to maxValue − 1 and reports
 * the tapped number. setModel stores the range, the start value and the listener, then builds the
 * buttons; it needs children with ids hour_radio_group (a RadioGroup) and hour_scroll_view already
 * in the layout. The constructors build nothing. A tap moves the highlight, stores the new value
 * and notifies the listener. After building, a delayed scroll brings the selected number near the
 * left edge.
 */
package by.quavovio.freedomorunion.views;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.core.content.res.ResourcesCompat;

import by.quavovio.freedomorunion.R;

import java.util.HashMap;

public class HorNumberPickerView extends RelativeLayout {

    /**
     * These defaults only matter until setModel replaces them; maxValue is exclusive.
     */
    private int maxValue = 100;
    private int minValue = 0;
    private int value = 50;
    private ViewGroup hourButtonLayout;
    private HorizontalScrollView scrollView;
    private SelectListener listener;
    private Typeface typeface;
    /**
     * Maps each number's decimal text to its button, so a click can find and unhighlight the
     * previous selection.
     */
    private HashMap<String, RadioButton> viewList = new HashMap<>();

    public HorNumberPickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public HorNumberPickerView(Context context) {
        super(context);
    }

    public HorNumberPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void initView() {
        typeface = ResourcesCompat.getFont(getContext(), R.font.main);
        hourButtonLayout = findViewById(R.id.hour_radio_group);
        scrollView = findViewById(R.id.hour_scroll_view);

        // Each call appends buttons to the group and removes none, so building twice would show
        // two sets.
        for (int i = minValue; i < maxValue; i++) {
            initButton(i);
        }
        // The 100 ms delay lets the buttons be laid out so getLeft has a real position. The target
        // is value − 2, clamped to minValue: value 30 with min 10 scrolls to button 28, and value
        // 11 scrolls to button 10.
        scrollView.postDelayed(() -> {
            int possiblePosition = value - 2 > minValue ? value - 2 : minValue;
            final View buttonView = viewList.get(String.valueOf(possiblePosition));
            int x = buttonView.getLeft();
            scrollView.smoothScrollTo(x, 0);
        }, 100);
    }

    private void initButton(int minute) {
        RadioButton radioButton = new RadioButton(getContext());
        // The view id equals the number; the click handler reads it back through getId.
        radioButton.setId(minute);
        radioButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30);
        radioButton.setText(Integer.toString(minute));
        radioButton.setTypeface(typeface);
        radioButton.setGravity(Gravity.CENTER);
        radioButton.setChecked(minute == value);
        // An empty StateListDrawable removes the radio circle; selection is shown only by the
        // background drawables.
        radioButton.setButtonDrawable(new StateListDrawable());
        radioButton.setPadding(10, 10, 10, 10);
        radioButton.setBackgroundResource(minute == value ? R.drawable.background_selected : R.drawable.background_unselected);
        radioButton.setOnClickListener(view -> {
            // Runs before setProgress, because it looks up the old selection through the value
            // that is about to be replaced.
            viewList.get(String.valueOf(value)).setBackgroundResource(R.drawable.background_unselected);
            ((RadioGroup) view.getParent()).check(view.getId());
            setProgress(view.getId());
            view.setBackgroundResource(R.drawable.background_selected);
            // listener is the one passed to setModel.
            listener.onItemSelect(value);
        });
        viewList.put(String.valueOf(minute), radioButton);
        hourButtonLayout.addView(radioButton);
    }

    public int getProgress() {
        return value;
    }

    private void setProgress(int value) {
        this.value = value;
    }

    /**
     * Note the argument order: maximum, then minimum, then the start value.
     */
    public void setModel(int maxValue, int minValue, int value, SelectListener listener) {
        this.maxValue = maxValue;
        this.minValue = minValue;
        this.value = value;
        this.listener = listener;
        initView();
    }

    public interface SelectListener {
        void onItemSelect(int value);
    }

}
