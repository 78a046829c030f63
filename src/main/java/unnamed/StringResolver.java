/*
 * Three lookups, each turning an input string into a ResultFuture.
 */
package unnamed;

public interface StringResolver {
  ResultFuture resolveSource(String input);
  ResultFuture resolveAlternate(String input);
  ResultFuture resolveFallback(String input);
}
