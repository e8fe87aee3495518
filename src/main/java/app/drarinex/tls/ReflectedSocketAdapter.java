/*
 * AndroidSocketAdapter subclass that passes the given SSL socket class to its superclass
 * constructor.
 */
package app.drarinex.tls;

import okhttp3.internal.platform.android.AndroidSocketAdapter;

public final class ReflectedSocketAdapter extends AndroidSocketAdapter {

    public ReflectedSocketAdapter(Class sslSocketClass, Class sslSocketFactoryClass, Class paramsClass) {
        super(sslSocketClass);
    }

}
