// Stand-in for the RongCloud IM kit: the answer to a permission-explanation dialog.
package io.rong.imkit.utils;

public class PermissionCheckUtil {

    public interface IPermissionEventCallback {
        void confirmed();

        void cancelled();
    }
}
