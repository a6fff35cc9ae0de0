// Stand-in for the Bugly crash-reporting SDK: reports go to the log, not to a server.
package com.tencent.bugly.crashreport;

/**
 * Crash reporting without a reporting service: a caught exception is printed.
 */
public class CrashReport {
    private CrashReport() {
    }

    /** Prints the caught exception's stack trace. */
    public static void postCatchedException(Throwable throwable) {
        throwable.printStackTrace();
    }
}
