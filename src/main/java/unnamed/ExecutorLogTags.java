/*
 * Holds the shared "AiAiExecutors" logger used for config change messages.
 */
package unnamed;

public final class ExecutorLogTags {
  public static final Logger tag = Logger.forTag("AiAiExecutors");
}
