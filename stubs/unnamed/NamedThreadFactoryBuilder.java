// Stand-in for the bundled base utilities.
package unnamed;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Builds a thread factory whose threads take the name format with a running count (%d), and
 * optionally daemon status and a priority. Threads come from backingFactory, or the default one.
 */
public class NamedThreadFactoryBuilder {
    public ThreadFactory backingFactory;
    private String nameFormat;
    private Boolean daemon;
    private Integer priority;

    public NamedThreadFactoryBuilder(short[] unused, byte[] unused2) {
    }

    public final NamedThreadFactoryBuilder setNameFormat(String format) {
        String.format(format, 0);
        this.nameFormat = format;
        return this;
    }

    /**
     * Sets daemon status to true only and takes no argument, unlike the public
     * ThreadFactoryBuilder, whose setDaemon(boolean) can also turn it off.
     */
    public final NamedThreadFactoryBuilder setDaemon() {
        this.daemon = true;
        return this;
    }

    public final NamedThreadFactoryBuilder setPriority(int priority) {
        Checks.checkArgument(priority >= Thread.MIN_PRIORITY && priority <= Thread.MAX_PRIORITY,
                "Thread priority (%s) must be between %s and %s", priority, Thread.MIN_PRIORITY, Thread.MAX_PRIORITY);
        this.priority = priority;
        return this;
    }

    public static ThreadFactory build(NamedThreadFactoryBuilder builder) {
        String format = builder.nameFormat;
        Boolean daemon = builder.daemon;
        Integer priority = builder.priority;
        ThreadFactory backing = builder.backingFactory != null ? builder.backingFactory : Executors.defaultThreadFactory();
        AtomicLong count = format != null ? new AtomicLong(0) : null;
        return runnable -> {
            Thread thread = backing.newThread(runnable);
            if (format != null) {
                // Formats the name with the default locale, unlike the public
                // ThreadFactoryBuilder, which formats with Locale.ROOT. Digits may therefore
                // differ under some locales.
                thread.setName(String.format(format, count.getAndIncrement()));
            }
            if (daemon != null) {
                thread.setDaemon(daemon);
            }
            if (priority != null) {
                thread.setPriority(priority);
            }
            return thread;
        };
    }
}
