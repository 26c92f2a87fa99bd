/*
 * Turns each content change into the music stream's volume as a ratio from 0 to 1. Only when that
 * ratio differs from the last one seen is it stored on the volume publisher and sent to every
 * active ad session. lastVolume starts at 0, so a first change that reads a silent stream
 * publishes nothing.
 */
package volume;

import android.content.Context;
import android.database.ContentObserver;
import android.media.AudioManager;
import android.os.Handler;

import java.util.Objects;

public final class VolumeObserver extends ContentObserver {
	public final Context context;
	public final AudioManager audioManager;
	public final DeviceVolumeConverter sink;
	public final DeviceVolumeListener volumeModel;
	public float lastVolume;

	public final void propagateVolume() {
		float volume = lastVolume;
		// volumeModel must be a DeviceVolumePublisher, or this cast throws ClassCastException.
		DeviceVolumePublisher publisher = (DeviceVolumePublisher) volumeModel;
		publisher.volume = volume;
		// fall back to the shared instance when none was set
		if (publisher.sessionRegistry == null) {
			publisher.sessionRegistry = AdSessionRegistry.INSTANCE;
		}
		// Each active session gets the same value; with no active sessions, only the publisher's
		// field changes.
		for (AdSession session : publisher.sessionRegistry.getActiveAdSessions()) {
			session.statePublisher.publishVolume(volume);
		}
	}

	public final float readVolumeRatio() {
		int streamVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
		int streamMaxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		Objects.requireNonNull(sink);
		float ratio;
		// A zero maximum or a muted stream both yield 0, which also avoids dividing by zero. For
		// example, 7 of 15 gives about 0.4667, and the cap keeps a level reported above the
		// maximum at 1.
		if (streamMaxVolume > 0 && streamVolume > 0) {
			ratio = (float) streamVolume / streamMaxVolume;
			if (ratio > 1.0F) {
				ratio = 1.0F;
			}
		} else {
			ratio = 0.0F;
		}
		return ratio;
	}

	@Override
	public void onChange(boolean selfChange) {
		super.onChange(selfChange);
		float currentVolume = readVolumeRatio();
		// Equal stream and maximum levels give the identical quotient, so an exact float
		// comparison detects a real change.
		if (currentVolume != lastVolume) {
			lastVolume = currentVolume;
			propagateVolume();
		}
	}

	public VolumeObserver(Handler handler, Context context, DeviceVolumeConverter sink, DeviceVolumeListener volumeModel) {
		super(handler);
		this.context = context;
		// The audio manager is looked up once here, and every later read uses this service.
		audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
		this.sink = sink;
		this.volumeModel = volumeModel;
	}
}
