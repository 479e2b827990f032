package com.vellalor.valentin.notificationmaker2.helper;

import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;

import java.io.File;
import java.io.IOException;

/**
 * Copies an image behind a content URI into app storage off the main thread and reports the new
 * URI string, or null on any failure.
 */
public class CopyImageAsyncTask extends AsyncTask<Uri, Void, String> {

  private Context context;
  private CopyImageListener listener;

  public CopyImageAsyncTask(Context context, CopyImageListener listener) {
    this.context = context;
    this.listener = listener;
  }

  @Override
  protected String doInBackground(Uri... uris) {
    // uris should contain the original URI of the image to save
    if (uris.length != 1) {
      Log.e("CopyImageAsyncTask", "Called the async task with a wrong amount of uris: " + uris.length + " uris");
      return null;
    }

    Uri originalImageUri = uris[0];

    File imageFile;
    try {
      // The last path segment is passed but ignored by createImageFile; the name is timestamp
      // based.
      imageFile = FileHelper.createImageFile(context, originalImageUri.getLastPathSegment());
    } catch (IOException e) {
      Log.e("CopyImageAsyncTask", "Error creating the new file: " + e.getMessage());
      e.printStackTrace();
      return null;
    }

    if (imageFile == null) {
      return null;
    }

    // we successfully created the file we want to save new
    // so lets get the uri for that
    Uri newUri = FileHelper.createURIForImageURI(context, imageFile);

    // we now have a valid uri for both images
    // so lets copy the file over
    try {
      // copy reports most failures through its boolean return rather than throwing.
      if (!FileHelper.copy(context, originalImageUri, newUri))
        return null;
    } catch (IOException e) {
      Log.v("CopyImageAsyncTask", "Error trying to copy the image: " + e.getMessage());
      return null;
    }

    // now lets scan that picture, so that it is in the gallery
    FileHelper.scanPictureForGallery(context, newUri);

    Log.v("CopyImageAsyncTask", "Copied image to: " + newUri.toString());

    // Returns a content URI string, not a filesystem path, despite the listener parameter name.
    return newUri.toString();
  }

  @Override
  protected void onPostExecute(String string) {
    super.onPostExecute(string);
    // Drops the context reference once done, so the task must not be executed again.
    this.context = null;
    listener.onFinished(string);
  }

  public interface CopyImageListener {
    public void onFinished(String newFileFullPath);
  }
}
