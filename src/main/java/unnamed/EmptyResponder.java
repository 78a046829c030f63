/*
 * Role handler whose prepare and execute complete at once with an empty-text result, while finish
 * returns the given item unchanged in an already completed future.
 */
package unnamed;

public final class EmptyResponder implements RoleHandler {

  @Override
  public ListenableFuture prepare(EntryProvider msgInfo) {
    return MddUtil.immediateFuture(new EmptyResult("", Sentinels.EMPTY));
  }

  @Override
  public ListenableFuture execute(EntryProvider activationRequest, AccountSource item) {
    return MddUtil.immediateFuture(new EmptyResult("", Sentinels.EMPTY));
  }

  @Override
  public ListenableFuture finish(EntryProvider request, AccountSource item) {
    return MddUtil.immediateFuture(item);
  }
}
