// Stand-in for the bundled dependency-injection runtime.
package unnamed;

import android.app.Application;
import android.app.Service;

/** Builds and keeps the component of one service, from its application's singleton component. */
public final class fcx implements fdf {
    private final Service service;
    private Object component;

    public fcx(Service service) {
        this.service = service;
    }

    @Override
    public final Object e() {
        if (component == null) {
            Application application = service.getApplication();
            if (!(application instanceof ComponentProvider)) {
                throw new IllegalStateException("Hilt service must be attached to an @HiltAndroidApp Application. Found: " + application.getClass());
            }
            Object singleton = ((ComponentProvider) application).getEntryPoint();
            component = ((ServiceComponentEntryPoint) singleton).getServiceComponentBuilder().setService(service).build();
        }
        return component;
    }
}
