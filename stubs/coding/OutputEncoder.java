// Stand-in for protobuf-lite (not available here): an output for message bytes; ByteArrayTarget
// is a fixed array slice.
package coding;

public abstract class OutputEncoder {
    public abstract int remaining();

    public static class ByteArrayTarget extends OutputEncoder {
        private final int limit;
        private int position;

        /**
         * Skips protobuf's range check and keeps no buffer.
         */
        public ByteArrayTarget(byte[] buffer, int offset, int length) {
            this.position = offset;
            this.limit = offset + length;
        }

        @Override
        public int remaining() {
            return limit - position;
        }
    }
}
