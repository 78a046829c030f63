/*
 * Immutable parcelable holding a category name, an index and a float score. It writes them under
 * field ids 1 to 3, and the kind-7 branch of ModelCreator reads them back by those same ids, so
 * writer and reader must change together.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

/** Named category with an index and a score. */
public final class CategoryScore extends BaseMessage {
    /**
     * Kind 7 routes parcels of this class to the CategoryScore branch of ModelCreator.
     */
    public static final Parcelable.Creator CREATOR = new ModelCreator(7);

    public final String categoryName;

    public final int index;
    public final float score;

    public CategoryScore(String categoryName, int index, float score) {
        this.categoryName = categoryName;
        this.index = index;
        this.score = score;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof CategoryScore)) return false;
        CategoryScore that = (CategoryScore) obj;

        return Objects.equals(categoryName, that.categoryName) && index == that.index && score == that.score;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(categoryName, index, score);
    }

    @Override
    public final String toString() {
        return "Category{" + "categoryName='" + categoryName + '\'' + ", index=" + index + ", score=" + score + "}";
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        String categoryName = this.categoryName;
        // beginObjectHeader returns the position that finishObjectHeader needs to close the
        // object, and the fields written between the two calls form its body.
        int position = ParcelHelper.beginObjectHeader(dest);
        ParcelHelper.writeString(dest, 1, categoryName);
        ParcelHelper.writeInt(dest, 2, index);
        ParcelHelper.writeFloat(dest, 3, score);
        ParcelHelper.finishObjectHeader(dest, position);
    }
}
