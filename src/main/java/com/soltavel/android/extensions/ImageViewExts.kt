/*
 * Glide-based ImageView loaders that quietly do nothing when the view or the source is null. Some
 * pass the value as a full URL, others append it to a base address returned by StaticData.host for
 * the master, vehicle or location folders; the circle variants add a CircleCrop transform, and
 * loadGif loads a drawable resource as an animated GIF. Each shows the given placeholder drawable
 * while loading.
 */
package com.soltavel.android.extensions

import android.util.Log
import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.soltavel.android.R
import com.soltavel.android.commons.StaticData

/**
 * Exposed to data binding as the loadLocationImage attribute; it appends the image name to the
 * location base and hands off to loadNormalImage.
 */
@BindingAdapter("loadLocationImage")
fun ImageView?.loadLocationImage(imageName: String) {
    loadNormalImage(StaticData.host("https://locations.example:3000/") + imageName)
}


/**
 *This function is used for load image with placeholder.
 */
fun ImageView?.loadNormalImage(
    url: String?,
    placeHolder: Int = R.drawable.icon_default_placeholder
) {
    // The receiver is nullable, so calls on an unbound or missing view return early instead of
    // throwing.
    if (this == null) {
        return
    }

    if (url == null) return

    // Glide is bound to the view's context, so the request follows that context's lifecycle.
    Glide.with(this.context)
        .load(url)
        .placeholder(placeHolder)
        .into(this)
}


/**
 *This function is used for load master image with placeholder.
 */
fun ImageView?.loadImageUsingURL(
    url: String?,
    placeHolder: Int = R.drawable.icon_default_placeholder
) {
    if (this == null) {
        return
    }

    if (url == null) return

    Glide.with(this.context)
        .load(StaticData.host("https://cdn.vehiclebids.example/uploads/master/") + url)
        .placeholder(placeHolder)
        .into(this)
}

fun ImageView?.loadMasterImage(
    url: String?,
    placeHolder: Int = R.drawable.icon_default_placeholder
) {
    if (this == null) {
        return
    }

    if (url == null) return

    Glide.with(this.context)
        .load(StaticData.host("https://cdn.vehiclebids.example/uploads/master/") + "$url")
        .placeholder(placeHolder)
        .into(this)
}

/**
 *This function is used for load vehicle image with placeholder.
 */
fun ImageView?.loadVehicleImage(
    url: String?,
    placeHolder: Int = R.drawable.icon_default_placeholder
) {
    // The URL is logged before the null checks, so a null URL is logged as "null".
    Log.i("TAG", "loadCircleImage:=== url == $url ")

    if (this == null) {
        return
    }

    if (url == null) return

    Glide.with(this.context)
        .load(StaticData.host("https://cdn.vehiclebids.example/uploads/vehicle/") + "$url")
        .placeholder(placeHolder)
        .into(this)
}

/**
 *This function is used for load circular image with placeholder.
 */
fun ImageView?.loadCircleImage(
    url: String?,
    placeHolder: Int = R.drawable.icon_default_placeholder
) {
    if (this == null) {
        return
    }

    if (url == null) return

    // CircleCrop crops the loaded image into a circle after loading, while the placeholder is
    // shown as is.
    Glide.with(this.context)
        .load(url)
        .placeholder(placeHolder)
        .transform(CircleCrop())
        .into(this)
}

fun ImageView?.loadProfileImage(
    url: String?,
    placeHolder: Int = R.drawable.icon_default_placeholder
) {
    if (this == null) {
        return
    }

    if (url == null) return

    Glide.with(this.context)
        .load(StaticData.host("https://cdn.vehiclebids.example/uploads/master/") + "$url")
        .placeholder(placeHolder)
        .transform(CircleCrop())
        .into(this)
}


/**
 *This function is used for load gif resource with placeholder.
 */
fun ImageView?.loadGif(
    resourceId: Int?,
    placeHolder: Int = R.drawable.icon_default_placeholder
) {
    if (this == null) {
        return
    }

    // A null resource id leaves the view unchanged without showing the placeholder.
    if (resourceId != null) {
        Glide.with(this.context)
            .asGif()
            .load(resourceId)
            .placeholder(placeHolder)
            .into(this)
    }
}
