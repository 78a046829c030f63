package unnamed;

import android.os.IInterface;

import java.util.List;

/**
 * The list is untyped here; the receiving stub fills it with ParcelFileDescriptor items.
 */
public interface ImageEmbeddingCallback extends IInterface {
    void onEmbeddings(List list);
}
