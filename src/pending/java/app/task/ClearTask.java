/*
 * Background task that discards the host's cached value and then, through the base class, hands
 * control back to the callback.
 */
package app.task;

import app.net.DnsCache;

public final class ClearTask extends CallbackTask {

    @Override // android.os.AsyncTask
    public final Object doInBackground(Object[] objArr) {
        host.cached = null;
        return null;
    }

    protected ClearTask(DnsCache host) {
        super(host);
    }
}
