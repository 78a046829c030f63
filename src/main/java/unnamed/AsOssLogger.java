/*
 * Builds a report message carrying a count type's number, marks the count as present, and logs the
 * built message through the event client.
 */
package unnamed;

/** Logs count events to the event client. */
public class AsOssLogger {
  public static final LogTag logger = LogTag.forName("");

  public final EventSink eventSink;
  private final String packageName;
  private final EventClient eventClient;

  public AsOssLogger(EventSink eventSink, String packageName, EventClient eventClient) {
    this.eventSink = eventSink;
    this.packageName = "com.google.android.as.oss";
    this.eventClient = eventClient;
  }

  public final void logEvent(CountType count) {
    MessageBuilder eventMessage = (MessageBuilder) ReportMessage.DEFAULT_INSTANCE.newBuilder();
    // The builder's instance may still be the shared default, so it is copied before any field is
    // written.
    if (!eventMessage.instance.isMutable()) {
      eventMessage.copyOnWrite();
    }
    ReportMessage message = (ReportMessage) eventMessage.instance;
    message.count = count.number;
    // Bit 0 of bitField0 marks count as set; ReportConverter maps the count only when this bit is
    // on.
    message.bitField0 |= 1;
    eventClient.log((ReportMessage) eventMessage.build());
  }

  public final boolean isAsOss() {
    return this.packageName.equals("com.google.android.as.oss");
  }
}
