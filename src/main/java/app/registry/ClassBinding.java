/*
 * Pairs a class with the Glide ResourceEncoder for it. Both references are stored as given, with
 * no checks.
 */
package app.registry;

import com.bumptech.glide.load.ResourceEncoder;

public final class ClassBinding {
    public final Class type;
    public final ResourceEncoder handler;

    public ClassBinding(Class cls, ResourceEncoder handler) {
        this.type = cls;
        this.handler = handler;
    }
}
