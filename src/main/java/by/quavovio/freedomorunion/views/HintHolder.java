package by.quavovio.freedomorunion.views;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import by.quavovio.freedomorunion.R;
import by.quavovio.freedomorunion.databinding.ItemHintBinding;

import com.joanfuentes.hintcase.HintCase;
import com.joanfuentes.hintcaseassets.hintcontentholders.HintContentHolder;

/**
 * Builds the content view of a HintCase hint: an optional title, text and icon in the item_hint
 * layout, placed by gravity inside its parent. Builder fills one instance with defaults (no image,
 * centred), and getView inflates a fresh layout on each call. Each part is shown only when it has
 * content.
 */
public class HintHolder extends HintContentHolder {

    /**
     * Sentinel for "no icon"; Builder starts imageResourceId at this value.
     */
    public static final int NO_IMAGE = -1;
    private CharSequence contentTitle;
    private CharSequence contentText;
    private int imageResourceId;
    private int gravity;
    private ItemHintBinding binding;

    @Override
    public View getView(Context context, HintCase hintCase, ViewGroup container) {
        // Wraps the content with zero margins and places it by the holder's gravity, which
        // defaults to CENTER.
        FrameLayout.LayoutParams layoutParams =
                getParentLayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,//width
                        ViewGroup.LayoutParams.WRAP_CONTENT,//Height
                        gravity,//gravity
                        0,//leftMargin
                        0,//topMargin
                        0,//rightMargin
                        0//bottomMargin
                );

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with a null parent drops the root's XML layout params, so they are set
        // explicitly two lines down.
        LinearLayout hintDefaultContentHolder = (LinearLayout) inflater.inflate(R.layout.item_hint, null);
        binding = ItemHintBinding.bind(hintDefaultContentHolder);
        hintDefaultContentHolder.setLayoutParams(layoutParams);

        //Title
        binding.textTitle.setVisibility(contentTitle == null || contentTitle.length() == 0 ? View.GONE : View.VISIBLE);
        if (contentTitle != null) {
            binding.textTitle.setText(contentTitle);
        }
        //Text
        binding.textContent.setVisibility(contentText == null || contentText.length() == 0 ? View.GONE : View.VISIBLE);
        if (contentText != null) {
            binding.textContent.setText(contentText);
            // text without a title is shown in red
            if (contentTitle != null && contentTitle.length() > 0) {
                binding.textContent.setTextColor(ContextCompat.getColor(context, R.color.gray));
            } else {
                binding.textContent.setTextColor(ContextCompat.getColor(context, R.color.redL));
            }
        }
        //Icon
        binding.icon.setVisibility(!existImage() ? View.GONE : View.VISIBLE);
        // The icon is set only when a real resource id was given.
        if (existImage()) {
            binding.icon.setImageResource(imageResourceId);
        }

        return hintDefaultContentHolder;
    }

    private boolean existImage() {
        // Reads binding, so it must be called only after getView has bound the layout.
        return binding.icon != null && imageResourceId != NO_IMAGE;
    }

    public static class Builder {

        /**
         * Every setter changes this one instance and build returns it, so calling setters after
         * build changes the already built holder.
         */
        private HintHolder blockInfo;

        private Context context;

        public Builder(Context context) {
            this.context = context;
            blockInfo = new HintHolder();
            blockInfo.imageResourceId = NO_IMAGE;
            blockInfo.gravity = Gravity.CENTER;
        }

        public Builder setImageDrawableId(int imageDrawableId) {
            blockInfo.imageResourceId = imageDrawableId;
            return this;
        }

        public Builder setContentTitle(int contentTitle) {
            // Resource id 0 becomes an empty string, which getView treats as no title.
            blockInfo.contentTitle = contentTitle != 0 ? context.getString(contentTitle) : "";
            return this;
        }

        public Builder setContentText(int contentText) {
            // Resource id 0 becomes an empty string, which getView hides.
            blockInfo.contentText = contentText != 0 ? context.getString(contentText) : "";
            return this;
        }

        public Builder setGravity(int gravity) {
            blockInfo.gravity = gravity;
            return this;
        }

        public HintHolder build() {
            return blockInfo;
        }
    }
}
