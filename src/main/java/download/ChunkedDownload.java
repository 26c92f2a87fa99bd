package download;

import androidx.media2.exoplayer.external.C;
import androidx.media2.exoplayer.external.Format;

import c2.h_2;
import c2.k_2;

import java.io.IOException;
import java.util.Arrays;

import download.b_2;

public abstract class ChunkedDownload extends b_2 {
	public volatile boolean canceled;
	public byte[] data;

	@Override
	public final void a() throws IOException {
		try {
			h.b(a);
			int bytesRead = 0;
			int bytesTotal = 0;
			// Reads in 16384-byte steps until end of input (-1) or cancellation. The buffer grows
			// by 16384 whenever less than 16384 bytes are free, e.g. 16384 read grows it to 32768.
			while (bytesRead != -1 && !canceled) {
				if (data == null) {
					data = new byte[16384];
				} else if (data.length < bytesTotal + 16384) {
					data = Arrays.copyOf(data, data.length + 16384);
				}
				bytesRead = h.read(data, bytesTotal, 16384);
				if (bytesRead != -1) {
					bytesTotal += bytesRead;
				}
			}
			// A cancelled load publishes nothing, not even the partial bytes.
			if (!canceled) {
				// the loaded bytes are kept by the subclass
				((w1.d_2.a_2) this).k = Arrays.copyOf(data, bytesTotal);
			}
		} finally {
			if (h != null) {
				try {
					h.close();
				} catch (IOException e) {
					// errors on close are ignored
				}
			}
		}
	}

	public ChunkedDownload(h_2 dataSource, k_2 dataSpec, int trackType, Format trackFormat,
							  int trackSelectionReason, Object trackSelectionData, byte[] data) {
		super(dataSource, dataSpec, trackType, trackFormat, trackSelectionReason, trackSelectionData, C.TIME_UNSET, C.TIME_UNSET);
		this.data = data;
	}

	@Override
	public final void b() {
		// This only sets the flag. The read loop checks it between reads, so an in-progress read
		// still finishes.
		canceled = true;
	}
}
