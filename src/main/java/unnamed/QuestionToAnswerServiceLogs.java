/*
 * Holds the log tag QuestionToAnswerServiceImpl uses when a transaction fails.
 */
package unnamed;

public class QuestionToAnswerServiceLogs {
    public static final LogTag LOG = LogTag.of("bqd");
}
