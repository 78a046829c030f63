/*
 * Declares asynchronous model downloads (plain, with options, or with options and a timeout flag),
 * batch building, lookup by name, access to safety config and rewrite options, and key formatting
 * from a config and two ints.
 */
package unnamed;

import java.util.List;

public interface ModelManager {
   ListenableFuture download(AppHolder app, String text);

   ListenableFuture buildBatch(List items);

   ListenableFuture downloadWithOptions(AppHolder app, String text, StreamingSegmenterConfig options);

   ListenableFuture downloadWithTimeout(AppHolder app, String text, StreamingSegmenterConfig options, BoolFlag flag);

   SafetyConfig getConfig();

   StreamingSegmenterConfig getRewriteOptions();

   ListenableFuture fetchByName(String name);

   String formatKey(int first, EngineConfig config, int second);
}
