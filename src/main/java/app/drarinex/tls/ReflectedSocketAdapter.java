package app.drarinex.tls;

public final class ReflectedSocketAdapter extends AndroidSocketAdapter {

    /**
     * Only the socket class is passed to the superclass, and the other two are not stored.
     */
    public ReflectedSocketAdapter(Class sslSocketClass, Class sslSocketFactoryClass, Class paramsClass) {
        super(sslSocketClass);
    }

}
