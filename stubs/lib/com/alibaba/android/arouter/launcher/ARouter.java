/*
 * Unlike ARouter's generated route tables, routes here come from a one-time scan of the manifest's
 * activities for a run-time @Route, cached for the process; only activities can be opened.
 */
package com.alibaba.android.arouter.launcher;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.template.ISyringe;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for ARouter: routes are the @Route activities declared in the app's manifest (scanned
 * once); injection goes through the generated $$ARouter$$Autowired classes; no services.
 */
public final class ARouter {
    private static final String TAG = "ARouter";
    private static final ARouter INSTANCE = new ARouter();
    private static Application application;
    private static Map<String, Class<?>> routes;

    public static void init(Application app) {
        application = app;
    }

    /**
     * Unlike ARouter, this never checks that init ran; a missing application only matters when
     * navigation gets no context.
     */
    public static ARouter getInstance() {
        return INSTANCE;
    }

    public Postcard build(String path) {
        return new Postcard(path);
    }

    public void inject(Object target) {
        try {
            ((ISyringe) Class.forName(target.getClass().getName() + "$$ARouter$$Autowired").newInstance()).inject(target);
        } catch (ReflectiveOperationException e) {
            Log.d(TAG, "Nothing to inject into " + target.getClass().getName());
        }
    }

    /** No services are registered here, so always null. */
    public <T> T navigation(Class<? extends T> service) {
        return null;
    }

    /** Starts the activity routed at the postcard's path (from the application context when context is null). */
    public Object navigation(Context context, Postcard postcard) {
        Context from = context == null ? application : context;
        Class<?> target = routes(from).get(postcard.getPath());
        if (target == null) {
            Log.w(TAG, "No route found for " + postcard.getPath());
            return null;
        }
        Intent intent = new Intent(from, target).putExtras(postcard.getExtras());
        if (!(from instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        from.startActivity(intent);
        return null;
    }

    private static synchronized Map<String, Class<?>> routes(Context context) {
        if (routes == null) {
            routes = new HashMap<>();
            try {
                ActivityInfo[] activities = context.getPackageManager()
                        .getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
                for (ActivityInfo info : activities) {
                    Class<?> type = Class.forName(info.name, false, ARouter.class.getClassLoader());
                    Route route = type.getAnnotation(Route.class);
                    if (route != null) {
                        routes.put(route.path(), type);
                    }
                }
            } catch (PackageManager.NameNotFoundException | ClassNotFoundException e) {
                Log.e(TAG, "Route scan failed", e);
            }
        }
        return routes;
    }
}
