// Stand-in for the IAB Open Measurement SDK bundled with MoPub (not available here): the device volume publisher: the last volume and the
// ad session registry it publishes to.
package volume;

public class DeviceVolumePublisher implements DeviceVolumeListener {
    public float volume;
    public AdSessionRegistry sessionRegistry;
}
