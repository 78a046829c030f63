/*
 * Reads the aicore.task.priority system property once, at class initialisation, and turns its bits
 * into static switches and feature-type sets that InferenceHelper uses when it picks task
 * priorities. An empty or unparseable value leaves every bit clear, so all switches are false and
 * all sets are empty.
 */
package unnamed;

import android.os.SystemProperties;
import android.util.Log;

/** Priority behaviour selected by the bits of the aicore.task.priority system property. */
public final class InferencePriorities {
  private static final String flagName = "aicore.task.priority";
  public static final boolean enabled;
  public static final boolean flagBit5;
  public static final boolean flagBit6;
  public static final boolean flagBit2;
  public static final boolean flagBit8;
  public static final FeatureSet types1;
  public static final FeatureSet types2;
  public static final FeatureSet extraTypes;

  static {
    String curParse = SystemProperties.get(flagName, "");
    int prioritesBehavior = 0;
    // For example, "0x1A" parses the digits after 0x as hex, giving 26 with bits 2, 8 and 16 set;
    // any other text is parsed as decimal, and a failure is only logged and leaves 0.
    if (!curParse.isEmpty()) {
      try {
        int flags;
        if (curParse.startsWith("0x")) {
          flags = Integer.parseInt(curParse.substring(2), 16);
        } else {
          flags = Integer.parseInt(curParse);
        }
        prioritesBehavior = flags;
        String.format("Parsed property %s = \"%s\" as %d", flagName, curParse, prioritesBehavior);
      } catch (NumberFormatException e) {
        Log.w(
            "InferencePrioritizer",
            String.format("Could not parse property %s = \"%s\"", flagName, curParse));
      }
    }

    // enabled is true for any nonzero value, even one whose bits select nothing below.
    enabled = !(prioritesBehavior == 0);
    flagBit5 = (prioritesBehavior & 32) != 0;
    flagBit6 = (prioritesBehavior & 64) != 0;
    flagBit2 = (prioritesBehavior & 4) != 0;
    flagBit8 = (prioritesBehavior & 256) != 0;

    FeatureSet parsedTypes1;
    if ((prioritesBehavior & 1) != 0) {
      parsedTypes1 = FeatureSet.of(2001, 2002, 2003, 2007, 2008);
    } else {
      parsedTypes1 = EmptyFeatureSet.EMPTY;
    }

    FeatureSet parsedTypes2;
    if ((prioritesBehavior & 2) != 0) {
      Integer[] others = {2021, 2022, 2023, 2024, 2025, 2026};
      CommonUtil.checkArgument(true, "the total number of elements must fit in an int");
      // The twelve feature types 2009 to 2014 and 2021 to 2026 are gathered into one array before
      // the set is built.
      Object[] elements = new Object[12];
      elements[0] = 2009;
      elements[1] = 2010;
      elements[2] = 2011;
      elements[3] = 2012;
      elements[4] = 2013;
      elements[5] = 2014;
      System.arraycopy(others, 0, elements, 6, 6);
      parsedTypes2 = FeatureSet.construct(12, elements);
    } else {
      parsedTypes2 = EmptyFeatureSet.EMPTY;
    }

    // Bits 8 and 16 add feature types 102 and 103 on top of whatever bits 1 and 2 chose, so they
    // also apply when the base set is empty.
    if ((prioritesBehavior & 8) != 0) {
      ImmutableSet.Builder elementBuilder = new ImmutableSet.Builder();
      elementBuilder.addAll(parsedTypes1);
      parsedTypes1 = elementBuilder.add(102).build();
    }

    if ((prioritesBehavior & 16) != 0) {
      ImmutableSet.Builder elementBuilder = new ImmutableSet.Builder();
      elementBuilder.addAll(parsedTypes2);
      parsedTypes2 = elementBuilder.add(103).build();
    }

    types1 = parsedTypes1;
    types2 = parsedTypes2;

    ImmutableSet.Builder elementBuilder3 = new ImmutableSet.Builder();

    // Only bit 128 fills extraTypes; without it the set is built empty.
    if ((prioritesBehavior & 128) != 0) {
      elementBuilder3.add(103);
    }

    extraTypes = elementBuilder3.build();
  }
}
