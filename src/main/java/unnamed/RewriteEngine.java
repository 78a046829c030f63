/*
 * Rewrites the items of a result by loading pages after inputFuture, and wrapResult joins the
 * per-item futures back with the result. rewriteByMode chooses among per-item requests, two kinds
 * of chained download tasks, or paired rendering. rewriteList handles items in limited batches,
 * with PendingRewriteBatch asking for more. rewriteAndUpload joins all items into one text that
 * the client downloads. Every asynchronous step runs on the shared executor.
 */
package unnamed;

import java.util.stream.Collectors;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Rewrites the contents of a AccountSource through loadPage. rewriteMode selects the strategy.
 */
public final class RewriteEngine {
   public static final int DEFAULT_MODE = 0;
   /**
    * Read only by rewriteByMode: 2 makes one request per item, 3 and 4 chain two download tasks, 5
    * renders items in pairs, and any other value throws.
    */
   private final int rewriteMode;
   public final int maxItems;
   public final ModelManager client;
   protected final ListenableFuture inputFuture;
   public final ExecutorHandle executor;
   public final RewriteDelegate helper;

   public RewriteEngine(
      RewriteDelegate helper, ModelManager client, ListenableFuture inputFuture, int rewriteMode, int maxItems, ExecutorHandle executor
   ) {
      this.helper = helper;
      this.client = client;
      this.inputFuture = inputFuture;
      this.rewriteMode = rewriteMode;
      this.maxItems = maxItems;
      this.executor = executor;
   }

   private ListenableFuture wrapResult(AccountSource result, List pending) {
      // Waits for all pending futures without cancelling the others when one fails, then runs
      // MultiStepTask selector 10 with this engine and result.
      return FutureChain.transform(MddUtil.nonCancellingAll(pending), new MultiStepTask(this, result, 10, null), this.executor);
   }

   public ListenableFuture loadPage(String text) {
      // Each call creates a new future that depends on inputFuture and passes the text to
      // TaskDispatcher2 selector 3.
      return FutureChain.transformAsync(this.inputFuture, new TaskDispatcher2(this, text, 3), this.executor);
   }

   public ListenableFuture rewriteList(EntryProvider context, List items, int limit) {
      // An empty item list returns an empty list at once, without starting any futures.
      if (items.isEmpty()) {
         return MddUtil.immediateFuture(EmptyList.EMPTY);
      } else {
         // Only the first limit items are mapped, so 10 items with a limit of 3 start 3 futures,
         // and a limit of 0 yields an empty result.
         ImmutableList futures = (ImmutableList)items.stream()
            .limit((long)limit)
            .map(new ItemMapper(this, context, 7))
            .collect(Collectors2.TO_IMMUTABLE_LIST);
         int size = futures.size();
         // PendingRewriteBatch runs only after every future has succeeded, which its
         // getDoneUnchecked calls rely on.
         return MddUtil.allSucceedOf(futures)
            .callAsync(new PendingRewriteBatch(this, size, futures, items, context), this.executor);
      }
   }

   public ListenableFuture rewriteByMode(EntryProvider context, AccountSource result) {
      switch (this.rewriteMode) {
         case 2:
            return this.rewriteEach(context, result);
         case 3:
            // MddDownloadTask selector 16 runs after inputFuture, and selector 17 runs on its
            // result.
            return FutureChain.transformAsync(
               Futer.fromMdd(FutureChain.transformAsync(this.inputFuture, new MddDownloadTask(this, context, result, 16, (byte[])null), this.executor)),
               new MddDownloadTask(this, context, result, 17, (byte[])null),
               this.executor
            );
         case 4:
            // Same chain with selector 18 first; the second task takes result and context in
            // swapped order with selector 19.
            return FutureChain.transformAsync(
               Futer.fromMdd(FutureChain.transformAsync(this.inputFuture, new MddDownloadTask(this, context, result, 18, (byte[])null), this.executor)),
               new MddDownloadTask(this, result, context, 19),
               this.executor
            );
         case 5: {
            // Items are rendered in pairs; both items of a pair share the same request.
            ImmutableList contents = this.helper.extractContents(result);
            ListAccumulator pending = new ListAccumulator();
            int count = contents.size();

            // Example: 5 items give the texts for items 0 and 1, 2 and 3, and item 4. nCopies adds
            // each page future once per item in its pair, so pending has 5 entries aligned with
            // contents.
            for (int start = 0; start < count; start += 2) {
               String text = (String)contents.stream()
                  .skip((long)start)
                  .limit(2L)
                  .map(new ItemMapper(this, context, 5))
                  .collect(Collectors.joining("\n"));
               pending.addAll(Collections.nCopies(Math.min(2, count - start), this.loadPage(text)));
            }

            return this.wrapResult(result, pending.build());
         }
         default:
            // Reached for any mode other than 2 to 5, including DEFAULT_MODE 0.
            throw new IllegalArgumentException("rewrite mode set to INVALID value");
      }
   }

   public ListenableFuture rewriteEach(EntryProvider context, AccountSource result) {
      RewriteDelegate delegate = this.helper;
      List contents = delegate.extractContents(result);
      ArrayList pending = new ArrayList();
      int index = 0;

      for (int count = contents.size(); index < count; ++index) {
         // One page request per item, added in content order so that the future at index i belongs
         // to item i.
         pending.add(this.loadPage(delegate.renderItem(context, contents.get(index))));
      }

      return this.wrapResult(result, pending);
   }

   public ListenableFuture rewriteAndUpload(AppHolder app, EntryProvider context, AccountSource result) {
      RewriteDelegate delegate = this.helper;
      // Renders all items with ItemMapper selector 6 and joins them with newlines into a single
      // download that uses the delegate's options.
      String text = (String)delegate.extractContents(result).stream().map(new ItemMapper(this, context, 6)).collect(Collectors.joining("\n"));
      return this.client.downloadWithOptions(app, text, delegate.getOptions());
   }
}
