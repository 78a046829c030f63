/*
 * Supplies two token lists, one leading and one trailing.
 */
package unnamed;

public interface TokenSource {

  ImmutableList getLeadingTokens();

  ImmutableList getTrailingTokens();
}
