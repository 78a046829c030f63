/*
 * Builder contract for the service-level component: set the service, then build.
 */
package unnamed;

import android.app.Service;

public interface ServiceComponentBuilder {
    fby build();

    ServiceComponentBuilder setService(Service service);
}
