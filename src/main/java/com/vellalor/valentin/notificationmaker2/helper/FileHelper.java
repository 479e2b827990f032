/*
 * File utilities for app-private text files and for image files shared through a FileProvider.
 * Text is read and written with Context.openFileInput and openFileOutput. The image path creates
 * an empty JPEG in the app's external pictures folder, turns it into a content Uri, and copies
 * bytes into it through the ContentResolver. It then broadcasts a media scan so galleries list the
 * image.
 */
package com.vellalor.valentin.notificationmaker2.helper;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;

import androidx.core.content.FileProvider;

import com.vellalor.valentin.notificationmaker2.R;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.text.SimpleDateFormat;
import java.util.Date;

public class FileHelper {

    public static String readFromFile(Context context, String filename) throws IOException {
        String ret = "";
        InputStream inputStream = context.openFileInput(filename);

        if (inputStream != null) {
            InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
            BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
            String receiveString = "";
            StringBuilder stringBuilder = new StringBuilder();

            while ((receiveString = bufferedReader.readLine()) != null) {
                // readLine strips line terminators and none are added back, so a file holding "a"
                // and "b" on two lines is returned as "ab".
                stringBuilder.append(receiveString);
            }
            inputStream.close();
            ret = stringBuilder.toString();
        }
        return ret;
    }

    public static void writeToFile(Context context, String filename, String data) throws IOException {
        // MODE_PRIVATE replaces any existing content of the file rather than appending to it.
        OutputStreamWriter outputStreamWriter = new OutputStreamWriter(context.openFileOutput(filename, Context.MODE_PRIVATE));
        outputStreamWriter.write(data);
        outputStreamWriter.close();
    }


    public static boolean copy(Context context, Uri file1Uri, Uri file2Uri) throws IOException {
        boolean success = true;
        // Try-with-resources closes both streams even when a read or write fails.
        try (InputStream in = context.getContentResolver().openInputStream(file1Uri); OutputStream out = context.getContentResolver().openOutputStream(file2Uri)) {
            // Transfer bytes from in to out
            byte[] buf = new byte[1024];
            int len;
            // Copies in chunks of up to 1024 bytes; read returns -1 at end of stream, which ends
            // the loop.
            while ((len = in.read(buf)) > 0) {
                out.write(buf, 0, len);
            }
        } catch (Exception e) {
            Log.v("FileHelper", "Error trying to copy a file: " + e.getMessage());
            success = false;
        }
        return success;
    }

    public static Uri createURIForImageURI(Context context, File file) {
        // FileProvider throws IllegalArgumentException if the file lies outside the paths
        // configured for this authority.
        return FileProvider.getUriForFile(
                context,
                "com.vellalor.valentin.notificationmaker2.fileprovider",
                file);
    }

    public static File createImageFile(Context context) throws IOException {
        return createImageFile(context, ".jpg");
    }

    public static File createImageFile(Context context, String lastPathSegment) throws IOException {
        // Create an image file name
        String name = "JPEG_" + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + "_";
        File storageDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // mkdirs returns false when the folder already exists, so its result is ignored. The
        // pictures root is created first, then a subfolder named after the app's string resource.
        storageDir.mkdirs();
        storageDir = new File(storageDir, context.getString(R.string.app_name));
        storageDir.mkdirs();
        // The prefix carries the current timestamp to the second, and createTempFile adds random
        // digits plus .jpg, so two calls in the same second still get distinct names.
        return File.createTempFile(
                name,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );
    }

    public static void scanPictureForGallery(Context context, Uri pictureUri) {
        // now lets scan that picture, so that it is in the gallery
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        mediaScanIntent.setData(pictureUri);
        context.sendBroadcast(mediaScanIntent);
    }
}
