/*
 * Runnable that sets up a VAST video controller's playback UI once its media player is prepared.
 * It reports the duration to the video listener, sets full volume, picks a companion ad and sets
 * the countdown from that ad's resource type. It then calibrates the progress bar and radial
 * countdown from that countdown, marks calibration done and hands the companion config to the
 * companion listener.
 */
package vast;

import androidx.media2.player.MediaPlayer;

import com.mopub.mobileads.EndCardType;
import com.mopub.mobileads.VastCompanionAdConfig;
import com.mopub.mobileads.VastResource;
import com.mopub.mobileads.VastVideoViewController;

import java.util.concurrent.Executor;

public final class VideoPreparedTask implements Runnable {
    public final MediaPlayer mediaPlayer;
    public final VastVideoViewController viewController;

    public VideoPreparedTask(MediaPlayer mediaPlayer, VastVideoViewController viewController, Executor executor) {
        this.mediaPlayer = mediaPlayer;
        this.viewController = viewController;
    }

    @Override
    public final void run() {
        viewController.videoListener.onVideoPrepared(mediaPlayer.getDuration());
        viewController.getMediaPlayer().setPlayerVolume(1.0f);

        // selectVastCompanionAd may yield null; the next two lines carry that null through, so
        // fromVastResourceType receives null when there is no companion or no resource.
        VastCompanionAdConfig vastCompanionAdConfig = VastVideoViewController.selectVastCompanionAd(viewController);
        VastResource vastResource = vastCompanionAdConfig != null ? vastCompanionAdConfig.getVastResource() : null;
        // Must come before the getCountdownTimeMillis reads below, which calibrate both widgets
        // from this value.
        VastVideoViewController.setCountdownTime(viewController, EndCardType.Companion.fromVastResourceType(vastResource != null ? vastResource.getType() : null));

        // Duration and position are cast from long to int for the widget calls.
        viewController.getProgressBarWidget().calibrateAndMakeVisible((int) mediaPlayer.getDuration(),
                viewController.getCountdownTimeMillis());

        viewController.getRadialCountdownWidget().calibrate(viewController.getCountdownTimeMillis());
        viewController.getRadialCountdownWidget().updateCountdownProgress(
                viewController.getCountdownTimeMillis(), (int) mediaPlayer.getCurrentPosition());

        // Set only after both widgets are calibrated.
        viewController.setCalibrationDone(true);

        // The companion config passed here may be null.
        viewController.companionListener.onCompanionAdReady(vastCompanionAdConfig, (int) mediaPlayer.getDuration());
    }
}
