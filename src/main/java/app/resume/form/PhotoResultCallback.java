/*
 * Handles the three results the photo options start for OtherDetailsFragment, with the case chosen
 * by a fixed action tag. A gallery pick is resolved to a file path where possible and copied into
 * a new temp file, which becomes photoPath. A camera result adopts or deletes the
 * capturedPhotoPath file. A permission result opens the gallery when both storage permissions are
 * granted. Each case updates the fragment's public photo fields and thumbnail, and these reach
 * prefs only on its next onPause.
 */
package app.resume.form;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;
import java.util.Objects;

import app.resume.AppUtils;
import app.resume.FilePathResolver;

import in.brarania.resumaker.R;

/**
 * The callback is raw, so each case casts output itself: to ActivityResult for tags 0 and 1, and
 * to a Map for tag 2.
 */
public final class PhotoResultCallback implements ActivityResultCallback {
    // 0: picked from gallery, 1: taken with the camera, otherwise: permission request result
    public final int action;
    public final OtherDetailsFragment fragment;

    public PhotoResultCallback(OtherDetailsFragment otherDetailsFragment, int action) {
        this.action = action;
        this.fragment = otherDetailsFragment;
    }

    @Override
    public final void onActivityResult(Object output) {
        switch (this.action) {
            case 0: {
                ActivityResult result = (ActivityResult) output;
                // The pick is used only when the result is RESULT_OK.
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Context context = fragment.requireContext();
                    Uri data = result.getData().getData();
                    String path = null;
                    if (DocumentsContract.isDocumentUri(context, data)) {
                        if ("com.android.externalstorage.documents".equals(data.getAuthority())) {
                            // An id such as "primary:Pictures/a.jpg" splits into "primary" and
                            // "Pictures/a.jpg" and becomes the external storage root plus
                            // "/Pictures/a.jpg". A volume other than primary leaves path null.
                            String[] parts = DocumentsContract.getDocumentId(data).split(":");
                            if ("primary".equalsIgnoreCase(parts[0])) {
                                path = Environment.getExternalStorageDirectory() + "/" + parts[1];
                            }
                        } else if ("com.android.providers.downloads.documents".equals(data.getAuthority())) {
                            // Only a numeric document id names a downloads row. Other ids, such as
                            // "msf:12", leave path null, and the picked content is read below.
                            if (TextUtils.isDigitsOnly(DocumentsContract.getDocumentId(data))) {
                                data = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.parseLong(DocumentsContract.getDocumentId(data)));
                                path = FilePathResolver.getDataColumn(context, data, null, null);
                            }
                        } else if ("com.android.providers.media.documents".equals(data.getAuthority())) {
                            String[] parts = DocumentsContract.getDocumentId(data).split(":");
                            String mediaType = parts[0];
                            // An id such as "image:57" selects the image table and queries "_id=?"
                            // with "57". A type other than image, video or audio gives a null
                            // table URI.
                            Uri uri = "image".equals(mediaType) ? MediaStore.Images.Media.EXTERNAL_CONTENT_URI : "video".equals(mediaType) ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : "audio".equals(mediaType) ? MediaStore.Audio.Media.EXTERNAL_CONTENT_URI : null;
                            path = FilePathResolver.getDataColumn(context, uri, "_id=?", new String[]{parts[1]});
                        }
                    } else if (!"content".equalsIgnoreCase(data.getScheme())) {
                        if ("file".equalsIgnoreCase(data.getScheme())) {
                            path = data.getPath();
                        }
                    } else if ("com.google.android.apps.photos.content".equals(data.getAuthority())) {
                        // For this photos authority, the last path segment is used as the path.
                        path = data.getLastPathSegment();
                    } else {
                        path = FilePathResolver.getDataColumn(context, data, null, null);
                    }
                    // A null path means there is no file to copy, and the else branch below
                    // streams the content instead.
                    File file = path == null ? null : new File(path);
                    File tempImageFile = null;
                    try {
                        // The image is copied into a new temp file, so photoPath never points at
                        // the gallery original. Without a readable path the picked content is read
                        // through the content resolver. Only after the copy is the previous photo
                        // file deleted; a failed copy keeps it and tells the user.
                        tempImageFile = AppUtils.createTempImageFile(fragment.requireContext(), "Profile" + fragment.prefs.getLong("temp_id", -1000L) + "JPEG_");
                        if (file != null && file.canRead()) {
                            AppUtils.copyFile(file, tempImageFile);
                        } else {
                            try (InputStream in = context.getContentResolver().openInputStream(result.getData().getData());
                                 OutputStream out = new FileOutputStream(tempImageFile)) {
                                byte[] buffer = new byte[8192];
                                // The loop copies in 8192-byte chunks and stops when read returns
                                // -1 at the end of the stream.
                                for (int read; (read = in.read(buffer)) > 0; )
                                    out.write(buffer, 0, read);
                            }
                        }
                        if (!fragment.photoPath.equals("")) {
                            if (new File(fragment.photoPath).exists()) {
                                AppUtils.deleteFile(fragment.photoPath);
                            }
                        }
                        fragment.photoPath = tempImageFile.getAbsolutePath();
                    } catch (IOException e) {
                        e.printStackTrace();
                        if (tempImageFile != null)
                            tempImageFile.delete();
                        AppUtils.showToast(context, R.string.error_msg);
                    }
                    // After a failed copy, photoPath is unchanged, so this redraws the previous
                    // photo.
                    fragment.photoView.setImageBitmap(ThumbnailUtils.extractThumbnail(BitmapFactory.decodeFile(fragment.photoPath), 200, 280));
                    return;
                }
                // A result that is not RESULT_OK leaves the photo and its file unchanged.
                return;
            }
            case 1: {
                ActivityResult result = (ActivityResult) output;
                if (result.getResultCode() == Activity.RESULT_OK) {
                    // On success, the old photo file is deleted and the capture file becomes the
                    // photo.
                    if (!fragment.photoPath.equals("")) {
                        AppUtils.deleteFile(fragment.photoPath);
                    }
                    String capturedPath = fragment.capturedPhotoPath;
                    fragment.photoPath = capturedPath;
                    fragment.photoView.setImageBitmap(ThumbnailUtils.extractThumbnail(BitmapFactory.decodeFile(capturedPath), 200, 280));
                    return;
                }
                // On a cancelled or failed capture, the file prepared for it is deleted, and
                // photoPath keeps the previous photo.
                AppUtils.deleteFile(fragment.capturedPhotoPath);
                return;
            }
            default: {
                // The map holds each requested permission, mapped to whether it was granted.
                Map grants = (Map) output;
                Boolean readGranted = (Boolean) grants.get("android.permission.READ_EXTERNAL_STORAGE");
                // If READ_EXTERNAL_STORAGE is missing from the map, this throws
                // NullPointerException.
                Objects.requireNonNull(readGranted);
                // Both permissions must be granted. The gallery then opens with the same intent
                // that option 2 uses.
                if (!readGranted || !(Boolean) grants.get("android.permission.WRITE_EXTERNAL_STORAGE")) {
                    AppUtils.showToastText(fragment.requireContext(), "Permission Required to open gallery.");
                    return;
                }
                Intent intent = new Intent();
                intent.setType("image/*");
                intent.setAction("android.intent.action.GET_CONTENT");
                fragment.pickImageLauncher.launch(intent, null);
                return;
            }
        }
    }
}
