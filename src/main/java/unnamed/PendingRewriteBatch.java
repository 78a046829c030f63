/*
 * Runs once every per-item future of a rewriteList batch has succeeded. It builds a result list in
 * which unchanged items keep their input and the others go through the delegate. When some items
 * were unchanged and more inputs remain, it asks rewriteList for up to size minus unchangedCount
 * further items and merges them through ValidationTransform selector 19. Example: size 4, one
 * unchanged item and 10 inputs request items 4 to 9 with a limit of 3.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.Future;

public final class PendingRewriteBatch implements AsyncCallable {
   public final RewriteEngine call;
   /**
    * Number of futures, at most the limit passed to rewriteList; it indexes both futures and the
    * leading inputs.
    */
   public final int size;
   public final ImmutableList futures;
   public final List inputs;
   public final EntryProvider requestContext;

   public PendingRewriteBatch(RewriteEngine call, int size, ImmutableList futures, List inputs, EntryProvider requestContext) {
      this.call = call;
      this.size = size;
      this.futures = futures;
      this.inputs = inputs;
      this.requestContext = requestContext;
   }

   @Override
   public final ListenableFuture call() {
      ListAccumulator results = new ListAccumulator();
      int unchangedCount = 0;

      // Unchanged entries keep their input; all others are converted by the delegate.
      for (int index = 0; index < size; ++index) {
         // getDoneUnchecked needs a finished future, which holds because rewriteList schedules
         // this callable through allSucceedOf.
         FetchResult result = (FetchResult)MddUtil.getDoneUnchecked((Future)futures.get(index));
         if (result.status == ResultStatus.UNCHANGED) {
            results.add(inputs.get(index));
            ++unchangedCount;
         } else {
            results.add(call.helper.toRewritable(inputs.get(index)));
         }
      }

      // Unchanged slots are refilled from the inputs not yet processed.
      return (ListenableFuture)(unchangedCount < size && inputs.size() > size
         ? FutureChain.transform(
            call.rewriteList(requestContext, inputs.subList(size, inputs.size()), size - unchangedCount),
            new ValidationTransform(results, 19),
            call.executor
         )
         : MddUtil.immediateFuture(results.build()));
   }
}
