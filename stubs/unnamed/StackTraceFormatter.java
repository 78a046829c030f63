// Stand-in for the bundled logging library.
package unnamed;

import java.io.PrintWriter;
import java.io.StringWriter;

/** A throwable's stack trace as text, the way printStackTrace writes it. */
final class StackTraceFormatter {
    private StackTraceFormatter() {
    }

    static String format(Throwable throwable) {
        StringWriter writer = new StringWriter();
        throwable.printStackTrace(new PrintWriter(writer));
        return writer.toString();
    }
}
