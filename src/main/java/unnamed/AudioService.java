package unnamed;

import android.os.IInterface;

/** A service the client proxy can name; this version of the core service hands out none. */
public interface AudioService extends IInterface {
}
