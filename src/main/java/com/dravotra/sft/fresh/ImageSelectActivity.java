/*
 * Lets the user take a photo or pick an image and hands it back as this activity's result. The
 * first, second and third labels get confirm, done and back click listeners. openCamera creates a
 * MediaStore entry and asks the camera to write to it; openGallery asks for any image. Both use
 * request code 7. onActivityResult sets RESULT_OK with the image uri and then clicks the third
 * label. takingPicture and imageUri survive recreation through the saved state, so a camera result
 * can still find its target uri.
 */
package com.dravotra.sft.fresh;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import com.dravotra.sft.fresh.analytics.impl.AnalyticsHolder;
import com.dravotra.sft.fresh.base.BaseActivity;
import com.dravotra.sft.fresh.utils.Logger;
import com.dravotra.sft.fresh.utils.StringUtils;
import com.dravotra.sft.fresh.utils.TimeUtils;

/**
 * 图片选择: 选择图片、拍照、取消.
 */
public class ImageSelectActivity extends BaseActivity {
    private static final String logTag = ImageSelectActivity.class.getSimpleName();
    /**
     * Where the camera is asked to write; stays null when only the gallery is used.
     */
    private Uri imageUri;
    /**
     * Set once the camera starts; onActivityResult reads it to know the uri fallback applies.
     */
    private boolean takingPicture = false;
    private ThreeTextHolder binding;

    private void bindClickListeners() {
        binding.thirdLabel.setOnClickListener(new ImageSelectBackClickListener(this));
        binding.firstLabel.setOnClickListener(new ImageSelectConfirmClickListener(this));
        binding.secondLabel.setOnClickListener(new ImageSelectDoneClickListener(this));
    }

    final void openCamera() {
        takingPicture = true;

        // The entry's title is "BLSM_" followed by the current time.
        String filename = String.format("BLSM_%1$s", TimeUtils.getCurrentTime());
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.TITLE, filename);
        values.put(MediaStore.Images.Media.DESCRIPTION, "Image capture by camera");
        // The new row's uri becomes the camera's output target; insert can return null, and then
        // no target is passed.
        imageUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

        Logger.info(logTag, "getImageFromCamera :: imageUri = " + imageUri);
        Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        camera.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        startActivityForResult(camera, 7);
    }

    final void openGallery() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        // Uses the same request code as the camera, and onActivityResult does not check the code.
        startActivityForResult(intent, 7);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.info(logTag, "onActivityResult :: requestCode = " + requestCode + " resultCode = " + resultCode + " data = " + data);
        // A non-OK result, such as a cancel, sets no result here, but the third-label click below
        // still runs.
        if (Activity.RESULT_OK == resultCode) {
            // the camera may return no data; fall back to the uri it wrote to
            if ((data == null || data.getData() == null) && takingPicture && imageUri != null) {
                if (data == null) {
                    data = new Intent();
                }
                data.setData(imageUri);
            }
            Logger.info(logTag, "onActivityResult :: setResult data = " + data);
            setResult(Activity.RESULT_OK, data);
        }
        // Runs for every result, acting as a tap on the third label, whose listener is
        // ImageSelectBackClickListener.
        binding.thirdLabel.performClick();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.info(logTag, "onCreate ::");

        binding = new ThreeTextHolder(this);

        // Restores the camera state saved in onSaveInstanceState; the keys must match those
        // written there.
        if (savedInstanceState != null) {
            takingPicture = savedInstanceState.getBoolean("isTakePicture");
            String imgUriStr = savedInstanceState.getString("imgUri");
            // Leaves imageUri null when no uri was saved or the saved string is empty.
            if (imgUriStr != null && !StringUtils.isEmpty(imgUriStr)) {
                imageUri = Uri.parse(imgUriStr);
            }
            Logger.info(logTag, "onCreate :: isTakePicture = " + takingPicture + " imageUri = " + imageUri);
        }

        bindClickListeners();
    }

    @Override
    protected void onPause() {
        Logger.info(logTag, "onResume ::");
        super.onPause();
        // Paired with the onResume call below to report foreground time to analytics.
        AnalyticsHolder.getService().onPause(this);
    }

    @Override
    protected void onResume() {
        Logger.info(logTag, "onResume ::");
        super.onResume();
        AnalyticsHolder.getService().onResume(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Saved before super so a recreated activity still knows a photo was requested and where
        // it goes; the uri is stored only when present.
        outState.putBoolean("isTakePicture", takingPicture);
        if (imageUri != null) {
            outState.putString("imgUri", imageUri.toString());
        }
        super.onSaveInstanceState(outState);
    }
}
