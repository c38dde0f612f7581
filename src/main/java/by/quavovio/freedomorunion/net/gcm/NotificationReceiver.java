/*
 * Receives Firebase push messages, parses the JSON under their data key into a PushObject with
 * Gson, and acts on its type. Turn and wait types go to the shared TurnUtil singleton and post no
 * notification. A game type opens GameActivity directly when this app is in front. Any other case
 * posts a notification that launches GameActivity, unless the app is already in front. Messages
 * without a data key clear all notifications.
 */
package by.quavovio.freedomorunion.net.gcm;

import android.app.ActivityManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;

import by.quavovio.freedomorunion.R;
import by.quavovio.freedomorunion.activity.GameActivity;
import by.quavovio.freedomorunion.util.game.TurnUtil;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;

import java.util.List;

public class NotificationReceiver extends FirebaseMessagingService {


    /**
     * Keys and type values matched against push payloads. The turn and wait comparisons ignore
     * case, while game must match exactly.
     */
    public static final String MESSAGE = "message";
    public static final String TYPE = "type";
    public static final String GAME = "game";
    public static final String ID_USER = "idUser";
    public static final String DATA = "data";
    public static final String TURN = "turn";
    public static final String WAIT = "wait";

    /**
     * Returns true when the top activity of the most recent task belongs to this package. At most
     * one task is requested, and false is returned when no task or top activity is reported.
     */
    public static boolean checkApp(Context ctx) {

        ActivityManager am = (ActivityManager) ctx.getSystemService(ACTIVITY_SERVICE);
        // Only one task is requested, because only the most recent task's top activity is
        // compared.
        List< ActivityManager.RunningTaskInfo > taskInfo = am.getRunningTasks(1);
        if (taskInfo == null || taskInfo.isEmpty() || taskInfo.get(0).topActivity == null) {
            return false;
        }


        return taskInfo.get(0).topActivity.getPackageName()
                .equalsIgnoreCase(ctx.getPackageName());
    }

    @Override
    public void onNewToken(@NonNull String token) {
        // The refreshed token is only logged; this method does not send it anywhere.
        Log.i("OkHttp Push", "Refreshed token");
    }

    @Override
    public void onMessageReceived(RemoteMessage message) {
        // A message with no data entry is treated as a signal to clear every notification this app
        // has posted, not as content.
        String dataMessage = message.getData().get(NotificationReceiver.DATA);
        if (dataMessage == null) {
            NotificationManager notificationManager =
                    (NotificationManager) getApplicationContext().getSystemService(NOTIFICATION_SERVICE);
            notificationManager.cancelAll();
            return;
        }
        PushObject pushObject = getPushObject(dataMessage);
        // unparsable payloads are dropped
        if (pushObject == null || pushObject.getType() == null) {
            return;
        }

        sendNotification(pushObject);

    }

    /**
     * Gson errors are caught and logged, so the caller just gets null. Gson also returns null for
     * an empty string, and onMessageReceived drops both cases the same way.
     */
    private PushObject getPushObject(String dataMessage) {

        Log.i("OkHttp Push", dataMessage);
        PushObject pushObject = null;
        try {
            pushObject = new Gson().fromJson(dataMessage, PushObject.class);
        } catch (Exception ex) {
            Log.e("OkHttp Push", ex.getMessage());
        }
        return pushObject;
    }

    private void sendNotification(PushObject pushObject) {

        // Turn and wait messages update in-app game state through TurnUtil and never reach the
        // notification code.
        if (pushObject.getType().equalsIgnoreCase(TURN)) {
            TurnUtil.getInstance().onTurn(pushObject.getBody());
            return;
        } else if (pushObject.getType().equalsIgnoreCase(WAIT)) {
            TurnUtil.getInstance().onWait();
            return;
        }
        Intent intent = new Intent(getApplicationContext(), GameActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("StartCont", false);
        intent.putExtra("auto_load", false);
        intent.putExtra("singleMulti", true);
        // Request code 0 is shared by every notification. FLAG_ONE_SHOT lets the tap fire once,
        // and FLAG_IMMUTABLE keeps the holder of the PendingIntent from changing its extras.
        PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), 0 /* Request code */, intent,
                PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        // checkApp can run twice on this path. A game message with the app in front opens the
        // screen at once. Any other message that finds the app in front only clears notifications.
        if (pushObject.getType().equals(GAME) && checkApp(getApplicationContext())) {
            openGetInfoScreen(getApplicationContext());
        } else {

            NotificationManager notificationManager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
            if (NotificationReceiver.checkApp(getApplicationContext())) {
                notificationManager.cancelAll();
                return;
            }

            // The app name serves as both channel id and title, so every notification shares one
            // channel.
            String name = getString(R.string.app_name);
            NotificationCompat.Builder notificationBuilder =
                    new NotificationCompat.Builder(getApplicationContext(), name)
                            .setSmallIcon(R.drawable.ic_launcher)
                            .setContentTitle(name)
                            .setContentText(pushObject.getMessage())
                            .setAutoCancel(true)
                            .setPriority(NotificationCompat.PRIORITY_HIGH)
                            .setSound(defaultSoundUri)
                            .setContentIntent(pendingIntent);
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            if (Build.VERSION.SDK_INT >= 26) {
                // The channel's visible name is the message text. Creating a channel whose id
                // already exists only updates that name, so it follows the latest message.
                NotificationChannel notificationChannel = new NotificationChannel(name, pushObject.getMessage(), importance);
                notificationManager.createNotificationChannel(notificationChannel);
            }
            // The fixed id 0 makes each new notification replace the previous one instead of
            // stacking.
            notificationManager.notify(0, notificationBuilder.build());
        }
    }


    public void openGetInfoScreen(Context context) {
        Intent intent = new Intent(context, GameActivity.class);
        // NEW_TASK is needed because the activity is started from a service context rather than
        // from an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("StartCont", false);
        intent.putExtra("auto_load", false);
        intent.putExtra("singleMulti", true);
        context.startActivity(intent);
    }


}
