/*
 * Holds the minimum score a smart reply candidate needs to be kept. It also holds two shared
 * patterns: one for a single punctuation character, and one for a character in a set of emoji and
 * symbol code point ranges.
 */
package unnamed;

import java.util.regex.Pattern;

public final class TextFilterSettings {
  public final float scoreThreshold;
  public static final Pattern punctuationPattern = Pattern.compile("\\p{Punct}");
  public static final Pattern emojiPattern = Pattern.compile(
      "[\\x{1F600}-\\x{1F64F}\\x{2700}-\\x{27BF}\\x{1F680}-\\x{1F6FF}\\x{24C2}\\x{1F170}-\\x{1F251}\\x{1F30D}-\\x{1F567}\\x{1F900}-\\x{1F9FF}\\x{1F300}-\\x{1F5FF}\\x{1FA70}-\\x{1FAFF}\\x{1F700}-\\x{1F77F}\\x{1F780}-\\x{1F7FF}\\x{1F800}-\\x{1F8FF}\\x{1FA00}-\\x{1FA6F}\\x{1F300}-\\x{1F5FF}]");

  public TextFilterSettings(float scoreThreshold) {
    this.scoreThreshold = scoreThreshold;
  }
}
