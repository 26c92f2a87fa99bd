// Stand-in for ExoPlayer (media2-exoplayer, not in this build): the spec of the data to load.
package c2;

public final class k_2 {
}
