// Stand-in for ExoPlayer (media2-exoplayer, not in this build): the HLS chunk source; its encryption-key chunk keeps
// the loaded key bytes in result.
package download;

import androidx.media2.exoplayer.external.Format;

public final class HlsChunkSource {
    public static final class EncryptionKeyChunk extends ChunkedDownload {
        public byte[] result;

        public EncryptionKeyChunk(DataSource dataSource, DataSpec dataSpec, Format trackFormat, int trackSelectionReason,
                Object trackSelectionData, byte[] scratchSpace) {
            super(dataSource, dataSpec, 3, trackFormat, trackSelectionReason, trackSelectionData, scratchSpace);
        }
    }
}
