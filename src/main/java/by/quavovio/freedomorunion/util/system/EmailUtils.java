package by.quavovio.freedomorunion.util.system;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import by.quavovio.freedomorunion.R;

/**
 * Hands a text to another app: a share sheet, or a mail app for feedback. Both go through a
 * chooser, so a device with no matching app shows an empty chooser instead of failing.
 */
public class EmailUtils {

    public static void sentShare(Context context, String[] emails, String subject, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        putExtras(intent, emails, subject, text);
        context.startActivity(Intent.createChooser(intent, context.getString(R.string.share_choose)));
    }

    public static void sentEmail(Context context, String[] emails, String subject, String text) {
        // mailto: limits the choice to mail apps.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        putExtras(intent, emails, subject, text);
        context.startActivity(Intent.createChooser(intent, context.getString(R.string.share_choose)));
    }

    private static void putExtras(Intent intent, String[] emails, String subject, String text) {
        intent.putExtra(Intent.EXTRA_EMAIL, emails);
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, text);
    }
}
