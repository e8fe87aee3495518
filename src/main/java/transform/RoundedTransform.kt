/*
 * A Glide bitmap transformation whose equality, hash and disk-cache key all rest on one constant
 * id, so Glide treats every instance as the same transformation and can reuse cached results
 * across them.
 */
package transform

import android.graphics.Bitmap
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import java.security.MessageDigest

/**
 * Glide transformation for the theme images (BindingAdapters.setImageUrlTheme): rounds the
 * corners with a radius of 1/16 of the shorter side.
 */
class RoundedTransform : BitmapTransformation() {
    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        // Integer division on the shorter side: a 300x200 bitmap gives 200 / 16 = 12; below 16 px
        // the division is 0, so the floor of 1 keeps the corners rounded.
        val radius = maxOf(1, minOf(toTransform.width, toTransform.height) / 16)
        return TransformationUtils.roundedCorners(pool, toTransform, radius)
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(ID.toByteArray(Key.CHARSET))
    }

    override fun equals(other: Any?): Boolean = other is RoundedTransform

    override fun hashCode(): Int = ID.hashCode()

    private companion object {
        const val ID = "transform.RoundedTransform"
    }
}
