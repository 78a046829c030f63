/*
 * Relays one file group's download events to every DownloadCallbackNotifier that registry.a_2
 * lists for that group. It holds the registry's lock c while iterating, so every listener callback
 * runs inside that lock. Completion (a) does nothing, and connectivity pauses (d) are only logged.
 */
package unnamed;

import android.os.RemoteException;


import java.util.List;
import java.util.Map;

public final class DownloadProgressListener implements csn {
    final foy downloadRegistry;
    private final String group;

    public DownloadProgressListener(foy downloadTracker, String group) {
        this.downloadRegistry = downloadTracker;
        this.group = group;
    }

    @Override
    public final void a(FileGroup fileGroup) {
    }

    @Override
    public final void b(Throwable e) {
        foy registry = this.downloadRegistry;
        Object lock = registry.c;
        String group = this.group;
        synchronized (lock) {
            for (DownloadCallbackNotifier callback : (List<DownloadCallbackNotifier>) ((dmm) registry.a_2).c(group)) {
                callback.notifyFailed(group, e);
            }
        }
    }

    @Override
    public final void c(long currentBytes) {
        foy registry = this.downloadRegistry;
        Object lock = registry.c;
        String group = this.group;
        synchronized (lock) {
            for (DownloadCallbackNotifier callback : (List<DownloadCallbackNotifier>) ((dmm) registry.a_2).c(group)) {
                Map registeredFiles = callback.progressByFile;
                // The new count is stored under the group name, and put adds the key if it was
                // never registered. The reported progress is the sum of all stored values, mapped
                // through SizeExtractor(1), minus totalBytes.
                registeredFiles.put(group, currentBytes);
                try {
                    callback.callback.onProgress(callback.featureName, registeredFiles.values().stream().mapToLong(new SizeExtractor(1)).sum() - callback.totalBytes);
                } catch (RuntimeException e) {
                    LogUtil.logWithCause(DownloadCallbackNotifier.logger.g(), "Failed to call onDownloadProgress.", '5', e);
                }
            }
        }
    }

    @Override
    public final void d() {
        czh.b("%s: pausedForConnectivity", "DownloadListener");
    }
}
