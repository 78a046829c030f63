/*
 * Adapts a result type for rewriting. It extracts the contents, renders an item as text, converts
 * items, writes rewrites back into the result and supplies download options; combine defaults to
 * applyRewrites.
 */
package unnamed;

import java.util.List;

public interface RewriteDelegate {
   ImmutableList extractContents(AccountSource result);

   String renderItem(EntryProvider context, Object item);

   Object toRewritable(Object item);

   AccountSource applyRewrites(AccountSource result, List rewrites);

   default AccountSource combine(AccountSource result, List rewrites) {
      return applyRewrites(result, rewrites);
   }

   StreamingSegmenterConfig getOptions();
}
