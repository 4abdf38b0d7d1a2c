// Stand-in for uCrop's crop screen (com.yalantis:ucrop), whose AAR needs jetifier (android.support), not available here.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies the input image to the output Uri and returns RESULT_OK with it, or RESULT_ERROR.
 */
public class UCropActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri output = getIntent().getParcelableExtra(UCrop.EXTRA_OUTPUT);
        try (InputStream in = getContentResolver().openInputStream(getIntent().getParcelableExtra(UCrop.EXTRA_INPUT));
             OutputStream out = getContentResolver().openOutputStream(output)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            setResult(RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT, output));
        } catch (Exception e) {
            setResult(UCrop.RESULT_ERROR, new Intent().putExtra(UCrop.EXTRA_ERROR, e));
        }
        finish();
    }
}
