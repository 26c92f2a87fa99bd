// Stand-in for ExoPlayer (media2-exoplayer, not in this build): a loadable chunk: its data source and data spec;
// load() loads it, cancelLoad() cancels the load.
package download;

import androidx.media2.exoplayer.external.Format;

import java.io.IOException;

public abstract class Chunk {
    public final DataSource dataSource;
    public final DataSpec dataSpec;

    /**
     * Only the data source and data spec are kept here, unlike ExoPlayer's Chunk, which also keeps
     * the type, format, selection and times as fields.
     */
    public Chunk(DataSource dataSource, DataSpec dataSpec, int type, Format trackFormat, int trackSelectionReason,
            Object trackSelectionData, long startTimeUs, long endTimeUs) {
        this.dataSource = dataSource;
        this.dataSpec = dataSpec;
    }

    public abstract void load() throws IOException;

    public abstract void cancelLoad();
}
