package app.resume.form;

import android.app.ActivityOptions;
import android.content.Intent;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import in.brarania.resumaker.ActivityViewPhoto;
import in.brarania.resumaker.R;

import java.io.File;
import java.util.Objects;

import app.resume.AppUtils;

/**
 * One instance per row of the photo dialog. action chooses the behaviour, and the dialog is
 * dismissed in every case.
 */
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
                OtherDetailsFragment owner = this.fragment;
                // The name "userPic" pairs photoView with the view of the same transition name in
                // the opened activity.
                ActivityOptions transitionOptions = ActivityOptions.makeSceneTransitionAnimation(owner.requireActivity(), owner.photoView, "userPic");
                Intent intent = new Intent(owner.requireContext(), ActivityViewPhoto.class);
                intent.putExtra("pic_uri", owner.photoPath);
                owner.startActivity(intent, transitionOptions.toBundle());
                owner.photoOptionsDialog.dismiss();
                return;
            }
            case 1: {
                OtherDetailsFragment owner = this.fragment;
                // The path and the image are reset even when deleting fails. The failure only
                // shows a toast.
                if (!owner.photoPath.equals("")) {
                    if (!AppUtils.deleteFile(owner.photoPath)) {
                        AppUtils.showToastText(owner.requireContext(), "Error occured");
                    }
                }
                owner.photoPath = "";
                owner.photoView.setImageResource(R.drawable.user_default_photo);
                owner.photoOptionsDialog.dismiss();
                return;
            }
            case 2: {
                OtherDetailsFragment owner = this.fragment;
                // When either value is nonzero, both permissions are requested and the gallery
                // opens from the permission callback (action 2) instead.
                if (ContextCompat.checkSelfPermission(owner.requireContext(), "android.permission.READ_EXTERNAL_STORAGE") != 0 || ContextCompat.checkSelfPermission(owner.requireContext(), "android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
                    owner.permissionLauncher.launch(new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, null);
                } else {
                    Intent pickIntent = new Intent();
                    pickIntent.setType("image/*");
                    pickIntent.setAction("android.intent.action.GET_CONTENT");
                    owner.pickImageLauncher.launch(pickIntent, null);
                }
                owner.photoOptionsDialog.dismiss();
                return;
            }
            default: {
                OtherDetailsFragment owner = this.fragment;
                Objects.requireNonNull(owner);
                Intent captureIntent = new Intent("android.media.action.IMAGE_CAPTURE");
                // A missing "temp_id" gives -1000 in the file name.
                String fileName = "Profile" + owner.prefs.getLong("temp_id", -1000L) + "JPEG_";
                if (owner.requireContext().getPackageManager() != null) {
                    File file = null;
                    try {
                        file = AppUtils.createTempImageFile(owner.requireContext(), fileName);
                        // The path is stored before launching, so the camera callback knows which
                        // file to keep or delete.
                        owner.capturedPhotoPath = file.getAbsolutePath();
                        System.out.println("starting f value" + owner.capturedPhotoPath);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // When the temp file could not be created, the camera is not launched, but the
                    // dialog still closes.
                    if (file != null) {
                        // "output" is the extra the camera writes the image to. The authority must
                        // match a FileProvider declared for this app.
                        captureIntent.putExtra("output", FileProvider.getUriForFile(owner.requireContext(), "in.brarania.resumaker.provider", file));
                        owner.captureImageLauncher.launch(captureIntent, null);
                    }
                }
                owner.photoOptionsDialog.dismiss();
                return;
            }
        }
    }
}
