/*
 * Lists the package name of every installed package by asking the package manager with no extra
 * flags. Each call builds and returns a new list that the caller owns.
 */
package com.coding.dmr.c.helper;

import android.content.Context;
import android.content.pm.PackageInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads which packages are installed on the device.
 */
public final class AppInfo {

    private AppInfo() {
    }

    public static List<String> getInstalledPackages(Context context) {
        List<String> packages = new ArrayList<>();
        for (PackageInfo info : context.getPackageManager().getInstalledPackages(0)) {
            packages.add(info.packageName);
        }
        return packages;
    }
}
