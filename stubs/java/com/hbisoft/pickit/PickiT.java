// Stand-in for HBiSoft PickiT (com.github.HBiSoft:PickiT, JitPack), not available from Maven Central.
package com.hbisoft.pickit;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Resolves a picked Uri to a readable file path: a file Uri as it is, any other Uri by copying
 * its content into the cache directory under its display name.
 */
public class PickiT {
    private final Context context;
    private final PickiTCallbacks listener;

    public PickiT(Context context, PickiTCallbacks listener, Activity activity) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Both provider flags are always false here and no progress or Uri-returned callback runs,
     * while PickiT sets those flags and calls both callbacks when it copies a Drive or
     * unknown-provider file.
     */
    public void getPath(Uri uri, int apiLevel) {
        listener.PickiTonStartListener();
        if (uri == null) {
            listener.PickiTonCompleteListener(null, false, false, false, "no uri");
        } else if ("file".equals(uri.getScheme())) {
            listener.PickiTonCompleteListener(uri.getPath(), false, false, true, "");
        } else {
            File file = new File(context.getCacheDir(), fileName(uri));
            try (InputStream in = context.getContentResolver().openInputStream(uri);
                 OutputStream out = new FileOutputStream(file)) {
                if (in == null) throw new IOException("cannot open " + uri);
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            } catch (IOException e) {
                listener.PickiTonCompleteListener(null, false, false, false, e.getMessage());
                return;
            }
            listener.PickiTonCompleteListener(file.getPath(), false, false, true, "");
        }
    }

    private String fileName(Uri uri) {
        String name = null;
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) name = cursor.getString(0);
        } catch (RuntimeException ignored) {
        }
        if (name == null) name = uri.getLastPathSegment();
        return name == null ? "picked_" + System.currentTimeMillis() : new File(name).getName();
    }
}
