// Stand-in for the Agora RTC engine: the settings an engine is created with.
package io.agora.rtc2;

import android.content.Context;

public class RtcEngineConfig {
    public Context mContext;
    public String mAppId;
    public IRtcEngineEventHandler mEventHandler;
    public LogConfig mLogConfig;

    /** Where and how much the engine logs. */
    public static class LogConfig {
        public String filePath;
        public int fileSizeInKB;
        public int level;
    }
}
