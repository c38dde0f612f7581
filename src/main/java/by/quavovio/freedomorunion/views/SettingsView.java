/*
 * Shows one settings entry with a title, a summary and an icon. It inflates item_settings into
 * itself once XML inflation finishes, and the setModel overloads then update all of the fields or
 * some of them. The cast in onFinishInflate needs the view's context to be an Activity, or it
 * throws ClassCastException.
 */
package by.quavovio.freedomorunion.views;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import by.quavovio.freedomorunion.R;
import by.quavovio.freedomorunion.databinding.ItemSettingsBinding;

public class SettingsView extends RelativeLayout {

    private ItemSettingsBinding binding;

    public SettingsView(Context context) {
        super(context);
    }

    public SettingsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SettingsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        Activity activity = (Activity) getContext();
        // With a root and no attach flag, inflate attaches the layout to this view and returns
        // this view, so bind finds the children inside it.
        final View view = activity.getLayoutInflater().inflate(R.layout.item_settings, this);

        binding = ItemSettingsBinding.bind(view);
    }

    /**
     * title is a string resource id, read through setText(int); summary is literal text; icon is a
     * drawable resource id.
     */
    public void setModel(int title, String summary, int icon) {
        binding.txtTitle.setText(title);
        binding.txtSummary.setText(summary);
        binding.imgLogo.setImageResource(icon);
    }

    public void setModel(String summary) {
        binding.txtSummary.setText(summary);
    }

    public void setModel(int icon) {
        binding.imgLogo.setImageResource(icon);
    }

    public void setModel(String summary, int icon) {
        binding.txtSummary.setText(summary);
        binding.imgLogo.setImageResource(icon);
    }
}
