/*
 * Gets a picture for the hosting activity from the camera or the gallery, and can pass it through
 * the system crop activity. takePhoto or selectPhoto starts the first activity; the activity must
 * then forward each onActivityResult here. That call either reports the file at once or starts the
 * crop and reports after the crop result arrives. Each picture is kept as a jpg in the photo
 * folder of the app cache and exposed through the package's fileprovider authority. The fields
 * carry the current input and crop files between these calls, so an instance tracks one selection
 * at a time.
 */
package com.sellatec.com.tools.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 说明：拍照或从相册选图，可选裁剪
 * The activity forwards onActivityResult to attachToActivityForResult; the listener gets the
 * picture as a file in the app's cache.
 */
public class LQRPhotoSelectUtils {

    /**
     * These request codes route results back into attachToActivityForResult; the hosting
     * activity's own request codes must not use the same values.
     */
    public static final int REQ_TAKE_PHOTO = 10001;
    public static final int REQ_SELECT_PHOTO = 10002;
    public static final int REQ_ZOOM_PHOTO = 10003;

    private final Activity mActivity;
    private final PhotoSelectListener mListener;
    private final boolean mShouldCrop;
    /**
     * mInputFile and mInputUri hold the picture being processed across the activity round trip;
     * mOutputFile is the crop target.
     */
    private File mInputFile;
    private File mOutputFile;
    private Uri mInputUri;

    public LQRPhotoSelectUtils(Activity activity, PhotoSelectListener listener, boolean shouldCrop) {
        mActivity = activity;
        mListener = listener;
        mShouldCrop = shouldCrop;
    }

    public void takePhoto() {
        mInputFile = newCacheFile("take");
        // The camera app writes into this URI, so a fileprovider content URI is used and granted
        // read and write access.
        mInputUri = FileProvider.getUriForFile(mActivity, mActivity.getPackageName() + ".fileprovider", mInputFile);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, mInputUri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        mActivity.startActivityForResult(intent, REQ_TAKE_PHOTO);
    }

    public void selectPhoto() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        mActivity.startActivityForResult(intent, REQ_SELECT_PHOTO);
    }

    public void attachToActivityForResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results are dropped without calling the listener.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQ_TAKE_PHOTO:
                finishOrCrop(mInputUri, mInputFile);
                break;
            case REQ_SELECT_PHOTO:
                // A gallery pick is copied into the cache so that the crop step and the listener
                // both get a file the app owns.
                if (data == null || data.getData() == null) {
                    return;
                }
                File copy = newCacheFile("select");
                if (copyUriToFile(data.getData(), copy)) {
                    mInputFile = copy;
                    mInputUri = FileProvider.getUriForFile(mActivity, mActivity.getPackageName() + ".fileprovider", copy);
                    finishOrCrop(mInputUri, copy);
                }
                break;
            case REQ_ZOOM_PHOTO:
                // If the crop left no file or an empty one, the uncropped input is reported
                // instead.
                if (mOutputFile != null && mOutputFile.length() > 0) {
                    mListener.onFinish(mOutputFile, Uri.fromFile(mOutputFile));
                } else {
                    mListener.onFinish(mInputFile, mInputUri);
                }
                break;
            default:
                break;
        }
    }

    private void finishOrCrop(Uri uri, File file) {
        if (!mShouldCrop) {
            mListener.onFinish(file, uri);
            return;
        }
        mOutputFile = newCacheFile("crop");
        Uri outputUri = FileProvider.getUriForFile(mActivity, mActivity.getPackageName() + ".fileprovider", mOutputFile);
        // Uses the camera crop action with a 1:1 aspect ratio, and asks for the result to be
        // written to the cache URI instead of being returned as bitmap data.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        // If no activity on the device handles the crop action, the uncropped picture is reported
        // right away.
        if (intent.resolveActivity(mActivity.getPackageManager()) == null) {
            mListener.onFinish(file, uri);
            return;
        }
        mActivity.startActivityForResult(intent, REQ_ZOOM_PHOTO);
    }

    /**
     * The current time in milliseconds keeps names apart, giving names such as crop_<millis>.jpg.
     */
    private File newCacheFile(String prefix) {
        File dir = new File(mActivity.getCacheDir(), "photo");
        // mkdirs does nothing when the folder already exists.
        dir.mkdirs();
        return new File(dir, prefix + "_" + System.currentTimeMillis() + ".jpg");
    }

    private boolean copyUriToFile(Uri uri, File file) {
        try (InputStream in = mActivity.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            // openInputStream can return null; in that case nothing is copied and the caller skips
            // the result.
            if (in == null) {
                return false;
            }
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    public interface PhotoSelectListener {
        void onFinish(File outputFile, Uri outputUri);
    }
}
