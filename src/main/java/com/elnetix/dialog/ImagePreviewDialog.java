/*
 * Shows the image at a given URL in a full-width dialog with no title over a transparent window.
 * The constructor only stores the activity and the URL. onCreate then inflates the data-bound
 * layout, styles the window, wires the tap-to-close listener and starts the Glide load into the
 * preview view. A tap outside, a tap on the layout root or the back key closes it.
 */
package com.elnetix.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.elnetix.R;
import com.elnetix.databinding.DialogImageBinding;

public class ImagePreviewDialog extends Dialog {


    private AppCompatActivity appCompatActivity;
    private String imageUrl;

    private DialogImageBinding dialogImageBinding;
    public ImagePreviewDialog(AppCompatActivity appCompatActivity, String imageUrl) {
        super(appCompatActivity);
        this.appCompatActivity = appCompatActivity;
        this.imageUrl = imageUrl;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must run before setContentView, because window features cannot be requested once
        // content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogImageBinding = DataBindingUtil.inflate(LayoutInflater.from(appCompatActivity), R.layout.dialog_image, null, false);
        setContentView(dialogImageBinding.getRoot());

        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The width fills the screen and the height follows the content, so the transparent
        // background shows above and below it.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        getWindow().setWindowAnimations(R.style.DialogThemeAnimation);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        clickEvent();


        Glide.with(appCompatActivity)
                .load(imageUrl)
                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                .into(dialogImageBinding.ivPreview);


    }

    private void clickEvent() {
        // A tap on parentDialog closes the dialog, in addition to the outside-touch cancel set in
        // onCreate.
        dialogImageBinding.parentDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }
}
