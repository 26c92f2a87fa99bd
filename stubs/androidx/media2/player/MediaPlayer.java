// Stand-in for androidx.media2's MediaPlayer (media2 is not in this build): duration, position
// and volume of a player that plays nothing.
package androidx.media2.player;

public class MediaPlayer {
    private long duration;
    private long currentPosition;

    public long getDuration() {
        return duration;
    }

    public long getCurrentPosition() {
        return currentPosition;
    }

    /**
     * Ignores the volume, unlike media2's player, which applies it.
     */
    public void setPlayerVolume(float volume) {
    }
}
