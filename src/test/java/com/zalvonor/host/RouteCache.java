package com.zalvonor.host;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;

import java.io.File;
import java.net.JarURLConnection;
import java.net.URL;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Set;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

/**
 * The host's part of ARouter: on a device ARouter finds its route tables by scanning the APK's dex files; on the JVM
 * there are none, so the tables' class names are read from the class path and written to the cache ARouter reads
 * when the app's version has not changed (SharedPreferences SP_AROUTER_CACHE / ROUTER_MAP).
 */
final class RouteCache {
    private static final String ROUTES = "com/alibaba/android/arouter/routes";

    private RouteCache() {
    }

    static void seed(Context context) {
        Set<String> names = new HashSet<>();
        try {
            Enumeration<URL> urls = RouteCache.class.getClassLoader().getResources(ROUTES);
            while (urls.hasMoreElements()) {
                URL url = urls.nextElement();
                if ("file".equals(url.getProtocol())) {
                    File[] files = new File(url.toURI()).listFiles();
                    if (files != null) {
                        for (File f : files) {
                            add(names, ROUTES + "/" + f.getName());
                        }
                    }
                } else if ("jar".equals(url.getProtocol())) {
                    JarFile jar = ((JarURLConnection) url.openConnection()).getJarFile();
                    for (Enumeration<JarEntry> e = jar.entries(); e.hasMoreElements(); ) {
                        String n = e.nextElement().getName();
                        if (n.startsWith(ROUTES + "/")) {
                            add(names, n);
                        }
                    }
                }
            }
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            SharedPreferences sp = context.getSharedPreferences("SP_AROUTER_CACHE", Context.MODE_PRIVATE);
            sp.edit().putStringSet("ROUTER_MAP", names)
                    .putString("LAST_VERSION_NAME", info.versionName)
                    .putInt("LAST_VERSION_CODE", info.versionCode)
                    .commit();
        } catch (Exception e) {
            throw new IllegalStateException("ARouter route tables not readable", e);
        }
    }

    private static void add(Set<String> names, String path) {
        if (path.endsWith(".class") && !path.substring(ROUTES.length() + 1).contains("/")) {
            names.add(path.substring(0, path.length() - 6).replace('/', '.'));
        }
    }
}
