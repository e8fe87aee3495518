/*
 * A Glide key that adds nothing to the disk digest; one shared INSTANCE exists, and equality stays
 * by identity.
 */
package app.cache.key;

import java.security.MessageDigest;

import com.bumptech.glide.load.Key;

public final class EmptySignature implements Key {

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
    }

    @Override
    public final String toString() {
        return "EmptySignature";
    }

    public static final EmptySignature INSTANCE = new EmptySignature();
}
