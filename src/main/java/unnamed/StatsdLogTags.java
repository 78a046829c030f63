/*
 * Holds the shared "AiAiStatsd" logger used by the statsd event logger.
 */
package unnamed;

public final class StatsdLogTags {
  public static final Logger tag = Logger.forTag("AiAiStatsd");
}
