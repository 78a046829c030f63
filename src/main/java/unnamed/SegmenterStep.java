/*
 * RewriteDelegate whose segmenter number selects the data shapes: 0 uses ItemsAndContent results,
 * KeyedCount items and ItemsWithCount requests, and any other value uses MediaGroup, Badge and
 * ChatSession. It rebuilds results from a token list, extracts their items, makes blank rewritable
 * copies of items, and renders the text to classify, prefixing earlier context unless safe
 * streaming is on.
 */
package unnamed;

import java.util.List;

public final class SegmenterStep implements RewriteDelegate {

  private final StreamingSegmenterConfig options;
  private final int segmenter;
  private final boolean safeStreaming;

  public SegmenterStep(StreamingSegmenterConfig options, boolean safeStreaming, int segmenter) {
    this.segmenter = segmenter;
    this.safeStreaming = safeStreaming;
    this.options = options;
  }

  @Override
  public AccountSource applyRewrites(AccountSource results, List tokens) {
    switch (this.segmenter) {
      case 0:
        {
          ItemsAndContent response = (ItemsAndContent) results;
          // The incoming result is cast only to check its type; the new result holds just the
          // given tokens and null as its second field.
          return new ItemsAndContent(tokens, null);
        }
      default:
        {
          MediaGroup response = (MediaGroup) results;
          return new MediaGroup(tokens, null);
        }
    }
  }

  @Override
  public StreamingSegmenterConfig getOptions() {
    switch (this.segmenter) {
      default:
    }
    return this.options;
  }

  @Override
  public ImmutableList extractContents(AccountSource results) {
    switch (this.segmenter) {
      case 0:
        {
          ItemsAndContent response = (ItemsAndContent) results;
          return response.items;
        }
      default:
        {
          MediaGroup response = (MediaGroup) results;
          return response.items;
        }
    }
  }

  @Override
  public Object toRewritable(Object item) {
    switch (this.segmenter) {
      case 0:
        {
          KeyedCount entry = (KeyedCount) item;
          // Line mode builds an item with an empty key and count 1, keeping nothing of the
          // original; badge mode below keeps the original count.
          return new KeyedCount("", 1);
        }
      default:
        {
          Badge entry = (Badge) item;
          return new Badge("", entry.count, 1, 0.0F);
        }
    }
  }

  @Override
  public String renderItem(EntryProvider request, Object item) {
    switch (this.segmenter) {
      case 0:
        {
          ItemsWithCount info = (ItemsWithCount) request;
          KeyedCount entry = (KeyedCount) item;
          // With safe streaming only the item's key is rendered; otherwise the request's joined
          // lines come first, then a newline, then the key.
          return this.safeStreaming
              ? entry.key
              : (LineSegmenter.joinLines(info) + "\n" + entry.key);
        }
      default:
        {
          ChatSession req = (ChatSession) request;
          Badge entry = (Badge) item;
          return this.safeStreaming
              ? entry.text
              : (req.previousText + "\n" + entry.text);
        }
    }
  }

  /**
   * The marker array is ignored; this constructor sets the same three fields as the other one.
   */
  public SegmenterStep(
      StreamingSegmenterConfig options, boolean safeStreaming, int segmenter, byte[] marker) {
    this.segmenter = segmenter;
    this.options = options;
    this.safeStreaming = safeStreaming;
  }
}
