// Stand-in for the bundled logging library.
package unnamed;

import android.util.Log;

/**
 * A named logger. Each at...() call starts a log statement (FeatureLog) that writes to
 * android.util.Log under this tag when its log method is called.
 */
public final class LogTag implements Logger, Logger2, LoggerFactory, AppLogger, don, ServiceLogger {
    public final String tag;

    private LogTag(String name) {
        // Loggers are named after their class; Android shows the simple name as the tag.
        this.tag = name.substring(name.lastIndexOf('.') + 1);
    }

    public static LogTag forName(String name) {
        return new LogTag(name);
    }

    public static LogTag of(String name) {
        return new LogTag(name);
    }

    public static LogTag create(String name) {
        return new LogTag(name);
    }

    public static LogTag forTag(String name) {
        return new LogTag(name);
    }

    public static LogTag getLogger(String name) {
        return new LogTag(name);
    }

    public static LogTag l(String name) {
        return new LogTag(name);
    }

    public FeatureLog at(int priority) {
        return new FeatureLog(tag, priority);
    }

    @Override
    public FeatureLog atSevere() {
        return at(Log.ERROR);
    }

    public FeatureLog atError() {
        return at(Log.ERROR);
    }

    @Override
    public FeatureLog atFailure() {
        return at(Log.ERROR);
    }

    @Override
    public FeatureLog g() {
        return at(Log.ERROR);
    }

    @Override
    public FeatureLog error() {
        return at(Log.ERROR);
    }

    public FeatureLog getErrorLogger() {
        return at(Log.ERROR);
    }

    @Override
    public FeatureLog atWarning() {
        return at(Log.WARN);
    }

    @Override
    public FeatureLog f() {
        return at(Log.WARN);
    }

    @Override
    public FeatureLog warning() {
        return at(Log.WARN);
    }

    public FeatureLog warningLogger() {
        return at(Log.WARN);
    }

    public FeatureLog getWarningLogger() {
        return at(Log.WARN);
    }

    @Override
    public FeatureLog atInfo() {
        return at(Log.INFO);
    }

    @Override
    public FeatureLog e() {
        return at(Log.INFO);
    }

    @Override
    public FeatureLog info() {
        return at(Log.INFO);
    }

    @Override
    public FeatureLog infoLogger() {
        return at(Log.INFO);
    }

    public FeatureLog getInfoLogger() {
        return at(Log.INFO);
    }

    public FeatureLog atSuccess() {
        return at(Log.INFO);
    }

    public FeatureLog atEvent() {
        return at(Log.INFO);
    }

    public FeatureLog atDebug() {
        return at(Log.DEBUG);
    }

    @Override
    public FeatureLog debug() {
        return at(Log.DEBUG);
    }

    // Callers of these name no level; the helper they pass the statement to may set one (see
    // FeatureLog.orLevel), else it logs at INFO.
    public FeatureLog getLogger() {
        return at(0);
    }

    public FeatureLog getTag() {
        return at(0);
    }

    public FeatureLog tag() {
        return at(0);
    }

    public FeatureLog get() {
        return at(0);
    }

    public FeatureLog loggingApi() {
        return at(0);
    }

    public FeatureLog getLoggerInstance() {
        return at(0);
    }

    public FeatureLog atLevel() {
        return at(0);
    }
}
