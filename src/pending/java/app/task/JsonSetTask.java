/*
 * Base task that carries a JSON object, a timestamp and a set of ids for its subclasses.
 */
package app.task;

import app.net.DnsCache;

import java.util.HashSet;

import org.json.JSONObject;

public abstract class JsonSetTask extends CallbackTask {

    public final HashSet ids;

    public final long timestamp;

    public final JSONObject json;

    public JsonSetTask(DnsCache host, HashSet set, JSONObject json, long timestamp) {
        super(host);
        // The set is copied, so later changes to the caller's set do not affect this task.
        this.ids = new HashSet(set);
        this.json = json;
        this.timestamp = timestamp;
    }
}
