// Stand-in for ExoPlayer (media2-exoplayer, not in this build): a data source: open a data spec, read, close.
package download;

import java.io.IOException;

public interface DataSource {
    long open(DataSpec dataSpec) throws IOException;

    int read(byte[] buffer, int offset, int readLength) throws IOException;

    void close() throws IOException;
}
