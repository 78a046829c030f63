package unnamed;

import android.content.Context;

import java.util.concurrent.ExecutorService;

/**
 * The products of MultiProvider kind 3 (from the safety role store holder, the service suppliers and
 * an executor) and ComponentFactory kind 17 (from an executor and the context). The first commit
 * shows neither's work.
 */
public final class ServiceExecutor {
    final Object holder;
    final ServiceSuppliers suppliers;
    final ExecutorService executor;
    final Context context;

    public ServiceExecutor(ExecutorHolder3 holder, ServiceSuppliers suppliers, ExecutorHandle executor) {
        this.holder = holder;
        this.suppliers = suppliers;
        this.executor = executor;
        this.context = null;
    }

    public ServiceExecutor(ExecutorService executor, Context context) {
        this.holder = null;
        this.suppliers = null;
        this.executor = executor;
        this.context = context;
    }
}
