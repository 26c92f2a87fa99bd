/*
 * Handles a tap on one of the four options in the photo dialog of OtherDetailsFragment, with the
 * option chosen by a fixed action tag. It reads and changes that fragment's public fields:
 * photoPath, photoView, prefs, the three launchers and the open dialog. Choosing from the gallery
 * and taking a picture only start activities or permission requests. Their results arrive in
 * PhotoResultCallback, which updates the photo.
 */
package app.resume.form;

import android.app.ActivityOptions;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import in.brarania.resumaker.ActivityViewPhoto;
import in.brarania.resumaker.R;

import java.io.File;

import app.resume.AppUtils;

public final class PhotoOptionClickListener implements View.OnClickListener {
    // 0: view photo, 1: remove photo, 2: choose from gallery, otherwise: take a photo
    public final int action;
    public final OtherDetailsFragment fragment;

    public PhotoOptionClickListener(OtherDetailsFragment otherDetailsFragment, int action) {
        this.action = action;
        this.fragment = otherDetailsFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                // The photo view animates into the viewer as a shared element named "userPic". The
                // viewer receives the file path in "pic_uri".
                ActivityOptions transitionOptions = ActivityOptions.makeSceneTransitionAnimation(fragment.requireActivity(), fragment.photoView, "userPic");
                Intent intent = new Intent(fragment.requireContext(), ActivityViewPhoto.class);
                intent.putExtra("pic_uri", fragment.photoPath);
                fragment.startActivity(intent, transitionOptions.toBundle());
                fragment.photoOptionsDialog.dismiss();
                return;
            }
            case 1: {
                // If deleting the file fails, the user sees a toast, but the path is still cleared
                // and the default image shown. The change reaches prefs only on the fragment's
                // next onPause.
                if (!fragment.photoPath.equals("")) {
                    if (!AppUtils.deleteFile(fragment.photoPath)) {
                        AppUtils.showToastText(fragment.requireContext(), "Error occured");
                    }
                }
                fragment.photoPath = "";
                fragment.photoView.setImageResource(R.drawable.user_default_photo);
                fragment.photoOptionsDialog.dismiss();
                return;
            }
            case 2: {
                // When either permission is not granted, both are requested and the gallery
                // opens from the permission callback (action 2) instead.
                if (ContextCompat.checkSelfPermission(fragment.requireContext(), "android.permission.READ_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(fragment.requireContext(), "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                    fragment.permissionLauncher.launch(new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, null);
                } else {
                    Intent pickIntent = new Intent();
                    pickIntent.setType("image/*");
                    pickIntent.setAction("android.intent.action.GET_CONTENT");
                    fragment.pickImageLauncher.launch(pickIntent, null);
                }
                fragment.photoOptionsDialog.dismiss();
                return;
            }
            default: {
                Intent captureIntent = new Intent("android.media.action.IMAGE_CAPTURE");
                // With temp_id 42 the prefix is "Profile42JPEG_". If temp_id was never saved, it
                // becomes "Profile-1000JPEG_".
                String fileName = "Profile" + fragment.prefs.getLong("temp_id", -1000L) + "JPEG_";
                if (fragment.requireContext().getPackageManager() != null) {
                    File file = null;
                    try {
                        // capturedPhotoPath is set before the launch so that PhotoResultCallback
                        // action 1 can adopt or delete this file. If creation throws, file stays
                        // null and the camera is not started.
                        file = AppUtils.createTempImageFile(fragment.requireContext(), fileName);
                        fragment.capturedPhotoPath = file.getAbsolutePath();
                        System.out.println("starting f value" + fragment.capturedPhotoPath);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (file != null) {
                        // "output" is the key a camera app reads for where to write the full
                        // image. The FileProvider authority must match a provider declared for the
                        // app, or getUriForFile throws.
                        captureIntent.putExtra("output", FileProvider.getUriForFile(fragment.requireContext(), "in.brarania.resumaker.provider", file));
                        fragment.captureImageLauncher.launch(captureIntent, null);
                    }
                }
                // The dialog is dismissed in every branch, whether or not an activity was started.
                fragment.photoOptionsDialog.dismiss();
                return;
            }
        }
    }
}
