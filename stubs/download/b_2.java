// Stand-in for ExoPlayer (media2-exoplayer, not in this build): a loadable chunk: its data source (h) and data spec (a);
// a() loads it, b() cancels the load.
package download;

import androidx.media2.exoplayer.external.Format;

import c2.h_2;
import c2.k_2;

import java.io.IOException;

public abstract class b_2 {
    public final h_2 h;
    public final k_2 a;

    public b_2(h_2 dataSource, k_2 dataSpec, int type, Format trackFormat, int trackSelectionReason,
            Object trackSelectionData, long startTimeUs, long endTimeUs) {
        this.h = dataSource;
        this.a = dataSpec;
    }

    public abstract void a() throws IOException;

    public abstract void b();
}
