package of;

import w7.IDeviceService;

/**
 * The IDeviceService the remote process registers at start; each call makes a new one.
 */
public class DeviceServiceImpl implements IDeviceService {

    public static DeviceServiceImpl newInstance() {
        return new DeviceServiceImpl();
    }
}
