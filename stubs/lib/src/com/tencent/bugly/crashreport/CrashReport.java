// Stand-in for Tencent Bugly's crash reporting service (a remote service that can't be reached
// here; the real SDK would send the device's data to its servers at start): it keeps the
// settings it is given and reports nothing.
package com.tencent.bugly.crashreport;

import android.content.Context;

public final class CrashReport {
    private static String appId;
    private static boolean debug;

    private CrashReport() {}

    public static void initCrashReport(Context context, String appId, boolean isDebug) {
        CrashReport.appId = appId;
        CrashReport.debug = isDebug;
    }
}
