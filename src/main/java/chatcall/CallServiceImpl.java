package chatcall;

import android.app.Application;
import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.eltalin.base.IService.call.ICallService;

/**
 * The call module's provider. It is set up at process start with the application it places calls from.
 */
@Route(path = "/call/CallServiceImpl")
public class CallServiceImpl implements ICallService {
    private Application mApplication;

    @Override
    public void init(Context context) {
    }

    @Override
    public void preInitCall(Application application) {
        mApplication = application;
    }
}
