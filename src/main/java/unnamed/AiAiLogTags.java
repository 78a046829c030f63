/*
 * Holds a shared logger tagged "AiAi" for use by other classes.
 */
package unnamed;

public final class AiAiLogTags {
  public static final Logger tag = Logger.forTag("AiAi");
}
