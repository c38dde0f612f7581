/*
 * Builds and shows the app's modal dialogs, each through one static method that inflates a layout,
 * wires its buttons to a callback interface supplied by the caller, and shows the result. Results
 * flow back only through these callbacks, usually as an int code such as a drawable id, a picker
 * value or one of the TAG_ constants. Most buttons dismiss their dialog right after calling back.
 * Two static fields hold the end-of-game dialog and the uniform dialog so that only one of each
 * can be open, and their dismiss listeners reset the field. Every method that uses a
 * LayoutInflater gets it by casting the Context to Activity, so such callers must pass an
 * Activity.
 */
package by.quavovio.freedomorunion.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import by.quavovio.freedomorunion.R;
import by.quavovio.freedomorunion.adapter.AchDialogAdapter;
import by.quavovio.freedomorunion.adapter.AchivementAdapter;
import by.quavovio.freedomorunion.adapter.FractionAdapter;
import by.quavovio.freedomorunion.adapter.ImageAdapter;
import by.quavovio.freedomorunion.db.AchivimentDBService;
import by.quavovio.freedomorunion.model.AchDialogItem;
import by.quavovio.freedomorunion.model.CardModel;
import by.quavovio.freedomorunion.model.ListItem;
import by.quavovio.freedomorunion.model.UniformModel;
import by.quavovio.freedomorunion.net.response.games.Achievements;
import by.quavovio.freedomorunion.net.response.load.UserStat;
import by.quavovio.freedomorunion.util.game.GameUtil;
import by.quavovio.freedomorunion.util.game.SaveGameUtil;
import by.quavovio.freedomorunion.views.HorNumberPickerView;

import com.bumptech.glide.Glide;
import com.github.ornolfr.ratingview.RatingView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.List;

/**
 * All members are static; the only shared state is the two dialog references below, which are read
 * and written from the UI callbacks.
 */
public class DialogUtil {

    /**
     * Action codes passed as the first argument of ListenerDialogUniform.onSelectItem: TAG_OK for
     * modes 1 and 2, TAG_BUY when the coins cover the cost, TAG_NOT_BUY when they fall short, and
     * TAG_ESC for Cancel.
     */
    public static final int TAG_OK = 601;
    public static final int TAG_BUY = 602;
    public static final int TAG_ESC = 603;
    public static final int TAG_NOT_BUY = 604;

    /**
     * Internal outcome codes that showWinnerDialog rewrites the incoming result into. They start
     * at 501, so they can never match the raw codes 1 to 9 tested before the final switch, and one
     * rewrite cannot trigger a later branch.
     */
    private static final int CSA_WIN = 501;
    private static final int USA_WIN = 502;
    private static final int LOS_CSA = 503;
    private static final int LOS_USA = 504;

    /**
     * Resign outcomes render exactly like the matching LOS_ codes in the final switch.
     */
    private static final int RESIGN_USA = 505;
    private static final int RESIGN_CSA = 506;

    /**
     * Non-null while an end-of-game dialog is open. showWinnerDialog returns early while it is
     * set; its dismiss listener and its close handler clear it.
     */
    private static AlertDialog endGameDialog;
    /**
     * Non-null while a uniform dialog is open. showUniformDialog returns early while it is set,
     * and the dismiss listener clears it.
     */
    private static AlertDialog dialogUniform;

    /**
     * Shows a star rating with an optional comment box. OK reports the rating cast to int together
     * with the comment text; Cancel only closes the dialog.
     */
    public static void showRatingDialog(Context context, ListenerRating listenerRating){
        AlertDialog dialog;
        AlertDialog.Builder builder;
        Button btnCansel;
        Button btnOK;
        View v = null;
        View title = null;
        LayoutInflater inflater = ((Activity)context).getLayoutInflater();
        title = inflater.inflate(R.layout.title_dialog, null);
        TextView text = (TextView) title.findViewById(R.id.text1);
        text.setText(R.string.rate_app);

        inflater = ((Activity)context).getLayoutInflater();
        v = inflater.inflate(R.layout.dialog_raiting, null);
        RatingView rv = (RatingView) v.findViewById(R.id.rvRaiting);
        EditText edtContent = (EditText) v.findViewById(R.id.edtContent);
        // The comment box appears only for low ratings: 4 or 5 stars hide it and 3 or fewer show
        // it. For example, moving from 5 to 2 reveals it.
        rv.setOnRatingChangedListener(((oldRating, rating) -> {
            edtContent.setVisibility(rating > 3 ? View.INVISIBLE : View.VISIBLE);
        }));

        // The box stays hidden until the rating listener first reports a value of 3 or less.
        edtContent.setVisibility(View.INVISIBLE);

        btnCansel = (Button) v.findViewById(R.id.btnCancel);
        btnOK = (Button) v.findViewById(R.id.btnOK);

        builder = new AlertDialog.Builder(context, R.style.AppCompatAlertDialogStyle);
        builder.setView(v);
        builder.setCustomTitle(title);
        dialog = builder.create();

        updateDialog(dialog);
        btnCansel.setOnClickListener((View view) -> {
            dialog.dismiss();
        });
        btnOK.setOnClickListener((View view) -> {
            // The text is read whether or not the box is visible, so text typed at a low rating is
            // still sent after the rating is raised. The int cast truncates, so 3.5 would become
            // 3.
            listenerRating.onSelectRating((int)rv.getRating(), edtContent.getText().toString());
            dialog.dismiss();
        });
        dialog.show();
    }


    /**
     * Shows the exit confirmation with sound and animation toggles. The toggles take effect at
     * once through the caller's listeners, whether or not OK is pressed.
     */
    public static void showExitDialog(Context context,
                                      CompoundButton.OnCheckedChangeListener sound,
                                      CompoundButton.OnCheckedChangeListener anim,
                                      final View.OnClickListener listener){

        AlertDialog dialog;
        AlertDialog.Builder builder;
        View v;



        builder = new AlertDialog.Builder(context, R.style.AppCompatAlertDialogStyle);
        LayoutInflater inflater = ((Activity)context).getLayoutInflater();
        v = inflater.inflate(R.layout.dialog_exit, null);
        builder.setView(v);
        dialog = builder.create();
        updateDialog(dialog);

        CheckBox chbSound = (CheckBox) v.findViewById(R.id.chbSound);
        CheckBox chbAnim = (CheckBox) v.findViewById(R.id.chbAnimation);

        // The checked state comes from Settings before the listeners are attached, so these
        // initial setChecked calls do not fire the caller's sound and animation callbacks.
        chbSound.setChecked(Settings.getInstance().isSound());
        chbAnim.setChecked(Settings.getInstance().isAnim());
        chbSound.setOnCheckedChangeListener(sound);
        chbAnim.setOnCheckedChangeListener(anim);

        Button btnCansel = (Button) v.findViewById(R.id.btnCancel);
        Button btnOK = (Button) v.findViewById(R.id.btnOK);

        btnCansel.setOnClickListener((View view) -> {
            dialog.dismiss();
        });

        // The caller's action runs before dismissal and receives the OK button as its view
        // argument.
        btnOK.setOnClickListener((View view) -> {
            listener.onClick(view);
            dialog.dismiss();
        });

        dialog.show();
    }

    public interface ListenerRating {
        void onSelectRating(int rating, String content);
    }

    public interface ListenerPassword {
        void onClick();
    }

    /**
     * Asks to join or remove a game: plus runs on connect and minus on remove, and either may be
     * null to hide its row. password must not be null, since isEmpty is called on it; an empty
     * string hides the password field and skips the check.
     */
    public static void showConnectDialog(Context context, String titleStr, String password,
                                         String urlBack, ListenerPassword plus, ListenerPassword minus){
        View title = null;
        AlertDialog dialog;
        AlertDialog.Builder builder;
        ImageView imgBack;
        View v;
        FloatingActionButton btnCancel;
        FloatingActionButton btnConnect;
        FloatingActionButton btnRemove;
        EditText edtPassword;

        LayoutInflater inflater = ((Activity)context).getLayoutInflater();
        title = inflater.inflate(R.layout.title_dialog, null);
        TextView text = (TextView) title.findViewById(R.id.text1);
        text.setText(titleStr);

        builder = new AlertDialog.Builder(context, R.style.AppCompatAlertDialogStyle);

        inflater = ((Activity)context).getLayoutInflater();
        v = inflater.inflate(R.layout.dialog_connect_game, null);

        builder.setView(v);
        builder.setCustomTitle(title);

        dialog = builder.create();
        updateDialog(dialog);

        imgBack = (ImageView) v.findViewById(R.id.imgBack);
        // Glide loads the background asynchronously, so the dialog can appear before the picture
        // does.
        Glide.with(context).load(urlBack).into(imgBack);
        btnCancel = (FloatingActionButton) v.findViewById(R.id.btnCancel);
        btnConnect = (FloatingActionButton) v.findViewById(R.id.btnConnect);
        btnRemove = (FloatingActionButton) v.findViewById(R.id.btnRemove);
        edtPassword = (EditText) v.findViewById(R.id.edPassword);

        btnCancel.setOnClickListener((View view) -> {
            dialog.dismiss();
        });

        btnConnect.setOnClickListener((View view) -> {
            // Without a password, connecting succeeds at once.
            if(password.isEmpty()) {
                plus.onClick();
                dialog.dismiss();
            } else {
                // The match is exact and case-sensitive. On a mismatch the field switches to the
                // error background and plays the shake animation, and the dialog stays open for
                // another try.
                if(!edtPassword.getText().toString().equals(password)){
                    edtPassword.setBackgroundResource(R.drawable.background_edit_error);
                    edtPassword.startAnimation(AnimationUtils.loadAnimation(context, R.anim.error_edit_text));
                } else {
                    // Restores the normal background in case an earlier attempt failed.
                    edtPassword.setBackgroundResource(R.drawable.background_edit);
                    plus.onClick();
                    dialog.dismiss();
                }
            }
        });

        btnRemove.setOnClickListener((View view) -> {
            minus.onClick();
            dialog.dismiss();
        });
        // INVISIBLE keeps the row's space in the layout. Invisible views receive no clicks, so a
        // null plus or minus is never called.
        v.findViewById(R.id.llConnect).setVisibility(plus != null ? View.VISIBLE : View.INVISIBLE);
        v.findViewById(R.id.llRemove).setVisibility(minus != null ? View.VISIBLE : View.INVISIBLE);
        edtPassword.setVisibility(password.isEmpty() ? View.INVISIBLE : View.VISIBLE);
        dialog.show();
    }

    /**
     * Shows a payment error message. The positive button hands the click to the caller's listener;
     * the negative one only closes the dialog.
     */
    public static void showErrorPayment(Context context, String str, DialogInterface.OnClickListener listener) {
        AlertDialog dialog;
        AlertDialog.Builder builder;
        View title = null;
        LayoutInflater inflater = ((Activity)context).getLayoutInflater();
        title = inflater.inflate(R.layout.title_dialog, null);
        TextView text = (TextView) title.findViewById(R.id.text1);
        text.setText(R.string.payment_error);

        builder = new AlertDialog.Builder(context, R.style.AppCompatAlertDialogStyle);
        builder.setMessage(str);
        builder.setCustomTitle(title);
        builder.setPositiveButton(R.string.payment_complain, listener);
        builder.setNegativeButton(R.string.game_yes, (dialogInterface, i) -> {
            dialogInterface.dismiss();
        });
        dialog = builder.create();
        updateDialog(dialog);
        dialog.show();
    }

    /**
     * Loads achievement items through AchivimentDBService and shows them in a grid whose column
     * count comes from the ach_size integer resource.
     */
    public static void showAchievementsDialog(Context context, Achievements achievements) {

        AlertDialog.Builder builder;
        RecyclerView lvMain;
        View v;

        builder = new AlertDialog.Builder(context, R.style.AppCompatAlertDialogStyle);

        LayoutInflater inflater = ((Activity)context).getLayoutInflater();
        View title = inflater.inflate(R.layout.title_dialog, null);
        TextView text = (TextView) title.findViewById(R.id.text1);
        text.setText(R.string.achievement);
        builder.setCustomTitle(title);
        inflater = ((Activity)context).getLayoutInflater();
        v = inflater.inflate(R.layout.dialog_achiviments, null);

        lvMain = (RecyclerView) v.findViewById(R.id.lvMain);
        lvMain.setLayoutManager(new GridLayoutManager(context, context.getResources().getInteger(R.integer.ach_size)));
        AchivimentDBService achivimentDBService = new AchivimentDBService();
        // The dialog is created and shown only inside the readItems callback, so nothing appears
        // until the list arrives. The builder and view captured here are used at that time, and
        // the OK button is wired after show.
        achivimentDBService.readItems(achievements, list -> {
            lvMain.setAdapter(new AchivementAdapter(context, list));
            builder.setView(v);
            AlertDialog dialog = builder.create();
            updateDialog(dialog);
            dialog.show();
            View btnOK = v.findViewById(R.id.btnOK);
            btnOK.setOnClickListener(view -> {
                dialog.dismiss();
            });
        });
    }

    /**
     * Receives the tapped row's image value and the dialog interface.
     */
    public interface ListenerDialogList {
        void onSelectItem(int item, DialogInterface dialog);
    }

    /**
     * Shows a single-choice list of ListItem rows drawn by ImageAdapter, with a custom title view.
     */
    public static void showListDialog(Context context, List<ListItem> list, int title,
                                             final ListenerDialogList listener){

        View title_v = ((Activity) context).getLayoutInflater().inflate(R.layout.title_dialog, null);
        TextView text = title_v.findViewById(R.id.text1);
        text.setText(title);
        final ImageAdapter fractionAdapter = new ImageAdapter(context, list);

        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AppCompatAlertDialogStyle);
        builder.setCustomTitle(title_v);
        // The listener gets list.get(i).getImage(), the image value of the tapped row rather than
        // its position. Callers therefore tell rows apart by their images, and two rows with the
        // same image report the same value.
        builder.setAdapter(fractionAdapter, (dialogInterface, i) -> listener.onSelectItem(list.get(i).getImage(), dialogInterface));
        AlertDialog loadDialog = builder.create();
        updateDialog(loadDialog);
        loadDialog.show();
    }

    /**
     * Receives one int whose meaning depends on the caller: a row's image value, a picker value,
     * or a drawable id from showLoadDialog.
     */
    public interface ListenerList {
        void onSelectItem(int item);
    }

    public interface ListenerShare {
        void purchare(String sku);
        void onShare(boolean success, String message);
    }

    /**
     * Works like showListDialog but draws rows with FractionAdapter and does not pass the dialog
     * to the listener.
     */
    public static void showListLoadDialog(Context context, List<ListItem> list, int title,
                                     final ListenerList listener){

        View title_v = ((Activity) context).getLayoutInflater().inflate(R.layout.title_dialog, null);
        TextView text = title_v.findViewById(R.id.text1);
        text.setText(title);
        final FractionAdapter fractionAdapter = new FractionAdapter(context, list);

        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AppCompatAlertDialogStyle);
        builder.setCustomTitle(title_v);
        builder.setAdapter(fractionAdapter, (dialogInterface, i) -> listener.onSelectItem(list.get(i).getImage()));
        AlertDialog loadDialog = builder.create();
        updateDialog(loadDialog);
        loadDialog.show();
    }

    /**
     * A number-dialog listener that also hears the sound checkbox. showSoundDialog requires this
     * type, so the cast in showNumberDialog succeeds.
     */
    public interface SoundList extends ListenerList {
        void onChangeItem(boolean chacked);
    }

    /**
     * Opens the number dialog on the sound layout, with its checkbox starting at state.
     */
    public static void showSoundDialog(Context context, int title, boolean state, int summerId , int iconId,
                                       int defaultValue, int maxValue, int minValue,
                                       final SoundList listener){
        showNumberDialog(context, title, R.layout.dialog_sound, state, summerId, iconId, defaultValue, maxValue, minValue, listener);
    }

    /**
     * Opens the number dialog on the plain number layout, with state fixed to false.
     */
    public static void showNumberDialog(Context context, int title, int summerId , int iconId,
                                       int defaultValue, int maxValue, int minValue,
                                       final ListenerList listener){

        showNumberDialog(context, title, R.layout.dialog_number, false, summerId, iconId, defaultValue, maxValue, minValue, listener);
    }

    /**
     * Shared builder for both number dialogs. layout picks the content, a summerId of 0 keeps the
     * layout's own summary text, and iconId is drawn to the left of the summary.
     */
    public static void showNumberDialog(Context context, int title, int layout, boolean state, int summerId , int iconId,
                                        int defaultValue, int maxValue, int minValue,
                                        final ListenerList listener){
        View v;
        View title_v;
        AlertDialog numberDialog;
        AlertDialog.Builder builder;

        HorNumberPickerView horNumberPickerView;

        LayoutInflater inflater = ((Activity) context).getLayoutInflater();
        title_v = inflater.inflate(R.layout.title_dialog, null);
        TextView text = title_v.findViewById(R.id.text1);
        text.setText(title);

        inflater = ((Activity) context).getLayoutInflater();
        v = inflater.inflate(layout, null);
        TextView edtText = v.findViewById(R.id.txtSummary);
        // A resource id of 0 means no drawable, so an iconId of 0 leaves the summary without an
        // icon.
        edtText.setCompoundDrawablesWithIntrinsicBounds( iconId, 0, 0, 0);
        if(summerId != 0) {
            edtText.setText(summerId);
        }
        horNumberPickerView = v.findViewById(R.id.slider);

        builder = new AlertDialog.Builder(context, R.style.AppCompatAlertDialogStyle);
        builder.setCustomTitle(title_v);

        builder.setView(v);
        numberDialog = builder.create();
        updateDialog(numberDialog);


        // only the sound layout has this checkbox, and it is shown with a SoundList
        if(v.findViewById(R.id.chbSound) != null) {
            CheckBox chbSound = v.findViewById(R.id.chbSound);
            chbSound.setTypeface(ResourcesCompat.getFont(context, R.font.main));
            chbSound.setChecked(state);
            // Reads isChecked rather than the b argument; both hold the new state. The cast works
            // only because the checkbox layout is paired with a SoundList. Reusing that layout
            // with a plain ListenerList would throw ClassCastException on toggle.
            chbSound.setOnCheckedChangeListener((compoundButton, b) -> {
                ((SoundList) listener).onChangeItem(chbSound.isChecked());
            });
        }

        // Passes maxValue + 1, the default and the minimum to the picker. On a pick the listener
        // receives getProgress() rather than the position argument, and the dialog closes, so each
        // open reports at most one value.
        horNumberPickerView.setModel(maxValue+1, defaultValue, minValue, position -> {
            listener.onSelectItem(horNumberPickerView.getProgress());
            numberDialog.dismiss();
        });
        numberDialog.show();
    }

    /**
     * A yes/no confirmation for removing a user; OK hands the click to the caller's listener.
     */
    public static void showRemoveDialog(Context context, final DialogInterface.OnClickListener listener){
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AppCompatAlertDialogStyle);
        builder.setTitle(R.string.remove_user_question);
        builder.setPositiveButton(android.R.string.ok, listener);
        builder.setNegativeButton(android.R.string.cancel, (dialogInterface, i) -> {
            dialogInterface.dismiss();
        });
        AlertDialog dialog =  builder.create();
        updateDialog(dialog);
        dialog.show();
    }

    /**
     * A three-way choice reported as drawable ids: button_yes for OK, button_no for Cancel, and
     * button_default for the no-load button. The caller compares the received int against those
     * ids.
     */
    public static void showLoadDialog(Context context, final ListenerList listenerDialogList){
        Button btnOK;
        Button btnCansel;
        Button btnNoLoad;
        View v;

        LayoutInflater inflater = ((Activity)context).getLayoutInflater();
        v = inflater.inflate(R.layout.dialog_main_load, null);

        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AppCompatAlertDialogStyle);
        builder.setView(v);
        AlertDialog dialog = builder.create();
        updateDialog(dialog);
        btnNoLoad = (Button) v.findViewById(R.id.btnNoLoad);
        btnCansel = (Button) v.findViewById(R.id.btnCancel);
        btnOK = (Button) v.findViewById(R.id.btnOK);
        btnCansel.setOnClickListener((View view) -> {
            listenerDialogList.onSelectItem(R.drawable.button_no);
            dialog.dismiss();
        });
        btnOK.setOnClickListener((View view) -> {
            listenerDialogList.onSelectItem(R.drawable.button_yes);
            dialog.dismiss();
        });
        btnNoLoad.setOnClickListener(view -> {
            listenerDialogList.onSelectItem(R.drawable.button_default);
            dialog.dismiss();
        });
        dialog.show();
    }

    /**
     * stateOk is true for the OK button and false for Cancel.
     */
    public interface ListenerWait {
        void onClickWait(boolean stateOk);
    }

    /**
     * Shows a lose prompt that cannot be cancelled. The dialog is returned so the caller can close
     * it from code.
     */
    public static AlertDialog showYouLoseDialog(Context context, ListenerWait listenerWait){
        View v;
        LayoutInflater inflater = ((Activity)context).getLayoutInflater();
        v = inflater.inflate(R.layout.dialog_you_lose, null);

        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AppCompatAlertDialogStyle);
        builder.setView(v);
        builder.setCancelable(false);
        // builder.show() creates and shows the dialog in one step. The buttons are looked up on
        // the dialog afterwards, once its custom view is attached to the window.
        AlertDialog dialog = builder.show();
        dialog.findViewById(R.id.dialog_button_ok).setOnClickListener(view -> {
            listenerWait.onClickWait(true);
            dialog.dismiss();
        });
        dialog.findViewById(R.id.dialog_button_cancel).setOnClickListener(view -> {
            listenerWait.onClickWait(false);
            dialog.dismiss();
        });
        updateDialog(dialog);
        return dialog;
    }


    /**
     * Same flow as showYouLoseDialog on the wait layout. setCancelable(false) means only the two
     * buttons or the caller can close it.
     */
    public static AlertDialog showWaitDialog(Context context, ListenerWait listenerWait){
        View v;
        LayoutInflater inflater = ((Activity)context).getLayoutInflater();
        v = inflater.inflate(R.layout.dialog_wait, null);

        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AppCompatAlertDialogStyle);
        builder.setView(v);
        builder.setCancelable(false);
        AlertDialog dialog = builder.show();
        dialog.findViewById(R.id.dialog_button_ok).setOnClickListener(view -> {
            listenerWait.onClickWait(true);
            dialog.dismiss();
        });
        dialog.findViewById(R.id.dialog_button_cancel).setOnClickListener(view -> {
            listenerWait.onClickWait(false);
            dialog.dismiss();
        });
        updateDialog(dialog);
        return dialog;
    }

    /**
     * Shows the full-screen end-of-game result and picks the banner text and image from result. It
     * fills in the player's stats and any achievements, then resets the saved game id and clears
     * the save file. A second call while one is open, or a null context, returns at once, and that
     * early return skips the clean-up too.
     */
    public static void showWinnerDialog(Context context, UserStat userStat, List<AchDialogItem> listachiv, int result,  boolean positiveOk, DialogInterface.OnDismissListener listener){

        ImageView imageWinLose;
        TextView txtWinLose;
        TextView textmain;
        ImageView btnClose;
        TextView txGameOnlyNet;
        TextView txGameWinNet;
        TextView txGameLoseNet;
        TextView txGameLoseWinNet;
        TextView txtTitleAch;
        RecyclerView recyclerView;
        RecyclerView.Adapter adapter;

        View v;

        if(endGameDialog != null){
            return;
        }

        if(context == null){
            return;
        }

        Settings settings = Settings.getInstance();
        LayoutInflater inflater = ((Activity)context).getLayoutInflater();
        v = inflater.inflate(R.layout.dialog_winloss, null);

        // Uses a fullscreen translucent theme, unlike the AppCompat style of the other dialogs.
        AlertDialog.Builder builder = new AlertDialog.Builder(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        builder.setView(v);

        endGameDialog = builder.show();
        // Clears the field only if the dismissed dialog is still the current one, so a late
        // dismiss of an old dialog cannot wipe out a newer one. It then forwards the event to the
        // caller's listener, if there is one.
        endGameDialog.setOnDismissListener(dialogInterface -> {
            if (endGameDialog == dialogInterface) {
                endGameDialog = null;
            }
            if (listener != null) {
                listener.onDismiss(dialogInterface);
            }
        });

        imageWinLose = endGameDialog.findViewById(R.id.imagewinlos);
        txtWinLose = endGameDialog.findViewById(R.id.textWinLosTitle);
        textmain = endGameDialog.findViewById(R.id.textWinLoseMain);
        btnClose = endGameDialog.findViewById(R.id.btnClose);
        txGameOnlyNet = endGameDialog.findViewById(R.id.txGameOnlyNet);
        txGameWinNet = endGameDialog.findViewById(R.id.txGameWinNet);
        txGameLoseNet = endGameDialog.findViewById(R.id.txGameLoseNet);
        txGameLoseWinNet = endGameDialog.findViewById(R.id.txGameLoseWinNet);
        txtTitleAch = endGameDialog.findViewById(R.id.txtTitle);
        recyclerView = endGameDialog.findViewById(R.id.rvAchiviment);
        // Achievements show only when positiveOk is true and listachiv is non-empty. listachiv
        // must be non-null whenever positiveOk is true, because isEmpty is called on it.
        recyclerView.setVisibility(positiveOk ? View.VISIBLE : View.GONE);
        txtTitleAch.setVisibility(positiveOk ? View.VISIBLE : View.GONE);

        if(positiveOk){
            recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
            adapter = new AchDialogAdapter(context, listachiv);
            recyclerView.setAdapter(adapter);
            txtTitleAch.setVisibility(listachiv.isEmpty() ? View.GONE : View.VISIBLE);
            recyclerView.setVisibility(listachiv.isEmpty() ? View.GONE : View.VISIBLE);
        }

        // The blocks below rewrite the raw codes into the 50x constants using the player's faction
        // (isFractionSouth) and the iParent() flag. Each block sets a value above 500, so no later
        // block can match again.
        GameUtil gameUtil = GameUtil.getInstance();

        // Code 9 shows the time text: the iParent() side wins and the other side loses. With the
        // south faction and iParent() true, the result becomes CSA_WIN, which shows gamewinstr
        // with wincsab.
        if(result == 9) {
            textmain.setVisibility(View.VISIBLE);
            textmain.setText(R.string.gamewinstr_time);
            if (settings.isFractionSouth()) {
                if (gameUtil.iParent()) {
                    result = CSA_WIN;
                } else {
                    result = LOS_CSA;
                }
            } else {
                if (gameUtil.iParent()) {
                    result = USA_WIN;
                } else {
                    result = LOS_USA;
                }
            }
        }
        // Code 7 mirrors code 9: the iParent() side loses and the other side wins, with the same
        // time text.
        if(result == 7) {
            textmain.setVisibility(View.VISIBLE);
            textmain.setText(R.string.gamewinstr_time);

            if (settings.isFractionSouth()) {
                if (gameUtil.iParent()) {
                    result = LOS_CSA;
                } else {
                    result = CSA_WIN;
                }
            } else {
                if (gameUtil.iParent()) {
                    result = LOS_USA;
                } else {
                    result = USA_WIN;
                }
            }
        }

        // Code 6: when iParent() is true the player resigned, shown with you_have_surrendered and
        // a resign outcome; otherwise the player wins with the main text.
        if(result == 6) {
            textmain.setVisibility(View.VISIBLE);
            textmain.setText(gameUtil.iParent() ? R.string.you_have_surrendered : R.string.gamewinstr_main);

            if (gameUtil.iParent()) {
                if (settings.isFractionSouth()) {
                    result = RESIGN_CSA;
                } else {
                    result = RESIGN_USA;
                }
            } else {
                if (settings.isFractionSouth()) {
                    result = CSA_WIN;
                } else {
                    result = USA_WIN;
                }
            }
        }

        // Code 8 mirrors code 6 with iParent() reversed: false means the player resigned.
        if(result == 8) {
            textmain.setVisibility(View.VISIBLE);
            textmain.setText(!gameUtil.iParent() ? R.string.you_have_surrendered : R.string.gamewinstr_main);

            if (gameUtil.iParent()) {
                if (settings.isFractionSouth()) {
                    result = CSA_WIN;
                } else {
                    result = USA_WIN;
                }
            } else {
                if (settings.isFractionSouth()) {
                    result = RESIGN_CSA;
                } else {
                    result = RESIGN_USA;
                }
            }
        }

        // Codes 4 and 5 always mean a win for the player's faction, whatever iParent() returns.
        // Only the text differs: the main text for 4 and the time text for 5.
        if(result == 4) {
            textmain.setVisibility(View.VISIBLE);
            textmain.setText(R.string.gamewinstr_main);

            if (settings.isFractionSouth()) {
                result = CSA_WIN;
            } else {
                result = USA_WIN;
            }
        }

        if(result == 5) {
            textmain.setVisibility(View.VISIBLE);
            textmain.setText(R.string.gamewinstr_time);

            if (settings.isFractionSouth()) {
                result = CSA_WIN;
            } else {
                result = USA_WIN;
            }
        }

        // Codes 2 and 3 set no main text, so textmain keeps the visibility from the layout. Code 2
        // is a win when iParent() is true and a loss otherwise; code 3 is the reverse.
        if(result == 2) {
            if (gameUtil.iParent()) {
                if (settings.isFractionSouth()) {
                    result = CSA_WIN;
                } else {
                    result = USA_WIN;
                }
            } else {
                if (settings.isFractionSouth()) {
                    result = LOS_CSA;
                } else {
                    result = LOS_USA;
                }
            }
        }

        if(result == 3) {
            if (gameUtil.iParent()) {
                if (settings.isFractionSouth()) {
                    result = LOS_CSA;
                } else {
                    result = LOS_USA;
                }
            } else {
                if (settings.isFractionSouth()) {
                    result = CSA_WIN;
                } else {
                    result = USA_WIN;
                }
            }
        }

        // Wins get gamewinstr with a faction win image. Losses and resignations share gameoverstr
        // and the faction loss image.
        switch (result){
            case CSA_WIN:
                txtWinLose.setText(R.string.gamewinstr);
                imageWinLose.setImageResource(R.drawable.wincsab);
                break;
            case USA_WIN:
                txtWinLose.setText(R.string.gamewinstr);
                imageWinLose.setImageResource(R.drawable.winusab);
                break;
            case LOS_CSA:
                txtWinLose.setText(R.string.gameoverstr);
               imageWinLose.setImageResource(R.drawable.loscsa);
                break;
            case LOS_USA:
                txtWinLose.setText(R.string.gameoverstr);
                imageWinLose.setImageResource(R.drawable.losusa);
                break;
            case RESIGN_CSA:
                txtWinLose.setText(R.string.gameoverstr);
                imageWinLose.setImageResource(R.drawable.loscsa);
                break;
            case RESIGN_USA:
                txtWinLose.setText(R.string.gameoverstr);
                imageWinLose.setImageResource(R.drawable.losusa);
                break;
            // Code 1 is never rewritten above and gets its own text and a neutral image.
            case 1:
                txtWinLose.setText(R.string.gamecontstr);
                imageWinLose.setImageResource(R.drawable.loswin);
                break;

            // Any other code, such as 0 or 10, falls back to game_over.
            default:
                txtWinLose.setText(R.string.game_over);
                imageWinLose.setImageResource(R.drawable.loswin);
                break;
        }

        // Each stat shows a pair of counts as a/b; for example, 3 and 10 become 3/10. toString is
        // called on each getter, so none may return null.
        txGameOnlyNet.setText(userStat.getGameOnly().toString()+"/"+userStat.getGameOnlyNet().toString());
        txGameWinNet.setText(userStat.getGameWin().toString()+"/"+userStat.getGameWinNet().toString());
        txGameLoseNet.setText(userStat.getGameLose().toString()+"/"+userStat.getGameLoseNet().toString());
        txGameLoseWinNet.setText(userStat.getGameWinLose().toString()+"/"+userStat.getGameWinLoseNet().toString());

        // Four views close the dialog. The field is also cleared here, before the dismiss listener
        // runs.
        View.OnClickListener listenerClose = view -> {
            endGameDialog.dismiss();
            endGameDialog = null;
        };
        imageWinLose.setOnClickListener(listenerClose);
        txtWinLose.setOnClickListener(listenerClose);
        textmain.setOnClickListener(listenerClose);
        btnClose.setOnClickListener(listenerClose);
        // Runs when the dialog opens, not when it closes: the saved game id is reset, settings are
        // persisted and the save file is cleared.
        settings.setGameId(null);
        settings.saveAll();
        SaveGameUtil.getInstance().clearFile();
    }

    /**
     * actioin is one of the TAG_ constants; tag is handed back unchanged from showUniformDialog.
     */
    public interface ListenerDialogUniform{
        void onSelectItem(int actioin, int tag, UniformModel model);
    }

    /**
     * Shows an item with its stat bonuses and a buy or confirm button. Only one can be open at a
     * time, and later calls return while one is.
     */
    public static void showUniformDialog(Context context, UniformModel model, boolean visible, int tag, ListenerDialogUniform listener){
        if(dialogUniform != null){
            return;
        }

        View v;
        Button btnOK;
        Button btnCancel;
        TextView title;
        TextView money;
        TextView units;
        TextView techo;
        TextView tower;
        TextView row;
        TextView rowEnemy;
        ImageView imgGunHat;
        ImageView imgUniform;

        Settings settings = Settings.getInstance();
        LayoutInflater inflater = ((Activity)context).getLayoutInflater();
        v = inflater.inflate(R.layout.dialog_uniform_buy, null);

        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AppCompatAlertDialogStyle);
        builder.setView(v);

        // The field is set from builder.show() and cleared by the dismiss listener, which every
        // button path reaches through dismiss().
        dialogUniform = builder.show();
        dialogUniform.setOnDismissListener(dialogInterface -> dialogUniform = null);

        btnOK = dialogUniform.findViewById(R.id.dialog_button_ok);
        btnCancel = dialogUniform.findViewById(R.id.dialog_button_cancel);
        title = dialogUniform.findViewById(R.id.title);
        money = dialogUniform.findViewById(R.id.txtMoney);
        units = dialogUniform.findViewById(R.id.txtUnits);
        techo = dialogUniform.findViewById(R.id.txtTecho);
        row = dialogUniform.findViewById(R.id.txtRow);
        tower = dialogUniform.findViewById(R.id.txtTower);
        rowEnemy = dialogUniform.findViewById(R.id.txtRowEnemy);
        imgGunHat = dialogUniform.findViewById(R.id.imgGunHat);
        imgUniform = dialogUniform.findViewById(R.id.imgUniform);

        // isLanguage() true picks the English name and false the Russian one.
        title.setText(settings.isLanguage() ? model.getName_eng() : model.getName_rus());
        // Positive bonuses get a plus sign and other values print as they are: 3 becomes +3, -2
        // stays -2 and 0 stays 0. The enemy row value below never gets a plus.
        money.setText(model.getMoney() > 0 ? "+" + model.getMoney() : String.valueOf(model.getMoney()));
        techo.setText(model.getZavod() > 0 ? "+" + model.getZavod() : String.valueOf(model.getZavod()));
        units.setText(model.getUnits() > 0 ? "+" + model.getUnits() : String.valueOf(model.getUnits()));
        row.setText(model.getRow() > 0 ? "+" + model.getRow() : String.valueOf(model.getRow()));
        rowEnemy.setText(String.valueOf(model.getRow_enemy()));
        tower.setText(model.getTower() > 0 ? "+" + model.getTower() : String.valueOf(model.getTower()));

        // Types 0, 1 and 3 load the image into the gun/hat slot and hide the uniform row. Type 2
        // does the reverse. Any other type loads nothing and hides neither row.
        switch (model.getType()){
            case 0:
            case 1:
                Glide.with(context).load(model.getImage()).into(imgGunHat);
                dialogUniform.findViewById(R.id.llUniform).setVisibility(View.GONE);
                break;


            case 2:
                Glide.with(context).load(model.getImage()).into(imgUniform);
                dialogUniform.findViewById(R.id.llGunHat).setVisibility(View.GONE);
                break;

            case 3:
                Glide.with(context).load(model.getImage()).into(imgGunHat);
                dialogUniform.findViewById(R.id.llUniform).setVisibility(View.GONE);
                break;
        }
        // Mode 0 is a purchase: the button shows the cost, such as 150 $, and reports TAG_BUY if
        // the user's coins cover the cost, else TAG_NOT_BUY. For example, 100 coins against a cost
        // of 150 gives TAG_NOT_BUY. Modes 1 and 2 report TAG_OK, and any other mode leaves the OK
        // button without a listener.
        switch (model.getMode()){
            case 0:
                btnOK.setCompoundDrawablesWithIntrinsicBounds( R.drawable.add_shopping, 0, 0, 0);
                btnOK.setText(model.getCost() + " $");
                btnOK.setOnClickListener(view -> {
                    listener.onSelectItem(model.getCointsUser() >= model.getCost() ? TAG_BUY : TAG_NOT_BUY, tag, model);
                    dialogUniform.dismiss();
                });
                break;

            case 1:
            case 2:
                btnOK.setCompoundDrawablesWithIntrinsicBounds( R.drawable.ic_action_done, 0, 0, 0);
                btnOK.setText(R.string.game_yes);
                btnOK.setOnClickListener(view -> {
                    listener.onSelectItem(TAG_OK, tag, model);
                    dialogUniform.dismiss();
                });
                break;
        }

        // When visible is true the OK button is hidden, leaving only Cancel, which reports
        // TAG_ESC.
        if(visible){
            btnOK.setVisibility(View.GONE);
        }
        btnCancel.setOnClickListener(view -> {
            listener.onSelectItem(TAG_ESC, tag, model);
            dialogUniform.dismiss();
        });
        updateDialog(dialogUniform);
        dialogUniform.show();
    }

    /**
     * A full-screen viewer for one of five card slots named by the view ids button1 to button5.
     * The arrows move to the neighbouring slot and wrap around at the ends.
     */
    public static void showScaleDialog(Context context, int tag){
        Dialog scaleDialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        ImageView imageBigCard;
        ImageView imgBackground;
        ImageView imgLeft;
        ImageView imgRight;
        TextView txtBigCardTop;
        TextView txtBigCardMain;
        TextView txtBigCardLeft;
        TextView txtBigCardRight;
        scaleDialog.setContentView(R.layout.dialog_scale_card);
        txtBigCardTop = scaleDialog.findViewById(R.id.txtBigCardTop);
        txtBigCardMain = scaleDialog.findViewById(R.id.txtBigCardMain);
        imageBigCard = scaleDialog.findViewById(R.id.imageBigCard);
        imgBackground = scaleDialog.findViewById(R.id.imgBackground);
        txtBigCardLeft = scaleDialog.findViewById(R.id.txtBigCardLeft);
        txtBigCardRight = scaleDialog.findViewById(R.id.txtBigCardRight);
        imgLeft = scaleDialog.findViewById(R.id.btnbigcardleft);
        imgRight = scaleDialog.findViewById(R.id.btnbigcardrigth);
        ImageView btnExit = scaleDialog.findViewById(R.id.btnbigcardclose);

        // Touch listeners react to the first touch event rather than a completed click, so the
        // dialog closes as soon as the close image is touched.
        btnExit.setOnTouchListener((view, motionEvent) -> {
            scaleDialog.dismiss();
            return false;
        });

        // Left steps one slot back and wraps, so button1 goes to button5. Each step dismisses this
        // dialog and opens a new one for the target slot.
        imgLeft.setOnTouchListener((view, motionEvent) -> {
            switch (tag){
                case R.id.button1:
                    scaleDialog.dismiss();
                    showScaleDialog(context, R.id.button5);
                    break;
                case R.id.button2:
                    scaleDialog.dismiss();
                    showScaleDialog(context, R.id.button1);
                    break;
                case R.id.button3:
                    scaleDialog.dismiss();
                    showScaleDialog(context, R.id.button2);
                    break;
                case R.id.button4:
                    scaleDialog.dismiss();
                    showScaleDialog(context, R.id.button3);
                    break;
                case R.id.button5:
                    scaleDialog.dismiss();
                    showScaleDialog(context, R.id.button4);
                    break;
            }
            return false;
        });

        // Right steps one slot forward and wraps, so button5 goes to button1.
        imgRight.setOnTouchListener((view, motionEvent) -> {
            switch (tag){
                case R.id.button1:
                    scaleDialog.dismiss();
                    showScaleDialog(context, R.id.button2);
                    break;
                case R.id.button2:
                    scaleDialog.dismiss();
                    showScaleDialog(context, R.id.button3);
                    break;
                case R.id.button3:
                    scaleDialog.dismiss();
                    showScaleDialog(context, R.id.button4);
                    break;
                case R.id.button4:
                    scaleDialog.dismiss();
                    showScaleDialog(context, R.id.button5);
                    break;
                case R.id.button5:
                    scaleDialog.dismiss();
                    showScaleDialog(context, R.id.button1);
                    break;
            }
            return false;
        });

        // Maps the slot to card index 0 to 4; button1 and any unlisted tag both give index 0.
        int id = 0;
        switch (tag){
            case R.id.button2:
                id = 1;
                break;
            case R.id.button3:
                id = 2;
                break;
            case R.id.button4:
                id = 3;
                break;
            case R.id.button5:
                id = 4;
                break;
        }

        CardModel cardModel = GameUtil.getInstance().getCard(id);
        txtBigCardTop.setText(cardModel.getName());
        txtBigCardMain.setText(cardModel.getMainBonus());
        // Up to two costs are shown, depending on which of money, units and zavod are above zero.
        // With all three, only money shows, in gray. Money with units or with zavod puts money in
        // green on the right and the other cost on the left. A single cost sits on the right and
        // the left label is cleared. Units with zavod puts zavod in red on the right and units in
        // blue on the left. With no costs, both labels keep what the layout set.
        if(cardModel.getCost_money() > 0){
            if(cardModel.getCost_units() > 0){
                if(cardModel.getCost_zavod() > 0){
                    txtBigCardRight.setText(cardModel.getCost_money_str());
                    txtBigCardRight.setTextColor(ContextCompat.getColor(context, R.color.grayN));
                    txtBigCardRight.setBackgroundResource(R.drawable.strgray);

                    txtBigCardLeft.setText("");
                    txtBigCardLeft.setTextColor(Color.BLACK);
                    txtBigCardLeft.setBackgroundResource(0);

                } else {
                    txtBigCardRight.setText(cardModel.getCost_money_str());
                    txtBigCardRight.setTextColor(ContextCompat.getColor(context, R.color.greenN));
                    txtBigCardRight.setBackgroundResource(R.drawable.strgreen);

                    txtBigCardLeft.setText(cardModel.getCost_units_str());
                    txtBigCardLeft.setTextColor(ContextCompat.getColor(context, R.color.blueN));
                    txtBigCardLeft.setBackgroundResource(R.drawable.stlblue);
                }
            } else {
                if(cardModel.getCost_zavod() > 0){
                    txtBigCardRight.setText(cardModel.getCost_money_str());
                    txtBigCardRight.setTextColor(ContextCompat.getColor(context, R.color.greenN));
                    txtBigCardRight.setBackgroundResource(R.drawable.strgreen);

                    txtBigCardLeft.setText(cardModel.getCost_zavod_str());
                    txtBigCardLeft.setTextColor(ContextCompat.getColor(context, R.color.redN));
                    txtBigCardLeft.setBackgroundResource(R.drawable.stlred);

                } else {
                    txtBigCardRight.setText(cardModel.getCost_money_str());
                    txtBigCardRight.setTextColor(ContextCompat.getColor(context, R.color.greenN));
                    txtBigCardRight.setBackgroundResource(R.drawable.strgreen);

                    txtBigCardLeft.setText("");
                    txtBigCardLeft.setTextColor(Color.BLACK);
                    txtBigCardLeft.setBackgroundResource(0);
                }
            }
        } else {
            if(cardModel.getCost_units() > 0){
                if(cardModel.getCost_zavod() > 0){
                    txtBigCardRight.setText(cardModel.getCost_zavod_str());
                    txtBigCardRight.setTextColor(ContextCompat.getColor(context, R.color.redN));
                    txtBigCardRight.setBackgroundResource(R.drawable.strred);

                    txtBigCardLeft.setText(cardModel.getCost_units_str());
                    txtBigCardLeft.setBackgroundResource(R.drawable.stlblue);
                    txtBigCardLeft.setTextColor(ContextCompat.getColor(context, R.color.blueN));

                } else {
                    txtBigCardRight.setText(cardModel.getCost_units_str());
                    txtBigCardRight.setTextColor(ContextCompat.getColor(context, R.color.blueN));
                    txtBigCardRight.setBackgroundResource(R.drawable.strblue);

                    txtBigCardLeft.setText("");
                    txtBigCardLeft.setTextColor(Color.BLACK);
                    txtBigCardLeft.setBackgroundResource(0);
                }
            } else{
                if(cardModel.getCost_zavod() > 0){
                    txtBigCardRight.setText(cardModel.getCost_zavod_str());
                    txtBigCardRight.setTextColor(ContextCompat.getColor(context, R.color.redN));
                    txtBigCardRight.setBackgroundResource(R.drawable.strred);

                    txtBigCardLeft.setText("");
                    txtBigCardLeft.setTextColor(Color.BLACK);
                    txtBigCardLeft.setBackgroundResource(0);
                }
            }
        }

        // Both images load asynchronously through Glide, so the dialog may show before they
        // appear.
        Glide.with(context).load(cardModel.getUrlMain()).into(imageBigCard);
        Glide.with(context).load(cardModel.getUrlBackgroundBig()).into(imgBackground);
        updateDialog(scaleDialog);
        scaleDialog.show();
    }

    /**
     * Sets the DialogAnimation style as windowAnimations on the attributes of the dialog's window;
     * the dialog must already have a window.
     */
    private static void updateDialog(Dialog dialog){
        WindowManager.LayoutParams param = dialog.getWindow().getAttributes();
        param.windowAnimations = R.style.DialogAnimation;
    }
}
