// Stand-in for ExoPlayer (media2-exoplayer, not in this build): the spec of the data to load.
package download;

public final class DataSpec {
}
