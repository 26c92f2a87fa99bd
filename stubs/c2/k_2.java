// Stand-in for ExoPlayer (media2-exoplayer, not in this build): the spec of the data to load (its URI).
package c2;

import android.net.Uri;

public final class k_2 {
    public final Uri uri;

    public k_2(Uri uri) {
        this.uri = uri;
    }
}
