// Stand-in for the bundled work scheduler.
package unnamed;

import android.content.Context;

import androidx.work.WorkerParameters;

import java.util.ArrayList;
import java.util.List;

/** A worker factory that asks its modules in turn and uses the first worker made. */
public class ModuleSet implements Module {
    public final List<Module> modules = new ArrayList<>();

    @Override
    public BackgroundWorker createWorker(
            Context context, String workerClassName, WorkerParameters params) {
        for (Module module : modules) {
            BackgroundWorker worker = module.createWorker(context, workerClassName, params);
            if (worker != null) {
                return worker;
            }
        }
        return null;
    }
}
