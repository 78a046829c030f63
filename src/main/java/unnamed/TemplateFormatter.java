/*
 * Fills text templates, either from a StreamingState's items and flags or from parallel lists of
 * keys and values.
 */
package unnamed;

import java.util.stream.Collectors;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

final class TemplateFormatter {
  public static final Pattern EMPTY_PATTERN = Pattern.compile("");

  public static String format(StreamingState state, String template) {
    return String.format(template, joinLines(state), state.flags);
  }

  public static String joinLines(StreamingState state) {
    // Each item is mapped through FunctionAdapter(19) and the results are joined with newlines, so
    // an empty items list gives an empty string.
    return (String) state.items.stream().map(new FunctionAdapter(19)).collect(Collectors.joining("\n"));
  }

  // Replaces every "{key}" placeholder with the value paired to that key.
  public static String substitute(String template, PairOfLists pair) {
    if (pair == null) {
      return template;
    }
    Map<String, String> map = new HashMap<>();
    // Keys and values are paired by index, so second needs at least as many entries as first; a
    // repeated key keeps its last value.
    for (int i = 0; i < pair.first.size(); i++) {
      map.put((String) pair.first.get(i), (String) pair.second.get(i));
    }
    for (Map.Entry<String, String> entry : ((Map<String, String>) dmb.e(map)).entrySet()) {
      String key = "{" + entry.getKey() + "}";
      // Every literal occurrence is replaced, for example "Hi {name}" with name paired to Ann
      // becomes "Hi Ann". HashMap order is unspecified, so a value that contains another
      // placeholder may or may not be replaced in turn.
      template = template.replace(key, entry.getValue());
    }
    return template;
  }
}
