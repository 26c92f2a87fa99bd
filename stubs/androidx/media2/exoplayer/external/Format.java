// Stand-in for ExoPlayer (media2-exoplayer, not in this build): the format of a media track.
package androidx.media2.exoplayer.external;

public final class Format {
}
