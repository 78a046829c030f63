package unnamed;

import android.os.Bundle;
import android.os.Parcelable;

/** A parcelable request or result that can also travel inside a Bundle under a key. */
public interface ContentProvider2 extends Parcelable {
    void saveToBundle(Bundle bundle, String key);
}
