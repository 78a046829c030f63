/*
 * Policy that tokenizes, renders with options, and reports its tokens, its token limit and whether
 * it streams.
 */
package unnamed;

public interface SegmentPolicy {

  ImmutableList tokenize(AicTextViewHelper aiffTextViewHelper);

  String render(AicTextViewHelper aiffTextViewHelper, Options translation);

  ImmutableList getTokens();

  int getMaxTokens();

  boolean isStreaming();
}
