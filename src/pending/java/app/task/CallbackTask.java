/*
 * Base AsyncTask that, once its background work finishes, clears the callback's current task and
 * asks the callback to run the next one. By default the String result is ignored.
 */
package app.task;

import android.os.AsyncTask;

import app.net.DnsCache;

import callback.TaskCallback;

public abstract class CallbackTask extends AsyncTask {

    public final DnsCache host;

    public TaskCallback callback;

    public CallbackTask(DnsCache host) {
        this.host = host;
    }

    public void notifyResult(String str) {
        TaskCallback listener = this.callback;
        if (listener != null) {
            listener.currentTask = null;
            listener.runNext();
        }
    }

    @Override // android.os.AsyncTask
    public void onPostExecute(Object obj) {
        // This runs on the main thread after doInBackground. The result is cast to String, so a
        // subclass must return a String or null.
        notifyResult((String) obj);
    }
}
