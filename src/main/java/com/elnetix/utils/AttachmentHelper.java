/*
 * Single shared helper that shows an attachment picker and, from the Activity stored with
 * setContext, starts the camera, gallery or document picker for a result. setContext must be
 * called before any other method, since every dialog, intent and permission check uses that stored
 * Activity. managePermissionGranted opens the picker again when all results are granted. Otherwise
 * it shows a settings alert when the rationale check is true, or asks for the stored permission
 * list again, and then clears the first-time preference flag. Picker results return to the
 * Activity's onActivityResult under request codes 0 for camera, 1 for gallery and 3 for documents.
 */
package com.elnetix.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatTextView;

import com.elnetix.R;
import com.elnetix.interfaces.IAlertClick;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AttachmentHelper {

    /**
     * Created once when the class loads; its activity stays null until setContext is called.
     */
    private static final AttachmentHelper ourInstance = new AttachmentHelper();

    public static AttachmentHelper getOurInstance() {
        return ourInstance;
    }

    private Activity activity;
    /**
     * REQUEST_CAMERA and REQUEST_GALLERY also serve as the list positions of Camera and Gallery in
     * selectImage, and the settings screen returns under SETTINGS_DIALOG.
     */
    private final int REQUEST_CAMERA = 0, REQUEST_GALLERY = 1, REQUEST_VIDEO = 8, SETTINGS_DIALOG = 1235;
    /**
     * Used only when permissions must be asked for again; it stays empty unless setPermissionList
     * is called.
     */
    private List<String> permissionList = new ArrayList<>();

    public void setPermissionList(List<String> permissionList) {
        // Stores the given list itself, so later changes by the caller are seen here.
        this.permissionList = permissionList;
    }

    public Context getContext() {
        // Returns the stored Activity as a Context, or null before setContext.
        return activity;
    }

    public void setContext(Activity activity) {
        this.activity = activity;
    }

    public void selectImage() {

        // The clicked position is matched against this order: 0 Camera, 1 Gallery, 2 Document, 3
        // Cancel, so reordering the array changes which action runs.
        final CharSequence[] values = {"Camera", "Gallery", "Document", "Cancel"};

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle("Add Attachment");
        builder.setItems(values, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {

                switch (item) {

                    case REQUEST_CAMERA:
                        // Stored in the shared Constants field before launching. The camera app
                        // writes the photo to this Uri given as EXTRA_OUTPUT, and each new capture
                        // overwrites the field.
                        Constants.CAPTURED_FILE_URI = GraphicsUtil.getOutputMediaFileUri(GraphicsUtil.CAPTURED_DIRECTORY_NAME, 3, true);
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, Constants.CAPTURED_FILE_URI);

                        // start the image capture Intent
                        activity.startActivityForResult(intent, REQUEST_CAMERA);
                        break;

                    case REQUEST_GALLERY:
                        Intent openGalleryIntent = new Intent();
                        openGalleryIntent.setType("image/*");
                        openGalleryIntent.setAction(Intent.ACTION_GET_CONTENT);
                        openGalleryIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        // The chooser wraps the get-content intent, so the user picks which app
                        // supplies the image; the result comes back under REQUEST_GALLERY.
                        activity.startActivityForResult(Intent.createChooser(openGalleryIntent, "Select Image"), REQUEST_GALLERY);

                        break;

                    case 4:
                        Intent videoIntent = new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
                        videoIntent.setType("video/*");
                        activity.startActivityForResult(Intent.createChooser(videoIntent, "Select Video"), REQUEST_VIDEO);
                        break;

                    case 2:
                        browseDocuments();
                        break;

                    case 3:
                        // Cancel only closes the dialog and starts nothing.
                        dialog.dismiss();
                        break;

                }
            }
        });
        builder.show();
    }

    /**
     * Opens a chooser for picking a document file
     */
    private void browseDocuments() {
        // On KitKat and later, the type is the wildcard and EXTRA_MIME_TYPES narrows the picker to
        // this list. Older versions get the types joined with "|" as one type string, e.g.
        // "text/plain|application/pdf", with the trailing bar cut off by substring.
        String[] mimeTypes =
                {"application/msword",
                        "application/vnd.openxmlformats-officedocument.wordprocessingml.document",    // .doc & .docx
                        "application/vnd.ms-powerpoint",
                        "application/vnd.openxmlformats-officedocument.presentationml.presentation", // .ppt & .pptx
                        "application/vnd.ms-excel",
                        "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet",         // .xls & .xlsx
                        "text/plain",
                        "application/pdf",
                        "application/zip"};

        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            intent.setType("*/*");
            intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
        } else {
            StringBuilder mimeTypesStr = new StringBuilder();
            for (int i = 0; i < mimeTypes.length; i++) {
                mimeTypesStr.append(mimeTypes[i]).append("|");
            }
            intent.setType(mimeTypesStr.substring(0, mimeTypesStr.length() - 1));
        }
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // The result arrives under request code 3, a literal that is not among the named
        // constants.
        activity.startActivityForResult(Intent.createChooser(intent, "ChooseFile"), 3);
    }

    /**
     * Any denied entry makes allGranted false, and it cannot turn true again; an empty array
     * counts as all granted and opens the picker directly.
     */
    public void managePermissionGranted(int[] grantResults) {

        boolean allGranted = true;

        for (int i = 0; i < grantResults.length; i++) {
            int permission = grantResults[i];
            allGranted = permission == PackageManager.PERMISSION_GRANTED && allGranted;
        }

        if (allGranted) {
            // Calls selectImage on the shared instance, which uses that instance's stored
            // Activity.
            getOurInstance().selectImage();

        } else {
            // The rationale check always covers CAMERA and WRITE_EXTERNAL_STORAGE, whatever
            // permissionList holds.
            boolean isShowRationale = PermissionClass.checkPermissionRationale(activity, Arrays.asList(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE));
            if (isShowRationale) {

                showAlert(activity, Utils.getAppKeyValue(activity, R.string.storagePermission), new IAlertClick() {
                    @Override
                    public void onYes() {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri uri = Uri.fromParts("package", getContext().getPackageName(), null);
                        intent.setData(uri);
                        // The result of returning from the settings screen goes to the Activity
                        // under SETTINGS_DIALOG; nothing here re-checks the permissions.
                        activity.startActivityForResult(intent, SETTINGS_DIALOG);
                    }

                    @Override
                    public void onNo() {
                    }
                });

            } else {
                // Asks again for the stored permissionList, which is empty unless
                // setPermissionList was called.
                PermissionClass.checkPermission(activity, 152, permissionList);
            }
            // Runs in both denial branches, after the alert is shown or the permissions are
            // requested again.
            PrefHelper.getInstance().setBoolean(PrefHelper.IS_FIRST_TIME, false);
        }
    }

    /**
     * Shows the same settings alert as the denial branch, but without any permission check; Yes
     * opens this app's details screen in system settings and No only closes the alert.
     */
    public void openSettingsDialog() {
        showAlert(activity, Utils.getAppKeyValue(activity, R.string.storagePermission), new IAlertClick() {
            @Override
            public void onYes() {
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", getContext().getPackageName(), null);
                intent.setData(uri);
                activity.startActivityForResult(intent, SETTINGS_DIALOG);
            }

            @Override
            public void onNo() {
            }
        });
    }

    /**
     * Builds a dialog from dialog_double_alert_new that neither back nor an outside touch can
     * cancel, so only the two buttons close it. Each button dismisses first and then calls back,
     * and a null callback is allowed.
     */
    public void showAlert(final Context context, final String alertText, final IAlertClick callback) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        final View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_double_alert_new, null);
        builder.setView(dialogView);
        final AlertDialog dialog = builder.create();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        final AppCompatTextView tvAlertTitle = dialogView.findViewById(R.id.tvAlertTitle);
        final AppCompatTextView tvAlert = dialogView.findViewById(R.id.tvAlert);
        final AppCompatTextView tvYes = dialogView.findViewById(R.id.tvYes);
        final AppCompatTextView tvNo = dialogView.findViewById(R.id.tvNo);

        // The title and both button labels are fixed localized strings; only the message text
        // comes from the caller.
        tvAlertTitle.setText(Utils.getAppKeyValue(context, R.string.errorMsgRequestErrorTitle));
        tvAlert.setText(alertText);
        tvNo.setText(Utils.getAppKeyValue(context, R.string.lblDismiss));
        tvYes.setText(Utils.getAppKeyValue(context, R.string.lblSettings));
        tvNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (callback != null)
                    callback.onNo();
            }

        });

        tvYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (callback != null)
                    callback.onYes();
            }
        });
        dialog.show();
    }
}
