/*
 * A Glide cache key made of a wrapped key and an int index, so one source key yields a separate
 * entry per index. Equality and hash use both parts, and the disk digest takes the wrapped key's
 * input followed by the index.
 */
package app.cache.key;

import com.bumptech.glide.util.Util;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

import com.bumptech.glide.load.Key;

public final class CompositeKey implements Key {

    public final Key key;
    public final int index;

    public CompositeKey(int index, Key key) {
        this.index = index;
        this.key = key;
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        key.updateDiskCacheKey(messageDigest);
        // ByteBuffer writes big-endian, so index 1 adds the bytes 00 00 00 01.
        messageDigest.update(
            ByteBuffer.allocate(4)
                .putInt(index)
                .array()
        );
    }

    @Override
    public final boolean equals(Object o) {
        if (o instanceof CompositeKey) {
            CompositeKey that = (CompositeKey) o;
            return index == that.index && key.equals(that.key);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        Key key = this.key;
        return Util.hashCode(key, index);
    }
}
