// Stand-in for MoPub SDK internals (not available here; no ad is ever shown): the video ad controller state
// the on-prepared task reads and writes.
package com.mopub.mobileads;

import androidx.media2.player.MediaPlayer;

public class VastVideoViewController {
    public interface VideoListener {
        void onVideoPrepared(long duration);
    }

    public interface CompanionListener {
        void onCompanionAdReady(VastCompanionAdConfig config, int duration);
    }

    public static class ProgressBarWidget {
        /**
         * This stub has an empty body, unlike MoPub, whose progress bar records the duration and
         * skip offset and then becomes visible.
         */
        public void calibrateAndMakeVisible(int duration, int skipOffset) {
        }
    }

    public static class RadialCountdownWidget {
        public void calibrate(int initialCountdownMillis) {
        }

        public void updateCountdownProgress(int initialCountdownMillis, int currentPosition) {
        }
    }

    public VideoListener videoListener;
    public CompanionListener companionListener;
    public MediaPlayer mediaPlayer;
    public VastCompanionAdConfig vastCompanionAdConfig;
    public final ProgressBarWidget progressBarWidget = new ProgressBarWidget();
    public final RadialCountdownWidget radialCountdownWidget = new RadialCountdownWidget();
    public int countdownTimeMillis;

    public static VastCompanionAdConfig selectVastCompanionAd(VastVideoViewController controller) {
        return controller.vastCompanionAdConfig;
    }

    public static void setCountdownTime(VastVideoViewController controller, EndCardType endCardType) {
    }

    public MediaPlayer getMediaPlayer() {
        return mediaPlayer;
    }

    public ProgressBarWidget getProgressBarWidget() {
        return progressBarWidget;
    }

    public RadialCountdownWidget getRadialCountdownWidget() {
        return radialCountdownWidget;
    }

    public int getCountdownTimeMillis() {
        return countdownTimeMillis;
    }

    public void setCalibrationDone(boolean calibrationDone) {
    }
}
