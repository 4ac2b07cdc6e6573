package com.opera.android;

import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;

import java.util.HashMap;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowContextImpl;

/**
 * Host glue (a Robolectric shadow, registered in robolectric.properties): the system's part of binding one of the
 * app's own services. As on a device, the first bind creates the service and later binds get its binder (Robolectric
 * alone hands a null binder). The services made for the current application are kept in services, by class name.
 */
@Implements(className = ShadowContextImpl.CLASS_NAME, isInAndroidSdk = false)
public class ShadowBoundServiceContext extends ShadowContextImpl {
    public static final Map<String, Service> services = new HashMap<>();
    private static Application owner;

    @Implementation
    @Override
    protected boolean bindService(Intent intent, ServiceConnection connection, int flags) {
        Application app = RuntimeEnvironment.getApplication();
        ComponentName name = intent.getComponent();
        if (owner != app) {
            services.clear();
            owner = app;
        }
        if (name != null && name.getPackageName().equals(app.getPackageName()) && !services.containsKey(name.getClassName())) {
            try {
                Service service = Robolectric.setupService(Class.forName(name.getClassName(), true, app.getClassLoader()).asSubclass(Service.class));
                services.put(name.getClassName(), service);
                Shadows.shadowOf(app).setComponentNameAndServiceForBindService(name, service.onBind(intent));
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
        return super.bindService(intent, connection, flags);
    }
}
