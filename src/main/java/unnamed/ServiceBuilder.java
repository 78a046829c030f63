/*
 * Collects a Service and builds a service-level injector for one of two component types: variant 0
 * casts the base to AiCoreInjector and builds a ServiceHandleInjector, any other value casts to
 * AppComponentImpl and builds an AiCoreServiceInjector.
 */
package unnamed;

import android.app.Service;

final class ServiceBuilder implements ServiceComponentBuilder {
    private final int variant;
    private final Object base;
    private Service service;

    public ServiceBuilder(Object obj, int i) {
        this.variant = i;
        this.base = obj;
    }

    @Override
    public final ServiceComponent build() {
        if (this.variant != 0) {
            // setService() must be called first, in either variant. The Service is only checked, not
            // passed on.
            MddUtil.checkFieldSet(this.service, Service.class);
            return new AiCoreServiceInjector((AppComponentImpl) this.base);
        }
        MddUtil.checkFieldSet(this.service, Service.class);
        return new ServiceHandleInjector((AiCoreInjector) this.base);
    }

    @Override
    public final ServiceComponentBuilder setService(Service service) {
        int i = this.variant;
        // Returns this so setService and build can be chained.
        this.service = service;
        return this;
    }
}
