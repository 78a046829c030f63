/*
 * Packs many small functions into one Function class: the id given at construction picks which
 * branch apply runs. The mappings unwrap or convert single values, finish accumulated builders,
 * or, for id 13, sort and merge a list of spans into a SpanSet. Id 0 supplies the key that the
 * scheduler's queue orders by.
 */
package unnamed;

import android.app.ondeviceintelligence.Feature;
import android.os.ParcelFileDescriptor;

import java.util.stream.Stream;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Semaphore;
import java.util.function.Function;

public final class SwitchFunction implements Function {
  /**
   * Fixed at construction; ids above 17 fall through to the default branch, which reads a map
   * entry's value.
   */
  private final int functionId;

  public SwitchFunction(int i) {
    this.functionId = i;
  }

  /**
   * Every branch defers to the interface default, so the id never changes what andThen builds.
   */
  @Override
  public final Function andThen(Function function) {
    switch (this.functionId) {
      case 0:
        return Function.super.andThen(function);
      case 1:
        return Function.super.andThen(function);
      case 2:
        return Function.super.andThen(function);
      case 3:
        return Function.super.andThen(function);
      case 4:
        return Function.super.andThen(function);
      case 5:
        return Function.super.andThen(function);
      case 6:
        return Function.super.andThen(function);
      case 7:
        return Function.super.andThen(function);
      case 8:
        return Function.super.andThen(function);
      case 9:
        return Function.super.andThen(function);
      case 10:
        return Function.super.andThen(function);
      case 11:
        return Function.super.andThen(function);
      case 12:
        return Function.super.andThen(function);
      case 13:
        return Function.super.andThen(function);
      case 14:
        return Function.super.andThen(function);
      case 15:
        return Function.super.andThen(function);
      case 16:
        return Function.super.andThen(function);
      case 17:
        return Function.super.andThen(function);
      default:
        return Function.super.andThen(function);
    }
  }

  @Override
  public final Object apply(Object obj) {
    switch (this.functionId) {
      case 0:
        {
          InferenceTask task = (InferenceTask) obj;
          int defaultFlags = InferenceScheduler.DEFAULT_FLAGS;
          return task.priority;
        }
      case 1:
        return ((TaskPriority) obj).suspendIsStateful;
      case 2:
        return ((EngineWithFeature) obj).getFeature();
      case 3:
        return FeatureMapper.toFeature((FeatureId) obj);
      case 4:
        // Wraps the mapping in a stream of zero or one element, so a feature with no mapping
        // yields an empty stream instead of null.
        return Stream.ofNullable(FeatureMapper.fromFeature((Feature) obj));
      case 5:
        return Integer.valueOf(((ParcelFileDescriptor) obj).getFd());
      case 6:
        return (ClientInfo) ((Map.Entry) obj).getValue();
      case 7:
        return ((Kind) obj).name();
      case 8:
        {
          Kind kind = (Kind) obj;
          AppLogger logger = ClientRegistry.logger;
          return kind;
        }
      case 9:
        {
          Map.Entry entry = (Map.Entry) obj;
          AppLogger logger = ClientRegistry.logger;
          return ((ClientInfo) entry.getValue()).getClientId();
        }
      case 10:
        return (ConfigKey) ((Map.Entry) obj).getKey();
      case 11:
        return (DataFile) obj;
      case 12:
        {
          // Each call yields a fresh single-permit semaphore; the key string does not affect it.
          String key = (String) obj;
          Long timeoutMillis = KeyedLocks.timeoutMillis;
          return new Semaphore(1);
        }
      case 13:
        {
          // The list inside the ValueHolder is sorted in place by lower bound, so the caller's
          // list is reordered.
          ValueHolder holder = (ValueHolder) obj;
          List spans = (List) holder.value;
          ListAccumulator accumulator = new ListAccumulator(spans.size());
          Span all = Span.ALL;
          Collections.sort(spans, SpanComparators.BY_LOWER_BOUND);
          Iterator iterator = spans.iterator();
          LookaheadIterator peeking;
          // An iterator that already supports peeking is used as it is; any other iterator is
          // wrapped.
          if (iterator instanceof LookaheadIterator) {
            peeking = (LookaheadIterator) iterator;
          } else {
            peeking = new LookaheadIterator(iterator);
          }
          // Merges touching spans; overlapping spans are rejected.
          while (peeking.hasNext()) {
            Span span = (Span) peeking.next();
            // Each pass looks at the next span without consuming it; a gap on either side ends the
            // run, and the current span is emitted.
            while (peeking.hasNext()) {
              if (!peeking.hasPeeked) {
                peeking.peekedElement = peeking.source.next();
                peeking.hasPeeked = true;
              }
              Span nextSpan = (Span) peeking.peekedElement;
              SpanBound lower = span.lower;
              SpanBound nextUpper = nextSpan.upper;
              if (lower.compareTo(nextUpper) > 0) {
                break;
              }
              SpanBound nextLower = nextSpan.lower;
              SpanBound upper = span.upper;
              if (nextLower.compareTo(upper) > 0) {
                break;
              }
              // The intersection is the enclosed span when one span contains the other; otherwise
              // it runs from the larger lower bound to the smaller upper bound.
              int lowerComparison = lower.compareTo(nextLower);
              int upperComparison = upper.compareTo(nextUpper);
              Span intersection;
              if (lowerComparison >= 0 && upperComparison <= 0) {
                intersection = span;
              } else if (lowerComparison <= 0 && upperComparison >= 0) {
                intersection = nextSpan;
              } else {
                if (lowerComparison >= 0) {
                  nextLower = lower;
                }
                if (upperComparison <= 0) {
                  nextUpper = upper;
                }
                CommonUtils.checkArgument(nextLower.compareTo(nextUpper) <= 0,
                    "intersection is undefined for disconnected ranges %s and %s", span, nextSpan);
                intersection = new Span(nextLower, nextUpper);
              }
              // Spans that reach into each other give a non-empty intersection and fail this
              // check; only an empty intersection lets the merge continue.
              CommonUtils.checkArgument(intersection.isEmpty(),
                  "Overlapping ranges not permitted but found %s overlapping %s", span, nextSpan);
              // The union keeps the current span if it covers the next one, takes the next one if
              // it covers the current one, and otherwise runs from the smaller lower bound to the
              // larger upper bound. For example, a span A followed by B whose intersection with A
              // is empty becomes one span from A's lower to B's upper, and the loop then tries to
              // extend it further.
              Span following = (Span) peeking.next();
              SpanBound followingLower = following.lower;
              int lowerToFollowing = lower.compareTo(followingLower);
              SpanBound followingUpper = following.upper;
              int upperToFollowing = upper.compareTo(followingUpper);
              if (lowerToFollowing <= 0 && upperToFollowing >= 0) {
                continue;
              }
              if (lowerToFollowing >= 0 && upperToFollowing <= 0) {
                span = following;
                continue;
              }
              if (lowerToFollowing > 0) {
                lower = followingLower;
              }
              if (upperToFollowing < 0) {
                upper = followingUpper;
              }
              span = new Span(lower, upper);
            }
            accumulator.add(span);
          }
          // An empty result maps to SpanSet.EMPTY and a lone span equal to Span.ALL maps to
          // SpanSet.ALL, so those shared instances are returned instead of a new set.
          ImmutableList merged = accumulator.build();
          if (merged.isEmpty()) {
            return SpanSet.EMPTY;
          }
          if (((ArrayItemList) merged).size == 1 && ((Span) CommonUtils.getOnlyElement(merged)).equals(Span.ALL)) {
            return SpanSet.ALL;
          }
          return new SpanSet(merged);
        }
      case 14:
        // Ids 14 to 16 finish a builder, and 17 and the default split a map entry into its key or
        // value.
        return ((ListAccumulator) obj).build();
      case 15:
        return ((ImmutableListBuilder) obj).build();
      case 16:
        return ((MapAccumulator) obj).build();
      case 17:
        return ((Map.Entry) obj).getKey();
      default:
        return ((Map.Entry) obj).getValue();
    }
  }

  /**
   * As with andThen, every branch uses the interface default, whatever the id.
   */
  public final Function compose(Function function) {
    switch (this.functionId) {
      case 0:
        return Function.super.compose(function);
      case 1:
        return Function.super.compose(function);
      case 2:
        return Function.super.compose(function);
      case 3:
        return Function.super.compose(function);
      case 4:
        return Function.super.compose(function);
      case 5:
        return Function.super.compose(function);
      case 6:
        return Function.super.compose(function);
      case 7:
        return Function.super.compose(function);
      case 8:
        return Function.super.compose(function);
      case 9:
        return Function.super.compose(function);
      case 10:
        return Function.super.compose(function);
      case 11:
        return Function.super.compose(function);
      case 12:
        return Function.super.compose(function);
      case 13:
        return Function.super.compose(function);
      case 14:
        return Function.super.compose(function);
      case 15:
        return Function.super.compose(function);
      case 16:
        return Function.super.compose(function);
      case 17:
        return Function.super.compose(function);
      default:
        return Function.super.compose(function);
    }
  }
}
