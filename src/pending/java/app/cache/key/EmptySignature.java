package app.cache.key;

import java.security.MessageDigest;

import keys.CacheKey;

public final class EmptySignature implements CacheKey {

    /**
     * Adds nothing to the digest, so it never changes a combined key's hash.
     */
    @Override
    public final void updateDigest(MessageDigest messageDigest) {
    }

    @Override
    public final String toString() {
        return "EmptySignature";
    }

    public static final EmptySignature INSTANCE = new EmptySignature();
}
