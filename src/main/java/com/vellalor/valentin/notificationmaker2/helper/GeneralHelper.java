package com.vellalor.valentin.notificationmaker2.helper;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.Patterns;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.text.DateFormat;
import java.util.Date;
import java.util.regex.Matcher;

public class GeneralHelper {

    /**
     * Returns the first web link found in the text, or null if there is none or the text is null.
     */
    public static String getLinkInsideText(String text) {
        // The text is not altered. A match is returned as it appears, with no scheme added.
        if (text == null) return null;
        Matcher matcher = Patterns.WEB_URL.matcher(text);
        return matcher.find() ? matcher.group() : null;
    }

    /**
     * Loads the image behind a content or file URI string through the content resolver.
     */
    public static Drawable getDrawableFromContentString(Context context, String contentString) throws FileNotFoundException {
        // Takes any URI the content resolver can open, such as content: or file: URIs. A missing
        // target throws FileNotFoundException.
        InputStream inputStream = context.getContentResolver().openInputStream(Uri.parse(contentString));
        Drawable drawable = Drawable.createFromStream(inputStream, contentString);
        try {
            inputStream.close();
        } catch (IOException ignored) {
        }
        return drawable;
    }

    public static Bitmap drawableToBitmap(Drawable drawable) {
        // A BitmapDrawable that already holds a bitmap is returned directly, not copied. Changing
        // the result changes the drawable's bitmap.
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }

        // Drawables without an intrinsic size (e.g. a plain color) are drawn onto a 1x1 bitmap.
        int width = Math.max(drawable.getIntrinsicWidth(), 1);
        int height = Math.max(drawable.getIntrinsicHeight(), 1);
        // ARGB_8888 keeps transparency.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The drawable is sized to the whole bitmap. A 48x32 drawable is drawn into 48x32, and one
        // with no size fills the single pixel.
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * Date and time as shown in the list rows and on the create screen, in the device's locale.
     */
    public static String formatDate(Date date) {
        // Uses the default locale and time zone. A new formatter is made on each call because
        // DateFormat instances are not thread-safe.
        return DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT).format(date);
    }

    public static int convertDPtoPX(int dp) {
        // Uses the system display density, not an activity's. With a density of 2.625, 16 dp gives
        // 42 px.
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
