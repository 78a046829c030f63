/*
 * RewriteDelegate for smart replies: it extracts replies sorted by descending StepFunction 11 key,
 * turns each into a blank Extra that keeps only its score, renders it after the request's messages
 * joined with no separator, and rebuilds results from a token list.
 */
package unnamed;

import java.util.Comparator;
import java.util.stream.Collectors;

import java.util.List;

public final class TextJoinerOperator implements RewriteDelegate {

  private final StreamingSegmenterConfig options;

  public TextJoinerOperator(StreamingSegmenterConfig options) {
    this.options = options;
  }

  @Override
  public AccountSource applyRewrites(AccountSource results, List tokens) {
    SmartReplyResult response = (SmartReplyResult) results;
    return new SmartReplyResult(tokens, null);
  }

  @Override
  public StreamingSegmenterConfig getOptions() {
    return this.options;
  }

  @Override
  public ImmutableList extractContents(AccountSource results) {
    SmartReplyResult response = (SmartReplyResult) results;
    // sortedCopyOf returns a new list, leaving the result's own reply order untouched; reversed
    // puts the largest key first.
    return ImmutableList.sortedCopyOf(
        Comparator.comparing(new StepFunction(11)).reversed(),
        response.replies);
  }

  @Override
  public Object toRewritable(Object entry) {
    float score = ((Extra) entry).score;
    return new Extra("", 1, score);
  }

  @Override
  public String renderItem(EntryProvider input, Object rewritable) {
    ImmutableList replies = ((SmartReplyRequest) input).messages;
    Extra extra = (Extra) rewritable;
    String segmentContents = (String) replies.stream().collect(Collectors.joining());
    // Messages are concatenated with no separator, and a single space separates them from the
    // item's text.
    return segmentContents + " " + extra.text;
  }
}
