/*
 * Pairs an image Uri string with the name of its album and compares the two field by field as a
 * value.
 */
package app.media;

import kotlin.jvm.internal.Intrinsics;

public final class Image {
    public final String uri;
    public final String albumName;

    /**
     * The second parameter is stored as albumName, and neither argument is checked for null.
     */
    public Image(String uri, String ablumName) {

        this.uri = uri;
        this.albumName = ablumName;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof Image)) {
            return false;
        } else {
            Image image = (Image) o;
            String uri = image.uri;
            if (!Intrinsics.areEqual(this.uri, uri)) {
                return false;
            } else if (!Intrinsics.areEqual(this.albumName, image.albumName)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Calls hashCode on both fields directly, so a null uri or albumName throws
        // NullPointerException here, while equals accepts nulls.
        return this.albumName.hashCode() + (this.uri.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "Image(uri=" + this.uri + ", ablumName=" + this.albumName + ")";
    }
}
