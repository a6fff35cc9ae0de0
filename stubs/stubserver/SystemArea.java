package stubserver;

import com.alibaba.fastjson.JSONObject;

/**
 * Stand-in server, system area: the system config the start fetches (seed "sysConfig").
 */
class SystemArea implements StubServer.Area {

    private JSONObject mSysConfig;

    @Override
    public void register(StubServer server) {
        mSysConfig = server.seed().getJSONObject("sysConfig");
        server.on("api/sys/getSysConfig", request -> mSysConfig);
    }

    void setStartPagePic(String pic) {
        mSysConfig.getJSONObject("startPageAdv").put("pic", pic);
    }
}
