package com.xu.xbase.tools;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Stand-in for the base library's app helper.
 */
public class AppUtils {
    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
