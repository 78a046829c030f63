// Stand-in for Google Play services' ReflectedParcelable: marks a Parcelable that is read back
// through its CREATOR field.
package com.google.android.gms.common.internal;

import android.os.Parcelable;

public interface ReflectedParcelable extends Parcelable {
}
