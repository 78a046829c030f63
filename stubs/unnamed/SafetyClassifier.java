// Stand-in for the on-device safety classifier runtime ("moirai") that the safety-model client
// (ServiceExecutor) runs a role's model on. A role's model file here is a plain list of words, one
// or more a line; a text is blocked when one of its words is listed. A bitmap stands as the word
// "image" and, by its mean brightness, "dark" (below 64) or "bright" (above 191).
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public final class SafetyClassifier {
    private final String role;
    private final Set<String> listed = new HashSet<>();

    private SafetyClassifier(String role, String model) {
        this.role = role;
        listed.addAll(words(model));
    }

    public static SafetyClassifier load(String role, File model) {
        try {
            return new SafetyClassifier(role, new String(Files.readAllBytes(model.toPath()), StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public SafetyResult classify(String text) {
        for (String word : words(text)) {
            if (listed.contains(word)) {
                return new SafetyResult(role, SafetyActions.BLOCKED);
            }
        }
        return new SafetyResult(role, SafetyActions.ALLOWED);
    }

    public SafetyResult classify(Bitmap bitmap) {
        long sum = 0;
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int pixel = bitmap.getPixel(x, y);
                sum += (Color.red(pixel) + Color.green(pixel) + Color.blue(pixel)) / 3;
            }
        }
        long mean = width * height == 0 ? 128 : sum / ((long) width * height);
        return classify("image" + (mean < 64 ? " dark" : mean > 191 ? " bright" : ""));
    }

    private static List<String> words(String text) {
        return Arrays.stream(text.toLowerCase(Locale.ROOT).split("[^\\p{L}\\p{N}]+")).filter(word -> !word.isEmpty()).toList();
    }
}
