// Stand-in for protobuf-lite (not available here): an output for message bytes; ByteArrayTarget
// writes into a fixed array slice.
package coding;

import java.io.IOException;
import java.util.logging.Logger;

public abstract class OutputEncoder {
    public static final Logger LOGGER = Logger.getLogger(OutputEncoder.class.getName());

    public abstract void write(byte[] value, int offset, int length) throws IOException;

    public abstract int remaining();

    public static class ByteArrayTarget extends OutputEncoder {
        private final byte[] buffer;
        private final int limit;
        private int position;

        public ByteArrayTarget(byte[] buffer, int offset, int length) {
            this.buffer = buffer;
            this.position = offset;
            this.limit = offset + length;
        }

        @Override
        public void write(byte[] value, int offset, int length) throws IOException {
            if (length > limit - position) {
                throw new IOException("Out of space: position " + position + ", limit " + limit + ", length " + length);
            }
            System.arraycopy(value, offset, buffer, position, length);
            position += length;
        }

        @Override
        public int remaining() {
            return limit - position;
        }
    }
}
