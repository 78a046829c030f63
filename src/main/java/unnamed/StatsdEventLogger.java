/*
 * Turns each count event into a StatsEvent with atom id 200053 and writes it through StatsLog.
 * This happens only while the InternalStatsLogConfig from the config source is enabled. When it is
 * disabled, it logs a warning at most every 15 minutes instead. The config is read on every call,
 * so a refreshed setting applies to the next event.
 */
package unnamed;

import android.util.StatsEvent;
import android.util.StatsLog;

import java.util.concurrent.TimeUnit;

/**
 * Event logger for Westworld implementation.
 */
public final class StatsdEventLogger implements EventLogger {
    private static final Logger logger = StatsdLogTags.tag;
    private final ConfigSource configSource;

    public StatsdEventLogger(ConfigSource configSource) {
        this.configSource = configSource;
    }

    @Override
    public final void logEvent(LogEventData logEventData) {
        if (!((InternalStatsLogConfig) this.configSource.get()).isEnabled()) {
            ((LogStatement) ((LogStatement) ((LogStatement) logger.atWarning()).atMostEvery(15, TimeUnit.MINUTES))
                .withLogSite(459))
                    .log("Westworld/Statsd logging disabled.");
        } else {
            // An unrecognised countType gives null here and is written as UNKNOWN_COUNT, so an
            // atom is still logged.
            CountType b = CountType.forNumber(logEventData.countType);

            StatsEvent.Builder newBuilder = StatsEvent.newBuilder();
            newBuilder.setAtomId(200053);
            newBuilder.writeInt(
                    (b == null ? CountType.UNKNOWN_COUNT : b).number);
            // The pooled buffer is chosen before build, which produces the event written on the
            // next line.
            newBuilder.usePooledBuffer();
            StatsLog.write(newBuilder.build());
        }
    }
}
