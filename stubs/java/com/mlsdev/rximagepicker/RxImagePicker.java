// Stand-in for RxImagePicker (com.mlsdev.rximagepicker, JitPack), not available from Maven Central.
package com.mlsdev.rximagepicker;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/**
 * Picks one image, from the gallery or the camera, through HiddenActivity and emits its Uri.
 */
public class RxImagePicker {
    static PublishSubject<Uri> pending;
    private final Context context;

    private RxImagePicker(Context context) {
        this.context = context;
    }

    public static RxImagePicker with(Context context) {
        return new RxImagePicker(context);
    }

    public Observable<Uri> requestImage(Sources source) {
        pending = PublishSubject.create();
        context.startActivity(new Intent(context, HiddenActivity.class).putExtra("source", source)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        return pending;
    }
}
