/*
 * Rebuilds many parcelable message types from a parcel, choosing the type by the integer given to
 * the constructor, and supplies typed arrays for the same types. Each branch first reads an end
 * position, then loops over tagged fields. It dispatches on the field id to a ParcelHelper reader
 * and passes ids it does not know to skipUnknownField. Because of this, fields may arrive in any
 * order, and a repeated id keeps its last value. Fields that never arrive keep the defaults set
 * before the loop. writeOptions is the writer side of the SignInOptions layout read in case 17.
 */
package unnamed;

import android.accounts.Account;
import android.app.PendingIntent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;

import java.util.ArrayList;

public final class ParcelableCreator implements Parcelable.Creator {
    /**
     * Type code fixed at construction. It picks the branch in both createFromParcel and newArray,
     * so the two switches must map each code to the same class.
     */
    private final int type;

    /**
     * Any int is accepted. Codes 0 to 19 select a specific class, and every other value, negatives
     * included, falls to the default branches that build ClientResponse.
     */
    public ParcelableCreator(int type) {
        this.type = type;
    }

    /**
     * Writes fields 1 to 8 and 10 to 15 in the same numbering case 17 reads. No field 9 is
     * written, and case 17 has no branch for it either, so an id that is added or changed must be
     * changed in both places.
     */
    public static void writeOptions(SignInOptions opts, Parcel dest, int flags) {
        // The position returned by beginHeader is handed to endHeader after the last field, so
        // every field write must sit between these two calls.
        int pos = ParcelHelper.beginHeader(dest);
        ParcelHelper.writeInt(dest, 1, opts.versionCode);
        ParcelHelper.writeInt(dest, 2, opts.requestCode);
        ParcelHelper.writeInt(dest, 3, opts.clientVersion);
        ParcelHelper.writeString(dest, 4, opts.name);
        ParcelHelper.writeIBinder(dest, 5, opts.binder);
        ParcelHelper.writeTypedArray(dest, 6, opts.scopes, flags);
        ParcelHelper.writeBundle(dest, 7, opts.extras);
        ParcelHelper.writeParcelable(dest, 8, opts.account, flags);
        ParcelHelper.writeTypedArray(dest, 10, opts.defaultFeatures, flags);
        ParcelHelper.writeTypedArray(dest, 11, opts.features, flags);
        // The booleans in this layout are fields 12 and 14, which case 17 reads back as calling
        // and showDialog.
        ParcelHelper.writeBoolean(dest, 12, opts.requestFlag);
        ParcelHelper.writeInt(dest, 13, opts.typeCode);
        ParcelHelper.writeBoolean(dest, 14, opts.extraFlag);
        ParcelHelper.writeString(dest, 15, opts.tag);
        ParcelHelper.endHeader(dest, pos);
    }

    @Override
    public final Object createFromParcel(Parcel source) {
        // Copies the type code into a local. Only one branch runs per call, so the shared locals
        // declared below start from their defaults on every call.
        int version = type;
        // These locals are shared by several branches. intBuf holds an int, or a boolean as 1 or
        // 0; s holds a string; arrayList holds a typed list; account, bundle, pendingIntent and
        // bitmap each hold one object. Each is read only by the branch that set it.
        int intBuf = 0;
        Account account = null;
        Bundle bundle = null;
        PendingIntent pendingIntent = null;
        Bitmap bitmap = null;
        String s = null;
        ArrayList arrayList = null;
        switch (version) {
            case 0: {
                // Despite its name, the returned value is used as an absolute end position: the
                // loop compares source.dataPosition() against it.
                int endPos = ParcelHelper.readHeaderSize(source);
                float[] floats = null;

                while (source.dataPosition() < endPos) {
                    // The int read here is the field header. readFieldType extracts the field id
                    // from it, and the same int is passed on to the reader or to skipUnknownField
                    // for that field.
                    int value = source.readInt();
                    switch (ParcelHelper.readFieldType(value)) {
                        case 1:
                            // Case 0 reads its float array by hand. fSize is the field length and
                            // pos is the position right after the field header, so pos + fSize is
                            // where the next field starts.
                            int fSize = ParcelHelper.readFieldSize(source, value);
                            int pos = source.dataPosition();
                            if (fSize != 0) {
                                // A nonzero size means the field holds an array, which
                                // createFloatArray reads starting at pos.
                                floats = source.createFloatArray();
                                // Jumps to pos + fSize rather than staying where createFloatArray
                                // stopped. For example, with pos 40 and fSize 12 the next header
                                // is read at 52, whatever the array consumed.
                                source.setDataPosition(pos + fSize);
                                continue;
                            } else {
                                // an empty field resets the array
                                floats = null;
                                continue;
                            }
                        default:
                            // Unknown field ids go to skipUnknownField and the loop carries on, so
                            // a parcel with extra fields still yields an object.
                            ParcelHelper.skipUnknownField(source, value);
                            break;
                    }
                }

                // Called once the position has reached endPos, with the same bound the loop used,
                // before the object is built.
                ParcelHelper.checkEnd(source, endPos);
                // An absent field 1 and a zero-length field 1 both give a null array here.
                return new FloatArrayResult(floats);
            }

            case 1: {
                int endPos = ParcelHelper.readHeaderSize(source);
                AccountSettings accountSettings = null;

                // Unlike case 0, this branch and the later ones leave positioning within a field
                // to the ParcelHelper readers, which each take the header int.
                while (source.dataPosition() < endPos) {
                    int value = source.readInt();
                    switch (ParcelHelper.readFieldType(value)) {
                        case 2:
                            // Field 2 is matched before field 1 here, but the order of the cases
                            // does not matter. A parcel may carry the two fields in either order.
                            accountSettings = (AccountSettings) ParcelHelper.readParcelable(source, value, AccountSettings.CREATOR);
                            break;
                        case 1:
                            // The list is stored in the shared arrayList local, which cases 4 and
                            // 7 also use for their lists.
                            arrayList = ParcelHelper.readTypedList(source, value, CategoryScore.CREATOR);
                            break;
                        default:
                            ParcelHelper.skipUnknownField(source, value);
                            break;
                    }
                }

                ParcelHelper.checkEnd(source, endPos);
                // If either field is absent, its argument is null.
                return new TextClassificationResult(arrayList, accountSettings);
            }

            case 2: {
                int endPos = ParcelHelper.readHeaderSize(source);
                String text = null;

                while (source.dataPosition() < endPos) {
                    int fieldType = source.readInt();
                    switch (ParcelHelper.readFieldType(fieldType)) {
                        case 1:
                            // A missing field 1 leaves text null, so the wrapper may hold a null
                            // string.
                            text = ParcelHelper.readString(source, fieldType);
                            break;
                        default:
                            ParcelHelper.skipUnknownField(source, fieldType);
                            break;
                    }
                }

                ParcelHelper.checkEnd(source, endPos);
                return new ParcelableString(text);
            }

            case 3: {
                int endPos = ParcelHelper.readHeaderSize(source);
                ArrayList objects = null;

                while (source.dataPosition() < endPos) {
                    int value = source.readInt();
                    switch (ParcelHelper.readFieldType(value)) {
                        case 1:
                            // Elements are built through ParcelableString.CREATOR, which is this
                            // class with type code 2.
                            objects = ParcelHelper.readTypedList(source, value, ParcelableString.CREATOR);
                            break;
                        default:
                            ParcelHelper.skipUnknownField(source, value);
                            break;
                    }
                }

                ParcelHelper.checkEnd(source, endPos);
                // The constructor passes the list through ImmutableList.o. With no field 1, it
                // receives null.
                return new ParcelableEntries(objects);
            }

            case 4: {
                int headerSize = ParcelHelper.readHeaderSize(source);
                AccountSettings accountSettings = null;
                // Loops until the end position, named headerSize here, which plays the same role
                // endPos plays in the earlier branches.
                while (source.dataPosition() < headerSize) {
                    int fieldType = source.readInt();
                    switch (ParcelHelper.readFieldType(fieldType)) {
                        case 1:
                            // Reads the list that ParcelableAccountEntries.writeToParcel writes as
                            // field 1, building each element with FloatArrayResult.CREATOR.
                            arrayList = ParcelHelper.readTypedList(source, fieldType, FloatArrayResult.CREATOR);
                            break;
                        case 2:
                            // Field 2 matches the settings that writeToParcel writes under the
                            // same id.
                            accountSettings = (AccountSettings) ParcelHelper.readParcelable(source, fieldType, AccountSettings.CREATOR);
                            break;
                        default:
                            ParcelHelper.skipUnknownField(source, fieldType);
                            break;
                    }
                }
                ParcelHelper.checkEnd(source, headerSize);
                // Builds the type whose CREATOR uses code 4. A missing list arrives as null.
                return new ParcelableAccountEntries(arrayList, accountSettings);
            }
            case 5: {
                int headerSize = ParcelHelper.readHeaderSize(source);
                // All four ints default to 0, and the string and both bitmaps default to null,
                // when their fields are absent.
                int width = 0;
                int height = 0;
                int angle = 0;
                int mode = 0;
                String label = null;
                Bitmap imageBitmap = null;
                Bitmap maskBitmap = null;

                while (source.dataPosition() < headerSize) {
                    int fieldType = source.readInt();
                    switch (ParcelHelper.readFieldType(fieldType)) {
                        case 1:
                            label = ParcelHelper.readString(source, fieldType);
                            break;
                        case 2:
                            width = ParcelHelper.readInt(source, fieldType);
                            break;
                        case 3:
                            height = ParcelHelper.readInt(source, fieldType);
                            break;
                        case 4:
                            angle = ParcelHelper.readInt(source, fieldType);
                            break;
                        case 5:
                            mode = ParcelHelper.readInt(source, fieldType);
                            break;
                        case 6:
                            imageBitmap = (Bitmap) ParcelHelper.readParcelable(source, fieldType, Bitmap.CREATOR);
                            break;
                        case 7:
                            maskBitmap = (Bitmap) ParcelHelper.readParcelable(source, fieldType, Bitmap.CREATOR);
                            break;
                        default:
                            ParcelHelper.skipUnknownField(source, fieldType);
                            break;
                    }
                }

                ParcelHelper.checkEnd(source, headerSize);
                // Arguments follow field ids 1 to 7 in order: label, width, height, angle, mode,
                // image bitmap, mask bitmap.
                return new MaskedImagePart(label, width, height, angle, mode, imageBitmap, maskBitmap);
            }

            case 6: {
                int headerSize = ParcelHelper.readHeaderSize(source);

                while (source.dataPosition() < headerSize) {
                    int fieldType = source.readInt();
                    switch (ParcelHelper.readFieldType(fieldType)) {
                        case 1:
                            bitmap = (Bitmap) ParcelHelper.readParcelable(source, fieldType, Bitmap.CREATOR);
                            break;
                        case 2:
                            // Field 2 goes into the shared intBuf, so an absent field gives 0.
                            intBuf = ParcelHelper.readInt(source, fieldType);
                            break;
                        default:
                            ParcelHelper.skipUnknownField(source, fieldType);
                            break;
                    }
                }

                ParcelHelper.checkEnd(source, headerSize);
                return new BitmapResult(bitmap, intBuf);
            }

            case 7: {
                int headerSize = ParcelHelper.readHeaderSize(source);
                AccountSettings accountSettings = null;
                while (source.dataPosition() < headerSize) {
                    int fieldType = source.readInt();
                    switch (ParcelHelper.readFieldType(fieldType)) {
                        case 1:
                            // List elements come from BitmapResult.CREATOR, the class that case 6
                            // builds.
                            arrayList = ParcelHelper.readTypedList(source, fieldType, BitmapResult.CREATOR);
                            break;
                        case 2:
                            accountSettings = (AccountSettings) ParcelHelper.readParcelable(source, fieldType, AccountSettings.CREATOR);
                            break;
                        default:
                            ParcelHelper.skipUnknownField(source, fieldType);
                            break;
                    }
                }
                ParcelHelper.checkEnd(source, headerSize);
                return new ImageBatchPart(arrayList, accountSettings);
            }

            case 8: {
                int headerSize = ParcelHelper.readHeaderSize(source);

                while (source.dataPosition() < headerSize) {
                    int fieldType = source.readInt();
                    switch (ParcelHelper.readFieldType(fieldType)) {
                        case 1:
                            // A missing field 1 yields a StatusResult holding 0.
                            intBuf = ParcelHelper.readInt(source, fieldType);
                            break;
                        default:
                            ParcelHelper.skipUnknownField(source, fieldType);
                            break;
                    }
                }

                ParcelHelper.checkEnd(source, headerSize);
                return new StatusResult(intBuf);
            }

            case 9: {
                int headerSize = ParcelHelper.readHeaderSize(source);

                while (source.dataPosition() < headerSize) {
                    int fieldType = source.readInt();
                    switch (ParcelHelper.readFieldType(fieldType)) {
                        case 1:
                            // The boolean is kept in the int local as 1 or 0 and turned back into
                            // a boolean by intBuf != 0 below. For example, true is stored as 1 and
                            // yields BoolFlag(true).
                            intBuf = ParcelHelper.readBoolean(source, fieldType) ? 1 : 0;
                            break;
                        default:
                            ParcelHelper.skipUnknownField(source, fieldType);
                            break;
                    }
                }

                ParcelHelper.checkEnd(source, headerSize);
                return new BoolFlag(intBuf != 0);
            }

            case 10: {
                int headerSize = ParcelHelper.readHeaderSize(source);
                // Field ids here start at 2, so a field with id 1 is passed to skipUnknownField.
                // expiration defaults to 0 and every other value to null.
                long expiration = 0L;
                String accountId = null;
                String idToken = null;
                String email = null;
                String displayName = null;
                Uri photoUri = null;
                String authCode = null;
                String obfuscatedId = null;
                ArrayList grantedScopes = null;
                String givenName = null;
                String familyName = null;

                while (source.dataPosition() < headerSize) {
                    int fieldType = source.readInt();
                    switch (ParcelHelper.readFieldType(fieldType)) {
                        case 2:
                            accountId = ParcelHelper.readString(source, fieldType);
                            break;
                        case 3:
                            idToken = ParcelHelper.readString(source, fieldType);
                            break;
                        case 4:
                            email = ParcelHelper.readString(source, fieldType);
                            break;
                        case 5:
                            displayName = ParcelHelper.readString(source, fieldType);
                            break;
                        case 6:
                            // The photo address is rebuilt with the platform's Uri.CREATOR.
                            photoUri = (Uri) ParcelHelper.readParcelable(source, fieldType, Uri.CREATOR);
                            break;
                        case 7:
                            authCode = ParcelHelper.readString(source, fieldType);
                            break;
                        case 8:
                            // Field 8 is a long, the only 64-bit value in this layout.
                            expiration = ParcelHelper.readLong(source, fieldType);
                            break;
                        case 9:
                            obfuscatedId = ParcelHelper.readString(source, fieldType);
                            break;
                        case 10:
                            // Granted scopes are built with Scope.CREATOR into this branch's own
                            // list, not the shared arrayList.
                            grantedScopes = ParcelHelper.readTypedList(source, fieldType, Scope.CREATOR);
                            break;
                        case 11:
                            givenName = ParcelHelper.readString(source, fieldType);
                            break;
                        case 12:
                            familyName = ParcelHelper.readString(source, fieldType);
                            break;
                        default:
                            ParcelHelper.skipUnknownField(source, fieldType);
                            break;
                    }
                }

                ParcelHelper.checkEnd(source, headerSize);
                // The constructor takes expiration right after authCode, following field ids 7
                // then 8 rather than the order the locals are declared in.
                return new GoogleSignInAccount(accountId, idToken, email, displayName, photoUri, authCode, expiration, obfuscatedId, grantedScopes, givenName, familyName);
            }

            case 11: {
                int headerSize = ParcelHelper.readHeaderSize(source);
                int statusCode = 0;
                String message = null;

                while (source.dataPosition() < headerSize) {
                    int fieldType = source.readInt();
                    switch (ParcelHelper.readFieldType(fieldType)) {
                        case 1:
                            // Field 1 lands in the shared intBuf and field 2 in statusCode, and
                            // the constructor takes them in that order.
                            intBuf = ParcelHelper.readInt(source, fieldType);
                            break;
                        case 2:
                            statusCode = ParcelHelper.readInt(source, fieldType);
                            break;
                        case 3:
                            // Field 3 fills the shared pendingIntent local, which stays null if
                            // the field is absent.
                            pendingIntent = (PendingIntent) ParcelHelper.readParcelable(source, fieldType, PendingIntent.CREATOR);
                            break;
                        case 4:
                            message = ParcelHelper.readString(source, fieldType);
                            break;
                        default:
                            ParcelHelper.skipUnknownField(source, fieldType);
                            break;
                    }
                }

                ParcelHelper.checkEnd(source, headerSize);
                return new PendingStatus(intBuf, statusCode, pendingIntent, message);
            }

            case 12: {
                int headerSize = ParcelHelper.readHeaderSize(source);
                // Unlike the other numeric defaults, this one is -1. A parcel without field 3
                // yields a NamedFeature whose long value is -1 rather than 0.
                long longBuf = -1L;

                while (source.dataPosition() < headerSize) {
                    int fieldType = source.readInt();
                    switch (ParcelHelper.readFieldType(fieldType)) {
                        case 3:
                            longBuf = ParcelHelper.readLong(source, fieldType);
                            break;
                        case 2:
                            intBuf = ParcelHelper.readInt(source, fieldType);
                            break;
                        case 1:
                            s = ParcelHelper.readString(source, fieldType);
                            break;
                        default:
                            ParcelHelper.skipUnknownField(source, fieldType);
                            break;
                    }
                }

                ParcelHelper.checkEnd(source, headerSize);
                // Fields 1, 2 and 3 map to the string, the int and the long. The switch lists them
                // in reverse, which has no effect on parsing.
                return new NamedFeature(s, intBuf, longBuf);
            }

            case 13: {
                int headerSize = ParcelHelper.readHeaderSize(source);

                while (source.dataPosition() < headerSize) {
                    int fieldType = source.readInt();
                    switch (ParcelHelper.readFieldType(fieldType)) {
                        case 2:
                            s = ParcelHelper.readString(source, fieldType);
                            break;
                        case 1:
                            intBuf = ParcelHelper.readInt(source, fieldType);
                            break;
                        default:
                            ParcelHelper.skipUnknownField(source, fieldType);
                            break;
                    }
                }

                ParcelHelper.checkEnd(source, headerSize);
                // Field 1 is the int and field 2 the string, passed as intBuf then s. A missing
                // string field gives null.
                return new Scope(intBuf, s);
            }

            case 14: {
                int headerSize = ParcelHelper.readHeaderSize(source);
                PendingIntent resolution = null;
                PendingStatus pendingStatus = null;

                while (source.dataPosition() < headerSize) {
                    int fieldType = source.readInt();
                    switch (ParcelHelper.readFieldType(fieldType)) {
                        case 1:
                            intBuf = ParcelHelper.readInt(source, fieldType);
                            break;
                        case 2:
                            s = ParcelHelper.readString(source, fieldType);
                            break;
                        case 3:
                            // Field 3 uses its own resolution local rather than the shared
                            // pendingIntent, though both hold a PendingIntent.
                            resolution = (PendingIntent) ParcelHelper.readParcelable(source, fieldType, PendingIntent.CREATOR);
                            break;
                        case 4:
                            // Field 4 nests a PendingStatus, the type that case 11 builds.
                            pendingStatus = (PendingStatus) ParcelHelper.readParcelable(source, fieldType, PendingStatus.CREATOR);
                            break;
                        default:
                            ParcelHelper.skipUnknownField(source, fieldType);
                            break;
                    }
                }

                ParcelHelper.checkEnd(source, headerSize);
                // Arguments follow field ids 1 to 4. Any absent field gives 0 or null.
                return new Status(intBuf, s, resolution, pendingStatus);
            }

            case 15: {
                int headerSize = ParcelHelper.readHeaderSize(source);
                NamedFeature[] availableFeatures = null;
                int versionCode = 0;
                ConnectionParams connectionParams = null;

                while (source.dataPosition() < headerSize) {
                    int fieldType = source.readInt();
                    switch (ParcelHelper.readFieldType(fieldType)) {
                        case 1:
                            // Field 1 fills the shared bundle local, which stays null if the field
                            // is missing.
                            bundle = ParcelHelper.readBundle(source, fieldType);
                            break;
                        case 2:
                            // The feature array is read with NamedFeature.CREATOR, the type that
                            // case 12 builds, and cast to NamedFeature[].
                            availableFeatures = (NamedFeature[]) ParcelHelper.readTypedArray(source, fieldType, NamedFeature.CREATOR);
                            break;
                        case 3:
                            versionCode = ParcelHelper.readInt(source, fieldType);
                            break;
                        case 4:
                            // Field 4 nests a ConnectionParams, the type that case 16 builds.
                            connectionParams = (ConnectionParams) ParcelHelper.readParcelable(source, fieldType, ConnectionParams.CREATOR);
                            break;
                        default:
                            ParcelHelper.skipUnknownField(source, fieldType);
                            break;
                    }
                }
                ParcelHelper.checkEnd(source, headerSize);
                return new ResponseBundle(bundle, availableFeatures, versionCode, connectionParams);
            }
            case 16: {
                int headerSize = ParcelHelper.readHeaderSize(source);
                // All six values keep these defaults when their fields are absent: null for the
                // config and both int arrays, false for the two flags, and 0 for count.
                ProxyConfig proxyConfig = null;
                boolean primaryFlag = false;
                boolean secondaryFlag = false;
                int[] intArray1 = null;
                int count = 0;
                int[] intArray2 = null;

                while (source.dataPosition() < headerSize) {
                    int fieldType = source.readInt();
                    switch (ParcelHelper.readFieldType(fieldType)) {
                        case 1:
                            proxyConfig = (ProxyConfig) ParcelHelper.readParcelable(source, fieldType, ProxyConfig.CREATOR);
                            break;
                        case 2:
                            primaryFlag = ParcelHelper.readBoolean(source, fieldType);
                            break;
                        case 3:
                            secondaryFlag = ParcelHelper.readBoolean(source, fieldType);
                            break;
                        case 4:
                            // Fields 4 and 6 are both int arrays read with readIntArray, with the
                            // count int between them as field 5.
                            intArray1 = ParcelHelper.readIntArray(source, fieldType);
                            break;
                        case 5:
                            count = ParcelHelper.readInt(source, fieldType);
                            break;
                        case 6:
                            intArray2 = ParcelHelper.readIntArray(source, fieldType);
                            break;
                        default:
                            ParcelHelper.skipUnknownField(source, fieldType);
                            break;
                    }
                }
                ParcelHelper.checkEnd(source, headerSize);
                // Arguments follow field ids 1 to 6 in order.
                return new ConnectionParams(proxyConfig, primaryFlag, secondaryFlag, intArray1, count, intArray2);
            }
            case 17: {
                int headerSize = ParcelHelper.readHeaderSize(source);
                // Unlike the other branches, case 17 starts the scope array, the bundle and both
                // feature arrays at non-null defaults, so a missing field 6, 7, 10 or 11 still
                // yields a value. A field that is present replaces the default with whatever the
                // reader returns.
                Scope[] scopeB = SignInOptions.DEFAULT_SCOPES;
                Bundle bundle2 = new Bundle();
                NamedFeature[] namedFeatureB = SignInOptions.DEFAULT_FEATURES;
                // Both feature locals start as the same DEFAULT_FEATURES array. If neither field
                // 10 nor 11 arrives, the options object receives that one array twice.
                NamedFeature[] namedFeatureC = namedFeatureB;
                int versionCode = 0;
                int requestCode = 0;
                int clientVersion = 0;
                boolean calling = false;
                int typeCode = 0;
                boolean showDialog = false;
                String str = null;
                IBinder proxyApi = null;
                Account account2 = null;
                String accountB = null;
                // Ids read here match writeOptions one for one, including field 5, a binder read
                // with readIBinder rather than as a parcelable.
                while (source.dataPosition() < headerSize) {
                    int fieldType = source.readInt();
                    switch (ParcelHelper.readFieldType(fieldType)) {
                        case 1:
                            versionCode = ParcelHelper.readInt(source, fieldType);
                            break;
                        case 2:
                            requestCode = ParcelHelper.readInt(source, fieldType);
                            break;
                        case 3:
                            clientVersion = ParcelHelper.readInt(source, fieldType);
                            break;
                        case 4:
                            str = ParcelHelper.readString(source, fieldType);
                            break;
                        case 5:
                            // Field 5 is a binder object read with readIBinder, matching the
                            // writeIBinder call in writeOptions.
                            proxyApi = ParcelHelper.readIBinder(source, fieldType);
                            break;
                        case 6:
                            scopeB = (Scope[]) ParcelHelper.readTypedArray(source, fieldType, Scope.CREATOR);
                            break;
                        case 7:
                            // A present field 7 replaces the empty Bundle created above with
                            // whatever readBundle returns.
                            bundle2 = ParcelHelper.readBundle(source, fieldType);
                            break;
                        case 8:
                            account2 = (Account) ParcelHelper.readParcelable(source, fieldType, Account.CREATOR);
                            break;
                        case 10:
                            namedFeatureB = (NamedFeature[]) ParcelHelper.readTypedArray(source, fieldType, NamedFeature.CREATOR);
                            break;
                        case 11:
                            namedFeatureC = (NamedFeature[]) ParcelHelper.readTypedArray(source, fieldType, NamedFeature.CREATOR);
                            break;
                        case 12:
                            calling = ParcelHelper.readBoolean(source, fieldType);
                            break;
                        case 13:
                            typeCode = ParcelHelper.readInt(source, fieldType);
                            break;
                        case 14:
                            showDialog = ParcelHelper.readBoolean(source, fieldType);
                            break;
                        case 15:
                            accountB = ParcelHelper.readString(source, fieldType);
                            break;
                        default:
                            ParcelHelper.skipUnknownField(source, fieldType);
                            break;
                    }
                }
                ParcelHelper.checkEnd(source, headerSize);
                // The constructor takes the values in field-id order, with the two feature arrays
                // for ids 10 and 11 placed after the account.
                return new SignInOptions(versionCode, requestCode, clientVersion, str, proxyApi, scopeB, bundle2, account2, namedFeatureB, namedFeatureC, calling, typeCode, showDialog, accountB);
            }
            case 18: {
                int headerSize = ParcelHelper.readHeaderSize(source);
                long offline = 0;
                long online = 0;
                // durationInSeconds defaults to -1, while the other ints and both longs default to
                // 0, so a parcel without field 9 gives -1.
                int durationInSeconds = -1;
                int frequency = 0;
                int linkSpeed = 0;
                int deviceClass = 0;
                int disableReason = 0;
                String sessionId = null;
                String callerName = null;
                while (source.dataPosition() < headerSize) {
                    int fieldType = source.readInt();
                    switch (ParcelHelper.readFieldType(fieldType)) {
                        case 1:
                            frequency = ParcelHelper.readInt(source, fieldType);
                            break;
                        case 2:
                            linkSpeed = ParcelHelper.readInt(source, fieldType);
                            break;
                        case 3:
                            deviceClass = ParcelHelper.readInt(source, fieldType);
                            break;
                        case 4:
                            // Fields 4 and 5 are the two longs, sitting between the three leading
                            // ints and the two strings.
                            offline = ParcelHelper.readLong(source, fieldType);
                            break;
                        case 5:
                            online = ParcelHelper.readLong(source, fieldType);
                            break;
                        case 6:
                            sessionId = ParcelHelper.readString(source, fieldType);
                            break;
                        case 7:
                            callerName = ParcelHelper.readString(source, fieldType);
                            break;
                        case 8:
                            disableReason = ParcelHelper.readInt(source, fieldType);
                            break;
                        case 9:
                            durationInSeconds = ParcelHelper.readInt(source, fieldType);
                            break;
                        default:
                            ParcelHelper.skipUnknownField(source, fieldType);
                            break;
                    }
                }
                ParcelHelper.checkEnd(source, headerSize);
                // Arguments follow field ids 1 to 9 in order: three ints, two longs, two strings,
                // then two ints.
                return new ServiceRequest(frequency, linkSpeed, deviceClass, offline, online, sessionId, callerName, disableReason, durationInSeconds);
            }
            case 19: {
                int headerSize = ParcelHelper.readHeaderSize(source);
                int scopes = 0;
                GoogleSignInAccount signInAccount = null;
                while (source.dataPosition() < headerSize) {
                    int fieldType = source.readInt();
                    switch (ParcelHelper.readFieldType(fieldType)) {
                        case 1:
                            intBuf = ParcelHelper.readInt(source, fieldType);
                            break;
                        case 2:
                            // Uses the shared account local, built with the platform's
                            // Account.CREATOR.
                            account = (Account) ParcelHelper.readParcelable(source, fieldType, Account.CREATOR);
                            break;
                        case 3:
                            scopes = ParcelHelper.readInt(source, fieldType);
                            break;
                        case 4:
                            // Field 4 nests a GoogleSignInAccount, the type that case 10 builds.
                            signInAccount = (GoogleSignInAccount) ParcelHelper.readParcelable(source, fieldType, GoogleSignInAccount.CREATOR);
                            break;
                        default:
                            ParcelHelper.skipUnknownField(source, fieldType);
                            break;
                    }
                }
                ParcelHelper.checkEnd(source, headerSize);
                // Absent fields give 0 for both ints and null for the account and the nested
                // sign-in account.
                return new ClientRequest(intBuf, account, scopes, signInAccount);
            }
            // Reached for every type code outside 0 to 19. It builds ClientResponse, just as the
            // default of newArray does.
            default: {
                int endPos = ParcelHelper.readHeaderSize(source);
                int versionCode = 0;
                boolean isOffline = false;
                boolean isCancel = false;
                IBinder callback = null;
                PendingStatus localStatus = null;
                while (source.dataPosition() < endPos) {
                    int fieldType = source.readInt();
                    switch (ParcelHelper.readFieldType(fieldType)) {
                        case 1:
                            versionCode = ParcelHelper.readInt(source, fieldType);
                            break;
                        case 2:
                            // Field 2 is a binder read with readIBinder, and it stays null when
                            // absent.
                            callback = ParcelHelper.readIBinder(source, fieldType);
                            break;
                        case 3:
                            // Field 3 nests a PendingStatus, the type that case 11 builds.
                            localStatus = (PendingStatus) ParcelHelper.readParcelable(source, fieldType, PendingStatus.CREATOR);
                            break;
                        case 4:
                            isOffline = ParcelHelper.readBoolean(source, fieldType);
                            break;
                        case 5:
                            isCancel = ParcelHelper.readBoolean(source, fieldType);
                            break;
                        default:
                            ParcelHelper.skipUnknownField(source, fieldType);
                            break;
                    }
                }
                ParcelHelper.checkEnd(source, endPos);
                // Arguments follow field ids 1 to 5, and both booleans default to false.
                return new ClientResponse(versionCode, callback, localStatus, isOffline, isCancel);
            }
        }
    }

    @Override
    public final Object[] newArray(int size) {
        // Each case must return an array of the same class that createFromParcel builds for that
        // code, since a Parcelable.Creator's arrays are meant to hold what it creates.
        switch (this.type) {
            case 0:
                return new FloatArrayResult[size];
            case 1:
                return new TextClassificationResult[size];
            case 2:
                return new ParcelableString[size];
            case 3:
                return new ParcelableEntries[size];
            case 4:
                return new ParcelableAccountEntries[size];
            case 5:
                return new MaskedImagePart[size];
            case 6:
                return new BitmapResult[size];
            case 7:
                return new ImageBatchPart[size];
            case 8:
                return new StatusResult[size];
            case 9:
                return new BoolFlag[size];
            case 10:
                return new GoogleSignInAccount[size];
            case 11:
                return new PendingStatus[size];
            case 12:
                return new NamedFeature[size];
            case 13:
                return new Scope[size];
            case 14:
                return new Status[size];
            case 15:
                return new ResponseBundle[size];
            case 16:
                return new ConnectionParams[size];
            case 17:
                return new SignInOptions[size];
            case 18:
                return new ServiceRequest[size];
            case 19:
                return new ClientRequest[size];
            default:
                // Matches the default branch of createFromParcel, so any unlisted code yields
                // ClientResponse arrays.
                return new ClientResponse[size];
        }
    }
}
