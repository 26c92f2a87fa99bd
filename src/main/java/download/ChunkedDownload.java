/*
 * Reads a whole resource from a data source into a growing byte buffer, up to 16384 bytes per
 * read. Reading stops when the source reports end of input (-1) or when cancelLoad() sets the
 * canceled flag from another thread. On a complete read, the bytes are trimmed to the exact length
 * and stored as the result of the encryption-key chunk; the source is closed either way.
 */
package download;

import androidx.media2.exoplayer.external.C;
import androidx.media2.exoplayer.external.Format;

import java.io.IOException;
import java.util.Arrays;

public abstract class ChunkedDownload extends Chunk {
	/**
	 * Volatile, so a cancel from another thread is seen by the read loop at its next check.
	 */
	public volatile boolean canceled;
	public byte[] data;

	@Override
	public final void load() throws IOException {
		try {
			dataSource.open(dataSpec);
			int bytesRead = 0;
			int bytesTotal = 0;
			while (bytesRead != -1 && !canceled) {
				// A buffer passed to the constructor is reused; otherwise one is made on the first
				// pass.
				if (data == null) {
					data = new byte[16384];
				} else if (data.length < bytesTotal + 16384) {
					data = Arrays.copyOf(data, data.length + 16384);
				}
				bytesRead = dataSource.read(data, bytesTotal, 16384);
				if (bytesRead != -1) {
					bytesTotal += bytesRead;
				}
			}
			// A canceled load leaves the result unset.
			if (!canceled) {
				// the loaded bytes are kept by the subclass
				((HlsChunkSource.EncryptionKeyChunk) this).result = Arrays.copyOf(data, bytesTotal);
			}
		} finally {
			if (dataSource != null) {
				try {
					dataSource.close();
				} catch (IOException e) {
					// errors on close are ignored
				}
			}
		}
	}

	public ChunkedDownload(DataSource dataSource, DataSpec dataSpec, int trackType, Format trackFormat,
							  int trackSelectionReason, Object trackSelectionData, byte[] data) {
		// Start and end times are both passed as C.TIME_UNSET.
		super(dataSource, dataSpec, trackType, trackFormat, trackSelectionReason, trackSelectionData, C.TIME_UNSET, C.TIME_UNSET);
		this.data = data;
	}

	@Override
	public final void cancelLoad() {
		canceled = true;
	}
}
