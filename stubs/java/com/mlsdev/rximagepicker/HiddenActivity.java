// Stand-in for RxImagePicker's picker screen (com.mlsdev.rximagepicker, JitPack), not available from Maven Central.
package com.mlsdev.rximagepicker;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Asks the system for an image (ACTION_GET_CONTENT, or the camera's thumbnail saved to the cache)
 * and hands its Uri to RxImagePicker's subscriber; a cancelled pick completes without one.
 */
public class HiddenActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) return;
        boolean camera = getIntent().getSerializableExtra("source") == Sources.CAMERA;
        startActivityForResult(camera ? new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                : new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Uri uri = null;
        if (resultCode == RESULT_OK && data != null) {
            uri = data.getData();
            Bitmap thumbnail = data.getParcelableExtra("data");
            if (uri == null && thumbnail != null) {
                File file = new File(getCacheDir(), System.currentTimeMillis() + ".png");
                try (FileOutputStream out = new FileOutputStream(file)) {
                    thumbnail.compress(Bitmap.CompressFormat.PNG, 100, out);
                    uri = Uri.fromFile(file);
                } catch (Exception e) {
                    RxImagePicker.pending.onError(e);
                }
            }
        }
        if (uri != null) RxImagePicker.pending.onNext(uri);
        RxImagePicker.pending.onComplete();
        finish();
    }
}
