/*
 * Background task that serializes a JSON object off the main thread and, back on the main thread,
 * pushes the string to each registered target whose id is in the captured set. Mode 0 always
 * serializes and marks matching devices with state 3. Any other mode serializes only when the JSON
 * differs from the host's cached copy, and marks matching devices with state 2. Both modes skip
 * devices stamped later than the task, and both finish by advancing the callback through the base
 * class.
 */
package app.task;

import android.text.TextUtils;

import app.net.DnsCache;

import java.util.Collections;
import java.util.HashSet;

import org.json.JSONObject;

import app.util2.HiddenApiBridge;

import volume.VolumeTarget;

import registry.DeviceRegistry;

import device.AudioDevice;

import json.JsonUtils;

public final class HierarchyTask extends JsonSetTask {
    public final int mode;

    public HierarchyTask(DnsCache host, HashSet set, JSONObject json, long timestamp, int mode) {
        super(host, set, json, timestamp);
        this.mode = mode;
    }

    @Override // app.task.CallbackTask
    public final void notifyResult(String str) {
        switch (this.mode) {
            case 0:
                updateViewHierarchy(str);
                super.notifyResult(str);
                return;
            default:
                // TextUtils.isEmpty is true for null as well as an empty string. So when serialize
                // found the JSON unchanged and returned null, nothing is pushed, but the callback
                // still advances.
                if (!TextUtils.isEmpty(str)) {
                    updateViewHierarchy(str);
                }
                super.notifyResult(str);
                return;
        }
    }

    public final String serialize() {
        int mode = this.mode;
        Object obj = this.json;
        switch (mode) {
            case 0:
                return obj.toString();
            default:
                // Returns null when the JSON equals the one stored on the host.
                String string = null;
                // When the JSON has changed, it becomes the host's cached copy, so a later task
                // with equal JSON yields null and pushes nothing.
                if (!JsonUtils.isEqual((JSONObject) obj, (JSONObject) this.host.cached)) {
                    this.host.cached = obj;
                    string = ((JSONObject) obj).toString();
                }
                return string;
        }
    }

    public final void updateViewHierarchy(String hierarchy) {
        HiddenApiBridge b = HiddenApiBridge.instance;
        HashSet ids = this.ids;
        int mode = this.mode;
        long currentTimestamp = this.timestamp;
        switch (mode) {
            case 0:
                DeviceRegistry registry = DeviceRegistry.instance;
                if (registry != null) {
                    for (Object element : Collections.unmodifiableCollection(registry.targets)) {
                        VolumeTarget volumeTarget = (VolumeTarget) element;
                        if (ids.contains(volumeTarget.id)) {
                            AudioDevice audioDevice = volumeTarget.device;
                            // A device stamped later than this task is left alone: with task
                            // timestamp 100, devices at 90 or 100 are updated but one at 120 is
                            // not. Setting state 3 before the call makes a later mode 0 task skip
                            // the device.
                            if (currentTimestamp >= audioDevice.timestamp && audioDevice.state != 3) {
                                audioDevice.state = 3;
                                b.call(audioDevice.getTarget(), "setNativeViewHierarchy", hierarchy, audioDevice.payload);
                            }
                        }
                    }
                    return;
                }
                return;
            default:
                DeviceRegistry registry2 = DeviceRegistry.instance;
                if (registry2 != null) {
                    for (Object element : Collections.unmodifiableCollection(registry2.targets)) {
                        VolumeTarget volumeTarget2 = (VolumeTarget) element;
                        if (ids.contains(volumeTarget2.id)) {
                            AudioDevice audioDevice2 = volumeTarget2.device;
                            // Unlike mode 0, there is no state check here, so a device is pushed
                            // again for every changed JSON as long as its timestamp allows.
                            if (currentTimestamp >= audioDevice2.timestamp) {
                                audioDevice2.state = 2;
                                b.call(audioDevice2.getTarget(), "setNativeViewHierarchy", hierarchy, audioDevice2.payload);
                            }
                        }
                    }
                    return;
                }
                return;
        }
    }

    @Override // android.os.AsyncTask
    public final Object doInBackground(Object[] objArr) {
        // Both modes run the same serialize call; the mode only changes what serialize does.
        switch (this.mode) {
            case 0:
                return serialize();
            default:
                return serialize();
        }
    }

    @Override // app.task.CallbackTask, android.os.AsyncTask
    public final void onPostExecute(Object obj) {
        String str = (String) obj;
        switch (this.mode) {
            case 0:
                notifyResult(str);
                return;
            default:
                notifyResult(str);
                return;
        }
    }
}
