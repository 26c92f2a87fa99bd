// Stand-in for ExoPlayer (media2-exoplayer, not in this build): a data source: open a data spec, read, close.
package c2;

import java.io.IOException;

public interface h_2 {
    long b(k_2 dataSpec) throws IOException;

    int read(byte[] buffer, int offset, int readLength) throws IOException;

    void close() throws IOException;
}
