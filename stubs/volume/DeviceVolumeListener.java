// Stand-in for the IAB Open Measurement SDK bundled with MoPub (not available here): told the device volume.
package volume;

public interface DeviceVolumeListener {
}
