// Stand-in for protobuf-lite (not available here): a message that writes itself to an encoder.
package messages;

import coding.OutputEncoder;

import java.io.IOException;

public interface SerializableMessage {
    int serializedSize();

    void writeTo(OutputEncoder output) throws IOException;

    default String describeFailure(String target) {
        return "Serializing " + getClass().getName() + " to a " + target + " threw an IOException (should never happen).";
    }
}
