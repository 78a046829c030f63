/*
 * Two-argument function whose behaviour is fixed by mode, with source holding that mode's input.
 * Mode 0 writes an entry table carrying a ModeConfig's enabled flag, and mode 1 writes one
 * carrying a Mapper's output; both return the entry offset as an AttachedFeatureOffset. Mode 2
 * finds the earliest occurrence of any of a collection of strings in a sequence. Any other mode
 * folds coroutine context elements against a SafeCollector's context and rejects emissions from
 * another coroutine.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import kotlin.Pair;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.internal.SafeCollector;
import kotlinx.coroutines.internal.ScopeCoroutine;

public final class ModeFunction implements Function2 {
    private final int mode;
    public final Object source;

    public ModeFunction(Object source, int mode) {
        this.mode = mode;
        this.source = source;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        int mode = this.mode;
        if (mode != 0) {
            if (mode != 1) {
                Job parentJob = null;
                if (mode != 2) {
                    // Counts context elements while checking the emitting coroutine belongs to the collector
                    int count = (Integer) first;
                    // Each call handles one element of the emitting context. It compares that
                    // element with the element under the same key in the collector's context, and
                    // count carries the running total between calls.
                    CoroutineContext.Element element = (CoroutineContext.Element) second;
                    CoroutineContext.Key key = element.getKey();
                    CoroutineContext.Element collectedElement = ((SafeCollector) this.source).collectContext.get(key);
                    // For the Job key, the emitting job is walked up through ScopeCoroutine
                    // parents until it reaches the collector's job or a job of another kind. Only
                    // the collector's job passes; a job of another kind that is not the
                    // collector's stops the walk and throws.
                    if (key == Job.Key) {
                        Job collectorJob = (Job) collectedElement;
                        element.getClass();
                        Job current = (Job) element;
                        while (current != null) {
                            if (current == collectorJob || !(current instanceof ScopeCoroutine)) {
                                parentJob = current;
                                break;
                            }
                            current = current.getParent();
                        }
                        if (parentJob != collectorJob) {
                            throw new IllegalStateException("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of "
                                    + parentJob + ", expected child of " + collectorJob
                                    + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'");
                        }
                        // When the collector context has no Job, the Job element adds nothing to
                        // the count.
                        if (collectorJob != null) {
                            count++;
                        }
                    } else if (element != collectedElement) {
                        // A different element under any other key sets count to Integer.MIN_VALUE,
                        // so the total stays negative through any realistic number of later
                        // increments.
                        count = Integer.MIN_VALUE;
                    } else {
                        count++;
                    }
                    return count;
                }
                // Finds the first of the source strings in the sequence, starting at the given index
                CharSequence sequence = (CharSequence) first;
                // startIndex is used as given for a single string and clamped to at least 0 when
                // there are several strings.
                int startIndex = (Integer) second;
                sequence.getClass();
                Object strings = this.source;
                Pair match;
                search: {
                    // With exactly one string, the search is a plain case-sensitive indexOf from
                    // startIndex. Otherwise each position from the start up to the sequence length
                    // is tried in turn.
                    if (((Collection) strings).size() == 1) {
                        int size = ((List) strings).size();
                        if (size == 0) {
                            throw new NoSuchElementException("List is empty.");
                        }
                        if (size != 1) {
                            throw new IllegalArgumentException("List has more than one element.");
                        }
                        String str = (String) ((List) strings).get(0);
                        int index = StringsKt.indexOf(sequence, str, startIndex, false);
                        if (index >= 0) {
                            match = new Pair(index, str);
                        } else {
                            match = null;
                        }
                    } else {
                        int from = RangesKt.coerceAtLeast(startIndex, 0);
                        // The range includes sequence.length(), so the end position is tried too;
                        // only an empty string can match there.
                        IntProgression range = new IntRange(from, sequence.length());
                        // The String and general CharSequence branches differ only in which
                        // regionMatches overload they use, and both compare case-sensitively.
                        if (sequence instanceof String) {
                            int position = range.getFirst();
                            int last = range.getLast();
                            int step = range.getStep();
                            if (step > 0 && position <= last || step < 0 && last <= position) {
                                // At each position the strings are tried in collection order and
                                // the first to match is taken. So the earliest position wins, and
                                // at one position the string listed first wins. Example: "xxabc"
                                // with ["abc", "b"] from 0 fails at 0 and 1, then matches "abc" at
                                // 2, returning (2, 3).
                                while (true) {
                                    Iterator iterator = ((Iterable) strings).iterator();
                                    Object candidate;
                                    String str;
                                    do {
                                        if (!iterator.hasNext()) {
                                            candidate = null;
                                            break;
                                        }
                                        candidate = iterator.next();
                                        str = (String) candidate;
                                    } while (!StringsKt.regionMatches(str, 0, (String) sequence, position, str.length(), false));
                                    String found = (String) candidate;
                                    if (found != null) {
                                        match = new Pair(position, found);
                                        break search;
                                    }
                                    // Stopping at last before stepping keeps position from going
                                    // past the end of the range.
                                    if (position == last) {
                                        break;
                                    }
                                    position += step;
                                }
                                match = null;
                            } else {
                                match = null;
                            }
                        } else {
                            int position = range.getFirst();
                            int last = range.getLast();
                            int step = range.getStep();
                            if (step > 0 && position <= last || step < 0 && last <= position) {
                                while (true) {
                                    Iterator iterator = ((Iterable) strings).iterator();
                                    Object candidate;
                                    String str;
                                    do {
                                        if (!iterator.hasNext()) {
                                            candidate = null;
                                            break;
                                        }
                                        candidate = iterator.next();
                                        str = (String) candidate;
                                    } while (!StringsKt.regionMatches(str, 0, sequence, position, str.length(), false));
                                    String found = (String) candidate;
                                    if (found != null) {
                                        match = new Pair(position, found);
                                        break search;
                                    }
                                    if (position == last) {
                                        break;
                                    }
                                    position += step;
                                }
                                match = null;
                            } else {
                                match = null;
                            }
                        }
                    }
                }
                // The result pairs the match index with the matched string's length, or is null
                // when nothing matched.
                if (match != null) {
                    Integer length = ((String) match.getSecond()).length();
                    Object index = match.getFirst();
                    return new Pair(index, length);
                }
                return null;
            }
            // Mode 1 writes three nested tables, innermost first. The first holds the Mapper's
            // output offset at field 0, the second holds that table at field 1, and an entry table
            // holds the second, after which the entry is created under the index key with the
            // constant 262150. Each endTable returns the offset that the enclosing table's
            // addOffset stores, so inner tables must be finished before outer ones start.
            Writer writer = (Writer) first;
            int index = (Integer) second;
            writer.getClass();
            int key = CommonHelpers.createKey(writer, index);
            // apply receives the same writer and returns an offset in ModeResult.value. Because it
            // is called before startTable, anything it writes is finished before this table
            // begins.
            int value = ((ModeResult) ((Mapper) this.source).apply(writer)).value;
            writer.startTable(1);
            writer.addOffset(0, value);
            int valueTable = writer.endTable();
            CommonHelpers.startValueTable(writer);
            writer.addOffset(1, valueTable);
            int wrapperTable = writer.endTable();
            CommonHelpers.startEntryTable(writer);
            CommonHelpers.addEntryValue(writer, wrapperTable);
            int entry = CommonHelpers.createEntry(writer, key, 262150, writer.endTable());
            return new AttachedFeatureOffset(entry);
        }
        // Mode 0 writes the flag table and stores it at field 4 of a five-field settings table.
        // That table goes at field 3 of an entry table, and the entry is created under the index
        // key with the constant 655372. A disabled flag is left out entirely, leaving the flag
        // table with no fields.
        Writer writer = (Writer) first;
        int index = (Integer) second;
        writer.getClass();
        writer.startTable(1);
        if (((ModeConfig) this.source).enabled) {
            // Inline boolean field in slot 0
            writer.prep(1, 0);
            // prep aligns for one byte, the byte 1 is written by moving space back one, and
            // slot(0) records its position for field 0.
            writer.buffer.put(--writer.space, (byte) 1);
            writer.slot(0);
        }
        int flagsTable = writer.endTable();
        writer.startTable(5);
        writer.addOffset(4, flagsTable);
        int settingsTable = writer.endTable();
        CommonHelpers.startEntryTable(writer);
        writer.addOffset(3, settingsTable);
        int entryTable = writer.endTable();
        int entry = CommonHelpers.createEntry(writer, CommonHelpers.createKey(writer, index), 655372, entryTable);
        return new AttachedFeatureOffset(entry);
    }
}
