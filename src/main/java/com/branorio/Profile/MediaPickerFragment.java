/*
 * Turns a gallery or camera pick into a file plus a bitmap for subclasses. PickMedia starts the
 * source activity with its own request code; onActivityResult maps that code back to the source,
 * copies the gallery stream or compresses the camera thumbnail into a new cache file, then decodes
 * that file. A cancelled pick, missing data or an I/O error all end in onMediaPickCanceled
 * instead.
 */
package com.branorio.Profile;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.provider.MediaStore;

import com.branorio.Utility.BaseFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Base of pages that take a picture from the gallery or the camera. PickMedia opens the source;
 * the picture that comes back is saved to a file in the app's cache and handed, with its bitmap,
 * to onSingleImageSelected. A pick that is backed out of goes to onMediaPickCanceled.
 */
public abstract class MediaPickerFragment extends BaseFragment {

    /**
     * These codes tell the two sources apart in onActivityResult; a subclass must not reuse them
     * for its own requests.
     */
    private static final int REQUEST_GALLERY = 301;
    private static final int REQUEST_CAMERA = 302;

    public void PickMedia(MediaPicker mediaPicker) {
        if (mediaPicker == MediaPicker.GelleryWithCropper) {
            // GET_CONTENT with an image type lets any app that serves images answer with a content
            // URI.
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            startActivityForResult(intent, REQUEST_GALLERY);
        } else {
            startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for other request codes go only to the superclass call above.
        if (requestCode != REQUEST_GALLERY && requestCode != REQUEST_CAMERA) {
            return;
        }
        MediaPicker mediaPicker = requestCode == REQUEST_GALLERY ? MediaPicker.GelleryWithCropper : MediaPicker.CameraWithCropper;
        // A cancel and a missing result Intent are treated alike and reported with the source that
        // was asked.
        if (resultCode != Activity.RESULT_OK || data == null) {
            onMediaPickCanceled(mediaPicker);
            return;
        }
        // The timestamp gives each pick its own file, so an earlier picture is not overwritten.
        File file = new File(getActivity().getCacheDir(), "picked_" + System.currentTimeMillis() + ".jpg");
        try {
            if (requestCode == REQUEST_GALLERY) {
                InputStream in = getActivity().getContentResolver().openInputStream(data.getData());
                try {
                    OutputStream out = new FileOutputStream(file);
                    try {
                        // Copies in 8 KB chunks until read returns -1; the nested finally blocks
                        // close both streams even if the copy throws.
                        byte[] buffer = new byte[8192];
                        int read;
                        while ((read = in.read(buffer)) != -1) {
                            out.write(buffer, 0, read);
                        }
                    } finally {
                        out.close();
                    }
                } finally {
                    in.close();
                }
            } else {
                // Without an output file the camera returns a small picture in the "data" extra.
                Bitmap picture = (Bitmap) data.getExtras().get("data");
                OutputStream out = new FileOutputStream(file);
                // The thumbnail is written as JPEG at quality 90, so the saved file is a
                // re-encoded copy.
                picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
                out.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
            // A failed copy is reported as a cancel, so subclasses handle errors on the same path.
            onMediaPickCanceled(mediaPicker);
            return;
        }
        // decodeFile returns null when the file cannot be decoded, so the bitmap handed on may be
        // null.
        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
        // The first argument is the raw request code, 301 for gallery or 302 for camera.
        onSingleImageSelected(requestCode, file, file.getPath(), bitmap);
    }

    protected abstract void onSingleImageSelected(int starterCode, File fileUri, String imagPath, Bitmap bitmap);

    protected abstract void onVideoCaptured(String videoPath);

    protected abstract void onMediaPickCanceled(MediaPicker reqCode);
}
