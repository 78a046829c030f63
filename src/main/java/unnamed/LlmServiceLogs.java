/*
 * Holds the log tag LlmServiceImpl uses for transactions and open-LoRA refusals.
 */
package unnamed;

public class LlmServiceLogs {
    public static final LogTag LOG = LogTag.of("bpt");
}
