/*
 * Maps a logged ReportMessage to a ReportResult, passing its count through
 * ReportStatusMapper.MAPPER. apply delegates to the static convert.
 */
package unnamed;


import java.util.function.Function;

/** Converter to map {@link ReportMessage} to {@link ReportResult} */
class ReportConverter implements Function {

  public ReportConverter() {}

  public static ReportResult convert(ReportMessage message) {
    MessageBuilder report = (MessageBuilder) ReportResult.DEFAULT_INSTANCE.newBuilder();
    // When bit 0 is clear, the result is built with no count set.
    boolean hasCount = ((message.bitField0 & 1) != 0);

    if (hasCount) {
      Function mapper = ReportStatusMapper.MAPPER;
      // A null from forNumber, meaning the stored number has no CountType constant, is mapped as
      // UNKNOWN_COUNT.
      CountType clientCount = CountType.forNumber(message.count);
      ReportCountValue count =
          (ReportCountValue)
              mapper.apply(clientCount == null ? CountType.UNKNOWN_COUNT : clientCount);
      if (!report.instance.isMutable()) {
        report.copyOnWrite();
      }
      ReportResult result = (ReportResult) report.instance;
      // Stores the mapped number and sets bit 0, the same marking AsOssLogger uses on the source
      // message.
      result.count = count.number;
      result.bitField0 |= 1;
    }

    return (ReportResult) report.build();
  }

  @Override
  public final Function andThen(Function function) {
    return Function.super.andThen(function);
  }

  @Override
  public final Object apply(Object o) {
    return convert((ReportMessage) o);
  }

  public final Function compose(Function function) {
    return Function.super.compose(function);
  }
}
