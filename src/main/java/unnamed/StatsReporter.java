/*
 * Holds two untyped fields, primary and secondary, whose contents depend on which constructor
 * built the instance, and its instance methods cast them to the types they need. Most logging
 * methods look up a per-client ClientConfig.LogConfig in a Map, turn 1-based enum values into
 * 0-based ints, and write one StatsEvent per call through StatsLog. sampleTrace, startTask and
 * fetchRemoteConfig return futures, while cancel and isActive share a TaskState flag paired with a
 * ScheduledFuture. Calling a method on an instance whose constructor stored other types throws
 * ClassCastException.
 */
package unnamed;

import android.util.StatsEvent;
import android.util.StatsLog;

import java.time.Duration;
import java.util.Optional;

import java.nio.ByteBuffer;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ScheduledFuture;

public final class StatsReporter {
  /**
   * Its meaning depends on the constructor: for example a Random for sampleTrace, an fyf for
   * startTask and fetchRemoteConfig, the config Map for the log methods and getConfig, a TaskState
   * for cancel and isActive, or the array wrapped by newBuffer.
   */
  public final Object primary;
  /**
   * Holds the partner value, such as a SamplingConfig, the Optional read by logFlag and getConfig,
   * the Map read by getFlags, the ScheduledFuture stopped by cancel, or the erz derived from
   * primary's bytes.
   */
  public final Object secondary;

  /**
   * Sampling setup: sampleTrace draws from the Random stored in primary.
   */
  public StatsReporter(SamplingConfig config, Random random) {
    this.secondary = config;
    this.primary = random;
  }

  /**
   * Setup for startTask and fetchRemoteConfig, which both hand primary to gey.o.
   */
  public StatsReporter(Object configs, fyf backend) {
    this.secondary = configs;
    this.primary = backend;
  }

  /**
   * Tests the remainder, so a negative x still counts when it divides evenly (-200 % 100 is 0); y
   * must be non-zero or % throws ArithmeticException.
   */
  public static final boolean isMultipleOf(long x, long y) {
    return x % y == 0L;
  }

  /**
   * Static, so it reads neither primary nor secondary; it assembles atom 211400 from the trace's
   * flatbuffer table, its ScanResult, its mode and its duration.
   */
  public static final void logTraceEvent(ClientId clientId, erq identifier, ScanTraceInfo traceInfo) {
    traceInfo.getClass();
    Object table = traceInfo.table;
    ScanResult event = traceInfo.result();
    eqb flatTable = (eqb) table;
    // A zero from c(6) skips decoding, leaves causalId null, and later causes an empty cause
    // string to be written.
    int fieldOffset = flatTable.c(6);
    String causalId;
    // Decodes the UTF-8 string stored in field slot 6 of the flatbuffer table.
    if (fieldOffset != 0) {
      // Adding the table's base b gives an absolute position; the int stored there is a relative
      // offset to the string, whose first four bytes hold its byte length, with the bytes
      // themselves starting at stringStart + 4.
      int vectorOffset = fieldOffset + ((c) table).b;
      ByteBuffer buffer = flatTable.c;
      int stringStart = vectorOffset + buffer.getInt(vectorOffset);
      int length = buffer.getInt(stringStart);
      boolean hasArray = buffer.hasArray();
      int index = stringStart + 4;
      if (hasArray) {
        byte[] bytes = buffer.array();
        int pos = buffer.arrayOffset() + index;
        int bytesLength = bytes.length;
        // OR-ing the three values is negative whenever any one of them is, so a single test
        // catches a negative position, a negative length, or a run past the array end; for example
        // bytesLength 10, pos 8 and length 4 gives 10 - 8 - 4 = -2 and throws.
        if ((pos | length | bytesLength - pos - length) < 0) {
          throw new ArrayIndexOutOfBoundsException(String.format("buffer length=%d, index=%d, size=%d",
              Integer.valueOf(bytesLength), Integer.valueOf(pos), Integer.valueOf(length)));
        }
        int limit = pos + length;
        // Sized to the byte length, which always suffices because each branch below adds one char
        // per 1, 2 or 3 bytes consumed and two chars per 4 bytes.
        char[] chars = new char[length];
        int charCount = 0;
        // Fast path: copies one char per byte while fpq.bx accepts the byte, and leaves the first
        // rejected byte unconsumed for the general loop.
        while (pos < limit) {
          byte b = bytes[pos];
          if (!fpq.bx(b)) {
            break;
          }
          pos++;
          fpq.bu(b, chars, charCount);
          charCount++;
        }
        // Dispatches on the lead byte: bx bytes take one byte, bz leads take two, by leads take
        // three, and any other lead takes four and writes two chars. Each multi-byte branch first
        // checks that its trailing bytes lie before limit and throws IllegalArgumentException
        // otherwise.
        while (pos < limit) {
          int next = pos + 1;
          byte b = bytes[pos];
          if (fpq.bx(b)) {
            fpq.bu(b, chars, charCount);
            charCount++;
            pos = next;
            while (pos < limit) {
              byte b1 = bytes[pos];
              if (!fpq.bx(b1)) {
                break;
              }
              pos++;
              fpq.bu(b1, chars, charCount);
              charCount++;
            }
            continue;
          }
          int nextCharCount;
          if (fpq.bz(b)) {
            if (next >= limit) {
              throw new IllegalArgumentException("Invalid UTF-8");
            }
            nextCharCount = charCount + 1;
            pos += 2;
            fpq.bw(b, bytes[next], chars, charCount);
          } else {
            if (!fpq.by(b)) {
              // next >= limit - 2 means fewer than three bytes follow the lead; with limit 10 and
              // the lead at 7, next is 8 >= 8, so it throws instead of reading index 10.
              if (next >= limit - 2) {
                throw new IllegalArgumentException("Invalid UTF-8");
              }
              byte b1 = bytes[next];
              int fourth = pos + 3;
              byte b2 = bytes[pos + 2];
              pos += 4;
              fpq.bt(b, b1, b2, bytes[fourth], chars, charCount);
              charCount += 2;
              continue;
            }
            // Two bytes must follow the lead: with limit 10 and the lead at 8, next is 9 >= 9,
            // which throws instead of reading index 10.
            if (next >= limit - 1) {
              throw new IllegalArgumentException("Invalid UTF-8");
            }
            nextCharCount = charCount + 1;
            int third = pos + 2;
            byte b1 = bytes[next];
            pos += 3;
            fpq.bv(b, b1, bytes[third], chars, charCount);
          }
          charCount = nextCharCount;
        }
        // Only the first charCount slots are filled, so the unused tail left by multi-byte
        // sequences stays out of the string.
        causalId = new String(chars, 0, charCount);
      } else {
        // Same decoding as the array branch, but through absolute ByteBuffer.get calls, which
        // leave the buffer's position unchanged; bounds are checked against limit() instead of an
        // array length.
        if ((index | length | buffer.limit() - index - length) < 0) {
          throw new ArrayIndexOutOfBoundsException(String.format("buffer limit=%d, index=%d, limit=%d",
              Integer.valueOf(buffer.limit()), Integer.valueOf(index), Integer.valueOf(length)));
        }
        int limit = index + length;
        char[] chars = new char[length];
        int charCount = 0;
        while (index < limit) {
          byte b = buffer.get(index);
          if (!fpq.bx(b)) {
            break;
          }
          index++;
          fpq.bu(b, chars, charCount);
          charCount++;
        }
        while (index < limit) {
          int next = index + 1;
          byte b = buffer.get(index);
          if (fpq.bx(b)) {
            fpq.bu(b, chars, charCount);
            charCount++;
            index = next;
            while (index < limit) {
              byte b1 = buffer.get(index);
              if (!fpq.bx(b1)) {
                break;
              }
              index++;
              fpq.bu(b1, chars, charCount);
              charCount++;
            }
            continue;
          }
          int nextCharCount;
          if (fpq.bz(b)) {
            if (next >= limit) {
              throw new IllegalArgumentException("Invalid UTF-8");
            }
            nextCharCount = charCount + 1;
            index += 2;
            fpq.bw(b, buffer.get(next), chars, charCount);
          } else {
            if (!fpq.by(b)) {
              if (next >= limit - 2) {
                throw new IllegalArgumentException("Invalid UTF-8");
              }
              byte b1 = buffer.get(next);
              int fourth = index + 3;
              byte b2 = buffer.get(index + 2);
              index += 4;
              fpq.bt(b, b1, b2, buffer.get(fourth), chars, charCount);
              charCount += 2;
              continue;
            }
            if (next >= limit - 1) {
              throw new IllegalArgumentException("Invalid UTF-8");
            }
            nextCharCount = charCount + 1;
            int third = index + 2;
            byte b1 = buffer.get(next);
            index += 3;
            fpq.bv(b, b1, buffer.get(third), chars, charCount);
          }
          charCount = nextCharCount;
        }
        causalId = new String(chars, 0, charCount);
      }
    } else {
      causalId = null;
    }
    String clientNamespace = clientId.namespace;
    long role = ClientUtils.parseRole(clientId);
    byte[] traceId = identifier.v();
    ExecutionMode mode = (ExecutionMode) traceInfo.mode;
    Duration duration = (Duration) traceInfo.duration;
    String resultId = event.verdict;
    long durationMillis = duration.toMillis();
    int result;
    // Known verdict names map directly; any other string goes through ScanVerdict.valueOf, and a
    // name it rejects becomes UNSPECIFIED instead of failing the log.
    switch (resultId) {
        case "NONE":
            result = ScanVerdict.NONE;
            break;
        case "NOT_SUPPORTED":
            result = ScanVerdict.NOT_SUPPORTED;
            break;
        case "NOT_AVAILABLE":
            result = ScanVerdict.NOT_AVAILABLE;
            break;
        case "GIFT_CARD":
            result = ScanVerdict.GIFT_CARD;
            break;
        case "PHISHING":
            result = ScanVerdict.PHISHING;
            break;
        case "SUSPICIOUS":
            result = ScanVerdict.SUSPICIOUS;
            break;
        default:
            try {
                result = ScanVerdict.valueOf(resultId);
            } catch (IllegalArgumentException e) {
                result = ScanVerdict.UNSPECIFIED;
            }
    }
    // throw null raises NullPointerException, so a zero constant aborts the event before
    // StatsLog.write; the same guard recurs below for priority, mode and verdict.
    if (result == 0) throw null;
    int value;
    // Keys on the ScanVerdict constant minus one, so the constant's numeric value picks the
    // AtomScanVerdict; values outside 1 to 7 become UNRECOGNIZED.
    switch (result - 1) {
        case 0: value = AtomScanVerdict.UNSPECIFIED; break;
        case 1: value = AtomScanVerdict.NONE; break;
        case 2: value = AtomScanVerdict.NOT_SUPPORTED; break;
        case 3: value = AtomScanVerdict.NOT_AVAILABLE; break;
        case 4: value = AtomScanVerdict.GIFT_CARD; break;
        case 5: value = AtomScanVerdict.PHISHING; break;
        case 6: value = AtomScanVerdict.SUSPICIOUS; break;
        default: value = AtomScanVerdict.UNRECOGNIZED; break;
    }
    int priority;
    // event.priority is 1-based: 1 gives MINIMAL up through 5 giving CRITICAL, while 0, negatives
    // or anything above 5 give UNSPECIFIED.
    switch (event.priority - 1) {
        case 0: priority = Priority.MINIMAL; break;
        case 1: priority = Priority.LOW; break;
        case 2: priority = Priority.MEDIUM; break;
        case 3: priority = Priority.HIGH; break;
        case 4: priority = Priority.CRITICAL; break;
        default: priority = Priority.UNSPECIFIED; break;
    }
    if (priority == 0) throw null;
    int protoPriority;
    // Switches on the Priority constant's numeric value, so the AtomPriority each level receives
    // depends on those constants' values, not on the names used in the switch above.
    switch (priority - 1) {
        case 0: protoPriority = AtomPriority.HIGH; break;
        case 1: protoPriority = AtomPriority.CRITICAL; break;
        case 2: protoPriority = AtomPriority.MINIMAL; break;
        case 3: protoPriority = AtomPriority.LOW; break;
        case 4: protoPriority = AtomPriority.MEDIUM; break;
        case 5: protoPriority = AtomPriority.UNSPECIFIED; break;
        default: protoPriority = AtomPriority.UNRECOGNIZED; break;
    }
    String cause;
    int protoMode;
    if (causalId != null) {
        cause = causalId;
    } else {
        cause = "";
    }
    protoMode = ClientUtils.toProtoMode(mode);
    if (protoMode == 0) throw null;
    // StatsEvent fields are positional and read back in write order, so adding, removing or
    // reordering any write shifts every later field.
    StatsEvent.Builder statsBuilder = StatsEvent.newBuilder();
    statsBuilder.setAtomId(211400);
    statsBuilder.writeString(clientNamespace);
    statsBuilder.writeLong(role);
    if (protoPriority == 0) throw null;
    if (value == 0) throw null;
    statsBuilder.writeByteArray(traceId == null ? new byte[0] : traceId);
    statsBuilder.writeLong(durationMillis);
    // A constant 0 fills this slot, and a second constant 0 closes the event after the mode.
    statsBuilder.writeLong(0L);
    // Enum values are 1-based, so subtracting one gives the 0-based value written; the zero checks
    // above keep these writes from being -1.
    statsBuilder.writeInt(value - 1);
    statsBuilder.writeInt(protoPriority - 1);
    statsBuilder.writeString(cause);
    statsBuilder.writeInt(protoMode - 1);
    statsBuilder.writeLong(0L);
    // Lets build() draw on a pooled buffer; the builder is not touched again after build().
    statsBuilder.usePooledBuffer();
    StatsLog.write(statsBuilder.build());
  }

  /**
   * Returns an already completed future in every branch except the sync one, whose result depends
   * on StatsStore.sync() followed by SamplingTransform.
   */
  public final ListenableFuture sampleTrace(long sampleInterval, djd sync) {
    // Zero returns diq.a before isMultipleOf could divide by it; a negative interval also returns
    // diq.a, after logging.
    if (sampleInterval == 0L) {
      return MddUtil.immediateFuture(diq.a);
    }
    if (sampleInterval < 0) {
      LogUtil.logInfo("Bad sample interval (negative number): %d", sampleInterval);
      return MddUtil.immediateFuture(diq.a);
    } else if (sync.f()) {
      StatsStore stats = (StatsStore)sync.c();
      return dba.d(stats.sync()).e(new SamplingTransform(this, sampleInterval, 0), dxi.INSTANCE);
    } else if (sampleInterval != 0L && isMultipleOf(((Random)this.primary).nextLong(), sampleInterval)) {
      fbl builder = (fbl)SampleDecision.DEFAULT_INSTANCE.l();
      if (!builder.b.z()) {
        builder.t();
      }
      SampleDecision sample = (SampleDecision)builder.b;
      sample.bitField0_ |= 1;
      sample.enabled = false;
      return MddUtil.immediateFuture(djd.i((SampleDecision)builder.q()));
    } else {
      return MddUtil.immediateFuture(diq.a);
    }
  }

  /**
   * Needs an fyf in primary; builds an aiu from this instance, the client and the request, and
   * returns what gey.o yields for it.
   */
  public final ListenableFuture startTask(TaskRequest clientId, RequestInfo requestInfo) {
    clientId.getClass();
    aiu block = new aiu(this, clientId, requestInfo, null, 4);
    return gey.o((fyf) primary, block);
  }

  public final void logUsage(ClientId clientId, erq identifier, UsageInfo usageInfo) {
    // Expects primary to be a Map keyed by clientName, as set by the (Optional, Map) or (Map,
    // Optional) constructors.
    Map configStore = (Map)this.primary;
    // Clients without an entry use ClientConfig.LogConfig.DEFAULT.
    ClientConfig.LogConfig config = (ClientConfig.LogConfig) configStore.get(clientId.clientName);
    if (config == null) {
        config = ClientConfig.LogConfig.DEFAULT;
    }
    int rem = UsageState.fromValue(usageInfo.state);
    if (rem == 0) {
        rem = UsageState.UNSPECIFIED;
    }
    // These four states log atom 211403, which carries the download id; every other state logs
    // atom 211404, which drops the id and adds a UsageCategory.
    if (rem == UsageState.STARTED || rem == UsageState.COMPLETED || rem == UsageState.CANCELLED || rem == UsageState.FAILED) {
        String clientNamespace = clientId.namespace;
        long role = ClientUtils.parseRole(clientId);
        byte[] downloadId = identifier.v();
        long timestamp = usageInfo.timestamp;
        int testTag = UsageTrigger.fromValue(usageInfo.trigger);
        if (testTag == 0) {
            testTag = UsageTrigger.UNSPECIFIED;
        }
        int status = ClientUtils.getAccessLevel(usageInfo);
        FailureInfo failReason = usageInfo.failure;
        if (failReason == null) {
            failReason = FailureInfo.DEFAULT_INSTANCE;
        }
        int failType = FailureType.fromValue(failReason.type);
        if (failType == 0) {
            failType = FailureType.UNSPECIFIED;
        }
        rem = UsageState.fromValue(usageInfo.state);
        if (rem == 0) {
            rem = UsageState.UNSPECIFIED;
        }
        if (rem == 0) throw null;
        int accessLevel = 0;
        ExecutionMode protoMode = ExecutionMode.UNSPECIFIED;
        // Maps the state value minus one to a small code (1 to 1, 6 to 2, 7 to 3, 9 to 4), and any
        // other value leaves accessLevel at 0; a state value of 2 reaches case 1 and writes 1.
        switch (rem - 1) {
            case 1: accessLevel = 1; break;
            case 6: accessLevel = 2; break;
            case 7: accessLevel = 3; break;
            case 9: accessLevel = 4; break;
        }
        // Each config value is written minus one, following the same 1-based convention as the
        // other enums.
        int mode = config.mode - 1;
        int fallback = config.fallbackMode - 1;
        int policy = config.policy - 1;
        StatsEvent.Builder statsBuilder = StatsEvent.newBuilder();
        statsBuilder.setAtomId(211403);
        statsBuilder.writeString(clientNamespace);
        statsBuilder.writeLong(role);
        if (failType == 0) throw null;
        if (testTag == 0) throw null;
        statsBuilder.writeByteArray(downloadId == null ? new byte[0] : downloadId);
        statsBuilder.writeLong(timestamp);
        statsBuilder.writeInt(testTag - 1);
        statsBuilder.writeInt(status);
        statsBuilder.writeInt(failType - 1);
        statsBuilder.writeInt(accessLevel);
        statsBuilder.writeInt(mode);
        statsBuilder.writeInt(fallback);
        statsBuilder.writeInt(policy);
        statsBuilder.writeLong(0L);
        statsBuilder.usePooledBuffer();
        StatsLog.write(statsBuilder.build());
    } else {
        String clientNamespace = clientId.namespace;
        long role = ClientUtils.parseRole(clientId);
        long timestamp = usageInfo.timestamp;
        int testTag = UsageTrigger.fromValue(usageInfo.trigger);
        if (testTag == 0) {
            testTag = UsageTrigger.UNSPECIFIED;
        }
        rem = UsageState.fromValue(usageInfo.state);
        if (rem == 0) {
            rem = UsageState.UNSPECIFIED;
        }
        if (rem == 0) throw null;
        int accessLevel = 0;
        ExecutionMode protoMode = ExecutionMode.UNSPECIFIED;
        // Covers the remaining states: values 3, 4, 5, 6, 9 and 11 become codes 1 to 6, and
        // anything else stays 0.
        switch (rem - 1) {
            case 2: accessLevel = 1; break;
            case 3: accessLevel = 2; break;
            case 4: accessLevel = 3; break;
            case 5: accessLevel = 4; break;
            case 8: accessLevel = 5; break;
            case 10: accessLevel = 6; break;
        }
        FailureInfo failReason = usageInfo.failure;
        if (failReason == null) {
            failReason = FailureInfo.DEFAULT_INSTANCE;
        }
        int failType = FailureType.fromValue(failReason.type);
        if (failType == 0) {
            failType = FailureType.UNSPECIFIED;
        }
        int status = ClientUtils.getAccessLevel(usageInfo);
        int mode = config.mode - 1;
        int fallback = config.fallbackMode - 1;
        int policy = config.policy - 1;
        int category = UsageCategory.fromValue(usageInfo.category);
        if (category == 0) {
            category = UsageCategory.UNSPECIFIED;
        }
        if (failType == 0) throw null;
        if (testTag == 0) throw null;
        StatsEvent.Builder statsBuilder = StatsEvent.newBuilder();
        statsBuilder.setAtomId(211404);
        statsBuilder.writeString(clientNamespace);
        statsBuilder.writeLong(role);
        statsBuilder.writeLong(timestamp);
        statsBuilder.writeInt(testTag - 1);
        statsBuilder.writeInt(accessLevel);
        statsBuilder.writeInt(failType - 1);
        statsBuilder.writeInt(status);
        statsBuilder.writeInt(mode);
        statsBuilder.writeInt(fallback);
        statsBuilder.writeInt(policy);
        if (category == 0) throw null;
        statsBuilder.writeInt(category - 1);
        statsBuilder.writeLong(0L);
        statsBuilder.usePooledBuffer();
        StatsLog.write(statsBuilder.build());
    }
  }

  /**
   * A null argument throws NullPointerException first; otherwise it writes atom 211407 with the
   * identifier bytes, start time, mode, an error type taken from the ResultCode ordinal, the
   * client's config values and eventStatus's error code.
   */
  public final void logEventDetails(ClientId clientId, erq identifier, long startTime, ExecutionMode mode, ResultCode eventType, ResultDetails eventStatus) {
    int type;
    clientId.getClass();
    identifier.getClass();
    mode.getClass();
    eventType.getClass();
    eventStatus.getClass();
    Map configStore = (Map)this.primary;
    ClientConfig.LogConfig config = (ClientConfig.LogConfig) configStore.get(clientId.clientName);
    if (config == null) {
        config = ClientConfig.LogConfig.DEFAULT;
    }
    String f0 = clientId.namespace;
    long f1 = ClientUtils.parseRole(clientId);
    byte[] data = identifier.v();
    int protoMode = ClientUtils.toProtoMode(mode);
    if (protoMode == 0) throw null;
    // Keys on ResultCode's ordinal, so reordering ResultCode's constants changes the logged type;
    // ordinal 5 yields NOT_FOUND, and unlisted ordinals, including 0, yield UNSPECIFIED.
    switch (eventType.ordinal()) {
      case 1: type = EventErrorType.CANCELLED; break;
      case 3: type = EventErrorType.INVALID_ARGUMENT; break;
      case 4: type = EventErrorType.DEADLINE_EXCEEDED; break;
      case 5: type = EventErrorType.NOT_FOUND; break;
      case 6: type = EventErrorType.ALREADY_EXISTS; break;
      case 7: type = EventErrorType.PERMISSION_DENIED; break;
      case 8: type = EventErrorType.RESOURCE_EXHAUSTED; break;
      case 9: type = EventErrorType.FAILED_PRECONDITION; break;
      case 11: type = EventErrorType.OUT_OF_RANGE; break;
      case 12: type = EventErrorType.UNIMPLEMENTED; break;
      case 14: type = EventErrorType.UNAVAILABLE; break;
      case 17: type = EventErrorType.UNSUPPORTED; break;
      default: type = EventErrorType.UNSPECIFIED; break;
    }
    int mode2 = config.mode - 1;
    int fallback = config.fallbackMode - 1;
    int policy = config.policy - 1;
    int error = eventStatus.errorCode();
    StatsEvent.Builder statsBuilder = StatsEvent.newBuilder();
    statsBuilder.setAtomId(211407);
    statsBuilder.writeString(f0);
    statsBuilder.writeLong(f1);
    if (type == 0) throw null;
    statsBuilder.writeByteArray(data == null ? new byte[0] : data);
    statsBuilder.writeLong(startTime);
    statsBuilder.writeInt(protoMode - 1);
    statsBuilder.writeInt(type - 1);
    statsBuilder.writeInt(mode2);
    statsBuilder.writeInt(fallback);
    statsBuilder.writeInt(policy);
    statsBuilder.writeInt(error);
    statsBuilder.writeLong(0L);
    statsBuilder.usePooledBuffer();
    StatsLog.write(statsBuilder.build());
  }

  /**
   * OK results write atom 211401 with the identifier bytes; any other code writes atom 211402 with
   * an error type and error code but without the identifier.
   */
  public final void logResult(ClientId clientId, long spaceId, erq identifier, ResultCode resultType, ResultDetails result) {
    int type;
    resultType.getClass();
    result.getClass();
    Map configStore = (Map)this.primary;
    ClientConfig.LogConfig config = (ClientConfig.LogConfig) configStore.get(clientId.clientName);
    if (config == null) {
        config = ClientConfig.LogConfig.DEFAULT;
    }
    if (resultType == ResultCode.OK) {
        String f0 = clientId.namespace;
        long f1 = ClientUtils.parseRole(clientId);
        byte[] data = identifier.v();
        int mode = config.mode;
        int fallback = config.fallbackMode;
        int policy = config.policy;
        StatsEvent.Builder statsBuilder = StatsEvent.newBuilder();
        statsBuilder.setAtomId(211401);
        statsBuilder.writeString(f0);
        statsBuilder.writeLong(f1);
        statsBuilder.writeByteArray(data == null ? new byte[0] : data);
        statsBuilder.writeLong(spaceId);
        statsBuilder.writeInt(mode - 1);
        statsBuilder.writeInt(fallback - 1);
        statsBuilder.writeInt(policy - 1);
        statsBuilder.writeLong(0L);
        statsBuilder.usePooledBuffer();
        StatsLog.write(statsBuilder.build());
        return;
    }
    String f0 = clientId.namespace;
    long f1 = ClientUtils.parseRole(clientId);
    // Also keyed on ordinals: 2 gives GENERIC_ERROR, 13 gives INTERNAL, and any unlisted ordinal
    // gives UNSPECIFIED.
    switch (resultType.ordinal()) {
      case 2: type = ResultErrorType.GENERIC_ERROR; break;
      case 3: type = ResultErrorType.INVALID_ARGUMENT; break;
      case 8: type = ResultErrorType.RESOURCE_EXHAUSTED; break;
      case 17: type = ResultErrorType.UNSUPPORTED; break;
      case 13: type = ResultErrorType.INTERNAL; break;
      case 14: type = ResultErrorType.UNAVAILABLE; break;
      case 15: type = ResultErrorType.DATA_LOSS; break;
      case 16: type = ResultErrorType.UNAUTHENTICATED; break;
      default: type = ResultErrorType.UNSPECIFIED; break;
    }
    int mode = config.mode;
    int fallback = config.fallbackMode;
    int policy = config.policy;
    int error = result.errorCode();
    StatsEvent.Builder statsBuilder = StatsEvent.newBuilder();
    statsBuilder.setAtomId(211402);
    statsBuilder.writeString(f0);
    statsBuilder.writeLong(f1);
    if (type == 0) throw null;
    statsBuilder.writeInt(type - 1);
    statsBuilder.writeLong(spaceId);
    statsBuilder.writeInt(mode - 1);
    statsBuilder.writeInt(fallback - 1);
    statsBuilder.writeInt(policy - 1);
    statsBuilder.writeInt(error);
    statsBuilder.writeLong(0L);
    statsBuilder.usePooledBuffer();
    StatsLog.write(statsBuilder.build());
  }

  /**
   * A zero measurement throws before anything else; otherwise the event is written only when fvq.f
   * returns true for the Optional in secondary, with false as its second argument.
   */
  public final void logFlag(ClientId clientId, int measurement) {
    if (measurement == 0) {
      throw null;
    }
    Object isMeasurementEnabled = secondary;
    if ((Boolean) fvq.f((Optional) isMeasurementEnabled, false)) {
      String f0 = clientId.namespace;
      long f1 = ClientUtils.parseRole(clientId);
      StatsEvent.Builder statsBuilder = StatsEvent.newBuilder();
      statsBuilder.setAtomId(211409);
      statsBuilder.writeString(f0);
      statsBuilder.writeLong(f1);
      statsBuilder.writeLong(0L);
      statsBuilder.writeInt(measurement - 1);
      statsBuilder.usePooledBuffer();
      StatsLog.write(statsBuilder.build());
    }
  }

  /**
   * Like startTask, it needs an fyf in primary and returns gey.o's result for an aax block built
   * from this instance and s.
   */
  public final ListenableFuture fetchRemoteConfig(String s) {
    s.getClass();
    aax block = new aax(this, s, null, 7);
    return gey.o((fyf) primary, block);
  }

  /**
   * Looks in the map first, then uses the config obtained through secondary, then falls back to
   * ClientConfig.LogConfig.DEFAULT.
   */
  public final ConfigMessage getConfig(String name) {
    Map<String, ClientConfig.LogConfig> configStore = (Map<String, ClientConfig.LogConfig>)primary;
    ClientConfig.LogConfig config = (ClientConfig.LogConfig)configStore.get(name);
    if (config == null) {
        Optional PEXOptional = (Optional)secondary;
        fqv pex = (fqv)fvq.g(PEXOptional);
        config = (pex != null) ? (ClientConfig.LogConfig) pex.a() : null;
        if (config == null) {
            config = ClientConfig.LogConfig.DEFAULT;
        }
    }
    return config.settings;
  }

  /**
   * Expects a Map in secondary and an Optional in primary, as set by the (Map, Optional, byte[])
   * constructor; the returned StatsReporter comes from fvq.g on that Optional.
   */
  public final StatsReporter getFlags(String s) {
    Map<String, ClientConfig.LogConfig> mddStore = (Map<String, ClientConfig.LogConfig>)secondary;
    ClientConfig.LogConfig config = mddStore.get(s);
    if (config == null) {
      ClientConfig.LogConfig clientConfig = ClientConfig.LogConfig.DEFAULT;
    }
    Optional<StatsReporter> PEXOptional = (Optional<StatsReporter>)primary;
    StatsReporter pex = (StatsReporter)fvq.g(PEXOptional);
    return pex;
  }

  /**
   * Sets the shared cancelled flag, which makes isActive return false, then cancels the future
   * with false, so a run already in progress is not interrupted.
   */
  public final void cancel() {
    TaskState locker = (TaskState)this.primary;
    locker.cancelled = true;
    ((ScheduledFuture) this.secondary).cancel(false);
  }

  public final boolean isActive() {
    TaskState locker = (TaskState)this.primary;
    return !locker.finished && !locker.cancelled;
  }

  /**
   * Calls ag() on the erz that the (int) constructor derived from primary's array, then wraps that
   * same array in an ArrayByteString.
   */
  public final erq newBuffer() {
    ((erz)this.secondary).ag();
    return new ArrayByteString((byte[]) this.primary);
  }

  public StatsReporter(Object primary, Object secondary) {
    this.primary = primary;
    this.secondary = secondary;
  }

  /**
   * Allocates the array that newBuffer later wraps and derives secondary from it through erz.af; a
   * negative size makes new byte[] throw NegativeArraySizeException.
   */
  public StatsReporter(int size) {
    primary = new byte[size];
    secondary = erz.af((byte[]) primary);
  }

  /**
   * Puts the Map in primary for the log methods and getConfig, and the Optional in secondary for
   * logFlag; getClass() rejects null arguments.
   */
  public StatsReporter(Optional optional, Map configs) {
    optional.getClass();
    configs.getClass();
    this.secondary = optional;
    this.primary = configs;
  }

  /**
   * Swaps the usual roles, putting the Map in secondary and the Optional in primary for getFlags;
   * the byte array parameter is never read and serves to tell this overload apart from the (Map,
   * Optional) one.
   */
  public StatsReporter(Map configs, Optional optional, byte[] unused) {
    configs.getClass();
    optional.getClass();
    this.secondary = configs;
    this.primary = optional;
  }

  public StatsReporter(Map configs, Optional optional) {
    configs.getClass();
    optional.getClass();
    this.primary = configs;
    this.secondary = optional;
  }

  public StatsReporter(djd optional, djt supplier) {
    this.secondary = optional;
    primary = fpq.cB(supplier);
  }

  public StatsReporter(TaskHandle handle, Object value) {
    handle.getClass();
    this.primary = handle;
    this.secondary = value;
  }

  /**
   * Pairs the TaskState read by cancel and isActive with the future that cancel stops; a null
   * future throws at once through getClass().
   */
  public StatsReporter(TaskState state, ScheduledFuture future) {
    this.primary = state;
    future.getClass();
    this.secondary = future;
  }
}
