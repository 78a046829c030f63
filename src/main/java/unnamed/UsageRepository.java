/*
 * Declares asynchronous operations on stored usage records, each returning a ListenableFuture.
 */
package unnamed;

public interface UsageRepository {
    ListenableFuture load();

    ListenableFuture flush();

    ListenableFuture reset();

    ListenableFuture remove(String key);

    ListenableFuture list();

    ListenableFuture sync();

    ListenableFuture write(UsageRecord usageRecord);
}
