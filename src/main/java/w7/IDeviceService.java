package w7;

/**
 * The device service a process registers with the call event dispatcher.
 */
public interface IDeviceService {
}
