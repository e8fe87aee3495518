package app.cache.key;

import hashing.GeneratorState;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

import keys.CacheKey;

public final class CompositeKey implements CacheKey {

    public final CacheKey key;
    public final int index;

    public CompositeKey(int index, CacheKey key) {
        this.index = index;
        this.key = key;
    }

    @Override
    public final void updateDigest(MessageDigest messageDigest) {
        // The key digest comes first, then the index as four big-endian bytes, so index 1 adds 00
        // 00 00 01.
        key.updateDigest(messageDigest);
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
            // Both must match, so equal keys with different indices remain separate entries.
            return index == that.index && key.equals(that.key);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        CacheKey key = this.key;
        return GeneratorState.hash(index, key);
    }
}
