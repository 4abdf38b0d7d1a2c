// Stand-in for RxImagePicker (com.mlsdev.rximagepicker, JitPack), not available from Maven Central.
package com.mlsdev.rximagepicker;

public enum Sources {
    CAMERA, GALLERY
}
