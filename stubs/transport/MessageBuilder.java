// Stand-in for the Firebase transport runtime (not available here): told when building a message failed.
package transport;

public interface MessageBuilder {
    void onError(Exception exc);
}
