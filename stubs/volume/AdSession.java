// Stand-in for the IAB Open Measurement SDK bundled with MoPub (not available here): an ad session and its state publisher.
package volume;

public class AdSession {
    public static class Publisher {
        public void publishVolume(float volume) {
        }
    }

    public final Publisher statePublisher = new Publisher();
}
