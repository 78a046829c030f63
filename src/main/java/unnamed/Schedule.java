/*
 * Schedule gathers three esb values, long bounds and a timestamp, nested Gauge and
 * SampleScoreMessage messages, token counts, a decode step count and three DurationProto
 * latencies. Its default instance is registered when the class loads, and a serves the runtime
 * that instance, a new Schedule, an AllowlistConfigBuilder, an eue over a nine-entry array, or the
 * shared PARSER.
 */
package unnamed;

public final class Schedule extends esp implements etu {
  public static final Schedule DEFAULT_INSTANCE;
  private static volatile eua PARSER;
  public esb end;
  public Gauge audioToTextMetrics;
  public esb interval;
  public long lowerBound;
  public SampleScoreMessage speculativeDecodeStatistics;
  public esb start;
  public long timestamp;
  public long upperBound;
  public int version;
  // The inference statistics that LargeModelEngine.reportMetrics reads, by presence bit.
  public int presenceBits;
  public int numDecodeSteps;
  public DurationProto decodeLatency;
  public DurationProto inputEncodingLatency;
  public DurationProto outputLatency;
  public int numInputTokens;
  public int numOutputTokens;

  static {
    // The default instance is stored before esp.x runs, so it exists when registration sees it.
    Schedule schedule = new Schedule();
    DEFAULT_INSTANCE = schedule;
    esp.x(Schedule.class, schedule);
  }

  private Schedule() {
    eud empty = eud.a;
  }

  // Answers the message runtime's requests by operation code.
  @Override
  public final Object a(int operation, Object arg) {
    switch (operation - 1) {
      case 0:
        return (byte) 1;
      case 2:
        Object[] objects = new Object[]{"", "", "", "", "", "", "", "", ""};
        return new eue(DEFAULT_INSTANCE, "", objects);
      case 3:
        return new Schedule();
      case 4:
        // The seven nulls, the first typed as char[], only pick an AllowlistConfigBuilder
        // constructor.
        return new AllowlistConfigBuilder((char[])null, (byte[])null, (byte[])null, (byte[])null, (byte[])null, (byte[])null, (byte[])null);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        eua parser = PARSER;
        if (parser == null) {
          synchronized(Schedule.class) {
            parser = PARSER;
            if (parser == null) {
              eua defaultParser = new esl(DEFAULT_INSTANCE);
              PARSER = defaultParser;
              parser = defaultParser;
            }
          }
        }

        // Once the parser exists, every operation 7 call returns that same object.
        return parser;
      default:
        throw null;
    }
  }
}
