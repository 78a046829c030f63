/*
 * Holds the log tag RosieRobotServiceImpl uses when a transaction fails.
 */
package unnamed;

public class RosieRobotServiceLogs {
    public static final LogTag LOG = LogTag.of("bqf");
}
