/*
 * Binder callback contract that delivers an IndexedMetadata info update and a TagGroup result.
 */
package unnamed;

import android.os.IInterface;

public interface QuestionToAnswerResultWithInfoCallback extends IInterface {
    void onInfo(IndexedMetadata tokenCountItem);

    void onResult(TagGroup tagGroup);
}
