/*
 * Turns a Bitmap and an AppHolder into a ResultFuture, and may throw IOException.
 */
package unnamed;

import android.graphics.Bitmap;

import java.io.IOException;

public interface BitmapProcessor {
  ResultFuture processBitmap(AppHolder app, Bitmap bitmap) throws IOException;
}
