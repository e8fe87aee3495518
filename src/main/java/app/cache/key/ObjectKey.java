/*
 * A Glide key wrapping one non-null object: equality and hash come from that object, and the disk
 * digest is its toString text in Key.CHARSET.
 */
package app.cache.key;

import java.security.MessageDigest;

import com.bumptech.glide.load.Key;

import kotlin.jvm.internal.Intrinsics;

public final class ObjectKey implements Key {

    public final Object value;

    public ObjectKey(Object value) {
        Intrinsics.checkNotNull(value);
        this.value = value;
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        // Unequal values that print alike share a disk digest while staying separate in memory.
        messageDigest.update(value.toString().getBytes(Key.CHARSET));
    }

    @Override
    public final boolean equals(Object o) {
        if (o instanceof ObjectKey) {
            ObjectKey other = (ObjectKey) o;
            return this.value.equals(other.value);
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        return value.hashCode();
    }

    @Override
    public final String toString() {
        return "ObjectKey{object=" + value + '}';
    }
}
