/*
 * Declares three asynchronous stages of a role: prepare with a context, and execute and finish
 * with a context and a result.
 */
package unnamed;

public interface RoleHandler {
   ListenableFuture prepare(EntryProvider context);

   ListenableFuture execute(EntryProvider context, AccountSource result);

   ListenableFuture finish(EntryProvider context, AccountSource result);
}
