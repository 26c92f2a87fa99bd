// Stand-in for the IAB Open Measurement SDK bundled with MoPub (not available here): the device volume converter.
package volume;

public class DeviceVolumeConverter {
}
