// Stand-in for ExoPlayer (media2-exoplayer, not in this build): the HLS chunk source; its encryption-key chunk (a_2) keeps
// the loaded key bytes in k.
package w1;

import androidx.media2.exoplayer.external.Format;

import c2.h_2;
import c2.k_2;

import download.ChunkedDownload;

public final class d_2 {
    public static final class a_2 extends ChunkedDownload {
        public byte[] k;

        public a_2(h_2 dataSource, k_2 dataSpec, Format trackFormat, int trackSelectionReason,
                Object trackSelectionData, byte[] scratchSpace) {
            super(dataSource, dataSpec, 3, trackFormat, trackSelectionReason, trackSelectionData, scratchSpace);
        }
    }
}
