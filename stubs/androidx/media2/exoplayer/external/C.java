// Stand-in for ExoPlayer (media2-exoplayer, not in this build): shared constants.
package androidx.media2.exoplayer.external;

public final class C {
    public static final long TIME_UNSET = Long.MIN_VALUE + 1;
}
