/*
 * Watches for content changes and, on each one, reads the media stream volume as a fraction of its
 * maximum. If that fraction differs from the last one seen, it stores it, copies it into the
 * shared VolumeState and sends it to every target in the state's device registry. volume starts at
 * 0, so a first change at zero volume sends nothing.
 */
package app.volume;

import android.content.Context;
import android.database.ContentObserver;
import android.media.AudioManager;
import android.os.Handler;

import java.util.Collection;

import app.util2.HiddenApiBridge;
import app.util2.JsonObjectMapper;

import app.target.VolumeTarget;

import app.audio.DeviceRegistry;
import app.audio.VolumeState;

import app.device.AudioDevice;

public final class VolumeObserver extends ContentObserver {

    public final Context context;
    public final JsonObjectMapper settings;
    public final AudioManager audioManager;
    public final VolumeState state;
    public float volume;

    public VolumeObserver(Handler handler, Context context, JsonObjectMapper settings, VolumeState state) {
        super(handler);
        this.context = context;
        AudioManager systemService = (AudioManager) context.getSystemService("audio");
        this.settings = settings;
        this.audioManager = systemService;
        this.state = state;
    }

    public final float currentVolume() {
        AudioManager audioManager = this.audioManager;
        // Stream 3 is AudioManager.STREAM_MUSIC. For example, 7 of 15 gives 7/15 ≈ 0.467, and a
        // zero maximum or zero volume gives 0 instead of dividing by zero.
        int streamVolume = audioManager.getStreamVolume(3);
        int streamMaxVolume = audioManager.getStreamMaxVolume(3);
        // getClass() throws if settings is null, and its result is unused.
        this.settings.getClass();
        return (streamMaxVolume > 0 && streamVolume > 0) ? Math.min(((float) streamVolume) / ((float) streamMaxVolume), 1.0f) : 0.0f;
    }

    // Pushes the stored volume to every registered target through a reflective call.
    public final void dispatchVolume() {
        float f = this.volume;
        VolumeState volumeState = this.state;
        volumeState.volume = f;
        // If nothing has set a registry yet, it is filled with DeviceRegistry.INSTANCE on first
        // use.
        if (volumeState.registry == null) {
            volumeState.registry = DeviceRegistry.INSTANCE;
        }
        for (VolumeTarget target : (Collection<VolumeTarget>) volumeState.registry.getTargets()) {
            AudioDevice device = target.device;
            HiddenApiBridge.INSTANCE.invoke(device.getReceiver(), "setDeviceVolume", f, device.handle);
        }
    }

    @Override
    public final void onChange(boolean z) {
        super.onChange(z);
        float currentVolume = currentVolume();
        // The floats are compared exactly, so any change at all, however small, triggers a
        // dispatch.
        if (currentVolume != this.volume) {
            this.volume = currentVolume;
            dispatchVolume();
        }
    }
}
