/*
 * Translates between the app's feature and model configuration messages and the platform's
 * on-device intelligence Feature, and decrypts model files through a Trusty binder service. The
 * decryption path is connectTrustyDecrypt, whose ValueHolder is passed to decryptFile, which has
 * the service fill a page-aligned shared-memory buffer, reads a size footer near its end and
 * returns a stream limited to that size. toFeatureRecord combines toFeatureTypeId, toVariantId, a
 * feature-id range check and formatModelName (built on formatModelSpec) into a FeatureId, which
 * toFeature and fromFeature carry to and from Feature. The rest are standalone helpers for views,
 * lifecycle dispatch, text rendering, column lookup and result lists.
 */
package unnamed;

import android.app.Activity;
import android.app.FragmentManager;
import android.app.ondeviceintelligence.Feature;
import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.PersistableBundle;
import android.os.ServiceManager;
import android.os.SharedMemory;
import android.os.UserManager;
import android.system.Os;
import android.system.OsConstants;
import android.view.View;

import com.google.android.apps.aicore.base.InferenceException;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

public class FeatureMapper {
    public FeatureMapper() {}

    /**
     * Maps a 1-based type number to the number minus one: type 3 goes to case 2 and returns 2.
     * Types 1 and 7 give null, and any number below 1 or above 22 throws IllegalArgumentException
     * naming the type.
     */
    public static Integer toFeatureTypeId(int type) {
        switch (type - 1) {
            case 0:
                return null;
            case 1:
                return 1;
            case 2:
                return 2;
            case 3:
                return 3;
            case 4:
                return 4;
            case 5:
                return 5;
            case 6:
                return null;
            case 7:
                return 7;
            case 8:
                return 8;
            case 9:
                return 9;
            case 10:
                return 10;
            case 11:
                return 11;
            case 12:
                return 12;
            case 13:
                return 13;
            case 14:
                return 14;
            case 15:
                return 15;
            case 16:
                return 16;
            case 17:
                return 17;
            case 18:
                return 18;
            case 19:
                return 19;
            case 20:
                return 20;
            case 21:
                return 21;
            default:
                String typeName = FeatureType.typeName(type);
                throw new IllegalArgumentException(LogHelper.surround(typeName, "Type ", " is not supported"));
        }
    }

    /**
     * Same scheme as toFeatureTypeId: variant 1 gives null, variants 2 through 13 give the variant
     * minus one (variant 5 returns 4), and anything else throws.
     */
    public static Integer toVariantId(int variant) {
        switch (variant - 1) {
            case 0:
                return null;
            case 1:
                return 1;
            case 2:
                return 2;
            case 3:
                return 3;
            case 4:
                return 4;
            case 5:
                return 5;
            case 6:
                return 6;
            case 7:
                return 7;
            case 8:
                return 8;
            case 9:
                return 9;
            case 10:
                return 10;
            case 11:
                return 11;
            case 12:
                return 12;
            default:
                String variantName = FeatureVariant.variantName(variant);
                throw new IllegalArgumentException(LogHelper.surround(variantName, "Variant ", " is not supported"));
        }
    }

    /**
     * Looks the binder up by name; with no registered service it logs a warning and returns null,
     * which decryptFile reports as error code 7.
     */
    public static ValueHolder connectTrustyDecrypt() {
        IBinder service = ServiceManager.getService("vendor.google.plat_security.ITrustyDecrypt/default");
        if (service == null) {
            AiCoreLogTags.logger.atWarning().withSiteId(187).logValue("Unable to access trusty service binder at %s", "vendor.google.plat_security.ITrustyDecrypt/default");
            return null;
        }
        LogHelper.log(AiCoreLogTags.logger.atInfo(), "Connected to trusty service: %svendor.google.plat_security.ITrustyDecrypt/default", '\u00ba');
        // queryLocalInterface yields the implementation itself when the service lives in this
        // process; otherwise calls go through TrustyDecryptProxy over the binder. decryptFile
        // later casts holder.value back to ITrustyDecrypt.
        IInterface queryLocalInterface = service.queryLocalInterface("vendor.google.plat_security.ITrustyDecrypt");
        return new ValueHolder(queryLocalInterface instanceof ITrustyDecrypt
                ? (ITrustyDecrypt) queryLocalInterface : new TrustyDecryptProxy(service));
    }

    /**
     * Checks run in a fixed order: a missing or unreadable file fails with code 6 before a null
     * holder is reported with code 7, and a file of 104857600 bytes (100 MiB) or more is returned
     * as a plain FileInputStream without going through the service. Failures are reported as
     * DecryptionException carrying a numeric code.
     */
    public static InputStream decryptFile(File file, ValueHolder holder) {
        try {
            if (!file.exists() || !file.canRead()) {
                throw new DecryptionException(6, "Error in decryption: File does not exist!");
            } else if (holder == null) {
                throw new DecryptionException(7, "Failed to connect to decryption service");
            } else if (file.length() >= 104857600) {
                try {
                    return new FileInputStream(file);
                } catch (FileNotFoundException e) {
                    throw new DecryptionException(6, "Failed to connect to decryption service", e);
                }
            }
            Object obj = holder.value;
            long length = file.length();
            FeatureLog withSiteId = AiCoreLogTags.logger.atInfo().withSiteId(180);
            withSiteId.logFileAndLength("File length of %s = %d", file, length);
            if (file.length() >= 104857600) {
                throw new DecryptionException(1, "File are too large to decrypt!");
            }
            // With a 4096-byte page, a 10000-byte file gives (10000 + 4095) & -4096 = 12288. The
            // int cast of length holds because files of 100 MiB or more have already returned.
            int i = (int) Os.sysconf(OsConstants._SC_PAGE_SIZE);
            FeatureLog withSiteId2 = AiCoreLogTags.logger.atInfo().withSiteId(181);
            // Round the length up to a multiple of the page size.
            int i2 = (((int) length) + (i - 1)) & (0 - i);
            withSiteId2.logInt("Buffer length = %d", i2);
            ByteBuffer.allocate(5000);
            ByteBuffer mapReadOnly;
            int decrypt;
            ParcelFileDescriptor open = null;
            SharedMemory create = null;
            ParcelFileDescriptor readFileDescriptor = null;
            try {
                // The file is opened read-only as input, and a shared-memory region of the rounded
                // size is created and mapped read-only here so the service's output can be read
                // after decrypt returns.
                open = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
                create = SharedMemory.create("decrypt_buf", i2);
                mapReadOnly = create.mapReadOnly();
                Parcel obtain = Parcel.obtain();
                int dataPosition = obtain.dataPosition();
                // Writing the SharedMemory into a Parcel, rewinding to the saved position and
                // reading a descriptor back yields a ParcelFileDescriptor for the region, which is
                // passed to decrypt as its second argument.
                create.writeToParcel(obtain, 0);
                obtain.setDataPosition(dataPosition);
                readFileDescriptor = obtain.readFileDescriptor();
                obtain.recycle();
                // decrypt returns a status code; zero means success and anything else becomes code
                // 2 once the descriptors are closed.
                decrypt = ((ITrustyDecrypt) obj).decrypt(open, readFileDescriptor);
                if (open != null) {
                    try {
                        open.close();
                    } catch (IOException e2) {
                        LogHelper.logWithCause(AiCoreLogTags.logger.atWarning(), "IOException closing input fd", '\u00b3', e2);
                        throw new DecryptionException(4, "IOException closing input fd", e2);
                    }
                }
                // Closing the SharedMemory closes its descriptor but leaves the earlier mapping
                // usable, which is why mapReadOnly can still be read after this block.
                create.close();
                if (readFileDescriptor != null) {
                    try {
                        readFileDescriptor.close();
                    } catch (IOException e3) {
                        LogHelper.logWithCause(AiCoreLogTags.logger.atWarning(), "IOException closing parcel fd", '\u00b2', e3);
                        throw new DecryptionException(4, "IOException closing parcel fd", e3);
                    }
                }
            } catch (DecryptionException e4) {
                throw e4;
            } catch (Exception e5) {
                closeQuietly(open);
                closeQuietly(create);
                closeQuietly(readFileDescriptor);
                throw new DecryptionException(8, "Exceptions in decryption", e5);
            }
            if (decrypt != 0) {
                AiCoreLogTags.logger.atInfo().withSiteId(185).logInt("Error occurred during decryption, std error code result = %d", decrypt);
                throw new DecryptionException(2, decrypt, "Decryption service failed to decrypt", null);
            }
            // remaining equals the mapped size, the page-rounded length, so the footer is located
            // from the end of the buffer and not from the file length.
            int remaining = mapReadOnly.remaining();
            // At least 4101 bytes are required, so the footer bytes at remaining - 4100 through
            // remaining - 4097 all fall inside the buffer.
            if (remaining - 1 < 4100) {
                AiCoreLogTags.logger.atWarning().withSiteId(184).logStringAndInt("Error in decrypted content %s | size is %d", file.getName(), remaining - 1);
                throw new DecryptionException(5, "Error in decrypted content");
            }
            // The decrypted size is stored little-endian in the four bytes starting 4100 bytes before the end.
            int highByte = mapReadOnly.get(remaining - 4097) & 0xff;
            int thirdByte = mapReadOnly.get(remaining - 4098) & 0xff;
            int secondByte = (mapReadOnly.get(remaining - 4099) & 0xff) << 8;
            remaining -= 4100;
            // Example: a 12288-byte buffer reads bytes 8188 to 8191; values 0x10, 0x27, 0, 0 give
            // 0x2710 = 10000.
            int i4 = mapReadOnly.get(remaining) & 0xff | (highByte << 24 | thirdByte << 16 | secondByte);
            // The size must be positive and no larger than the encrypted file's length; a high
            // byte of 0x80 or more makes the int negative and also ends here.
            if (i4 <= 0 || i4 > length) {
                AiCoreLogTags.logger.atWarning().withSiteId(182).logStringAndInt("Error in extracting file size %s | size is %d", file.getName(), i4);
                throw new DecryptionException(3, "Error in decrypting footer and extracting file size");
            }
            AiCoreLogTags.logger.atInfo().withSiteId(183).logInt("Decryption success, decrypted file size = %d", i4);
            // Limiting the buffer to the decrypted size means the returned stream sees only its
            // first i4 bytes, not the padding or footer.
            mapReadOnly.limit(i4);
            return new ByteBufferInputStream(mapReadOnly);
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Ignores a null resource and swallows IOException, so an IOException from close during
     * cleanup cannot replace the original error.
     */
    private static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException ignored) {
        }
    }

    /**
     * Presence bit 2 (base name) is required through Utils.requireArgumentFlag; when bit 4 is set
     * the tag follows a colon, so base "base" with tag "v2" gives "base:v2", otherwise the base
     * name alone.
     */
    private static String formatModelSpec(ModelSpec modelSpec) {
        Utils.requireArgumentFlag((modelSpec.presenceBits & 2) != 0, "ModelSpec must have a base name.");
        StringBuilder sb = new StringBuilder();
        sb.append(modelSpec.baseName);
        if ((modelSpec.presenceBits & 4) != 0) {
            sb.append(":");
            sb.append(modelSpec.tag);
        }
        return sb.toString();
    }

    /**
     * Each of these accessibility helpers forwards directly to the View method of the same name
     * with no added checks.
     */
    static CharSequence getAccessibilityPaneTitle(View view) {
        return view.getAccessibilityPaneTitle();
    }

    static void setAccessibilityHeading(View view, boolean z) {
        view.setAccessibilityHeading(z);
    }

    static void setAccessibilityPaneTitle(View view, CharSequence charSequence) {
        view.setAccessibilityPaneTitle(charSequence);
    }

    static void setScreenReaderFocusable(View view, boolean z) {
        view.setScreenReaderFocusable(z);
    }

    static boolean isAccessibilityHeading(View view) {
        return view.isAccessibilityHeading();
    }

    static boolean isScreenReaderFocusable(View view) {
        return view.isScreenReaderFocusable();
    }

    /**
     * Delivers the event to the activity's registry when it is a RegistryOwner, otherwise to its
     * lifecycle when that is an EventRegistry; for any other activity the event is dropped.
     */
    public static void registerLifecycleCallback(Activity activity, LifecycleEvent event) {
        if (activity instanceof RegistryOwner) {
            ((RegistryOwner) activity).getRegistry().handleEvent(event);
        } else if (activity instanceof LifecycleHolder) {
            LifecycleBase lifecycle = ((LifecycleHolder) activity).lifecycle();
            if (lifecycle instanceof EventRegistry) {
                ((EventRegistry) lifecycle).handleEvent(event);
            }
        }
    }

    public static void injectLifecycleFragment(Activity activity) {
        ReportInjectorCompanion companion = ReportInjector.Companion;
        ReportInjectorCompanion.injectIfNeeded(activity);
        FragmentManager fragmentManager = activity.getFragmentManager();
        if (fragmentManager.findFragmentByTag("androidx.lifecycle.LifecycleDispatcher.report_fragment_tag") == null) {
            fragmentManager.beginTransaction()
                    .add(new DispatchFragment(), "androidx.lifecycle.LifecycleDispatcher.report_fragment_tag").commit();
            // Running pending transactions attaches the fragment at once, so a second call finds
            // it by tag and does not add a duplicate.
            fragmentManager.executePendingTransactions();
        }
    }

    /**
     * An empty collection returns " }" without calling Utils; otherwise the rendered join result
     * is followed by "},".
     */
    public static String formatCollectionOpen(Collection collection) {
        if (!collection.isEmpty()) {
            return String.valueOf(Utils.render(Utils.join(collection, ",\n", "\n", "\n", 0, null, null, 56))).concat("},");
        }
        return " }";
    }

    /**
     * appendCollectionClose and appendCollectionCloseComma differ only in the closing text handed
     * to Utils.render, " }" versus "},".
     */
    public static void appendCollectionClose(Collection collection) {
        Utils.render(Utils.join(collection, ",", null, null, 0, null, null, 62));
        Utils.render(" }");
    }

    public static void appendCollectionCloseComma(Collection collection) {
        Utils.render(Utils.join(collection, ",", null, null, 0, null, null, 62));
        Utils.render("},");
    }

    // True when str equals str2, or when str is wrapped in one outer pair of parentheses whose trimmed content equals str2.
    public static boolean matchesParenthesizedName(String str, String str2) {
        if (!Helpers.equal(str, str2)) {
            // An empty str gives false unless Helpers.equal already matched it to str2.
            if (str.length() != 0) {
                int i = 0;
                int i2 = 0;
                int i3 = 0;
                // Depth i rises on '(' and falls on ')'; i3 is 0 only at the first character,
                // which must be '(', and holds the current index at the check, so depth returning
                // to zero before the last character fails. Traces: "(a)(b)" closes at index 2 of 5
                // and gives false, "(a" ends at depth 1 and gives false, "x(a)" fails on its first
                // character, and "((a))" reaches zero only at its last index, so "(a)" goes to
                // Utils.unwrapInner.
                while (i2 < str.length()) {
                    int length = i2 + 1;
                    char charAt = str.charAt(i2);
                    if (i3 != 0 || charAt == '(') {
                        if (charAt == '(') {
                            i++;
                        } else if (charAt == ')') {
                            i--;
                            if (i == 0 && i3 != str.length() - 1) {
                                return false;
                            }
                        }
                        i2 = length;
                        i3 = length;
                    } else {
                        return false;
                    }
                }
                if (i == 0) {
                    boolean equal = Helpers.equal(Utils.unwrapInner(str.substring(1, str.length() - 1)).toString(), str2);
                    return equal;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    /**
     * Identity and type are checked first, then name, label and revision through Helpers.equal;
     * luaScopes are compared only when both sides are non-null, so a null set on either side never
     * makes two keys unequal.
     */
    public static boolean equalsModelSpec(ModelKey modelKey, Object obj) {
        if (modelKey == obj) {
            return true;
        }
        if (!(obj instanceof ModelKey)) {
            return false;
        }
        ModelKey other = (ModelKey) obj;
        boolean equal = Helpers.equal(modelKey.name, other.name);
        if (!equal) {
            return false;
        }
        boolean equal2 = Helpers.equal(modelKey.label, other.label);
        if (!equal2) {
            return false;
        }
        boolean equal3 = Helpers.equal(modelKey.revision, other.revision);
        if (!equal3) {
            return false;
        }
        Set luaScopes = modelKey.luaScopes;
        if (luaScopes != null) {
            Set otherScopes = other.luaScopes;
            if (otherScopes != null) {
                return Helpers.equal(luaScopes, otherScopes);
            }
        }
        return true;
    }

    /**
     * Tries the plain name first, then the backtick-quoted form, so "id" also finds a column named
     * "`id`"; -1 means neither exists.
     */
    public static int indexOfColumnQuoted(RowSet rowSet, String str) {
        int indexOfColumn = indexOfColumn(rowSet, str);
        if (indexOfColumn >= 0) {
            return indexOfColumn;
        }
        String sb = new StringBuilder(str.length() + 2).append('`').append(str).append('`').toString();
        int indexOfColumn2 = indexOfColumn(rowSet, sb);
        if (indexOfColumn2 >= 0) {
            return indexOfColumn2;
        }
        return -1;
    }

    /**
     * Linear scan returning the first matching position, so with duplicate column names the lowest
     * index wins; a row set with no columns gives -1.
     */
    public static int indexOfColumn(RowSet rowSet, String str) {
        int count = rowSet.count();
        for (int i = 0; i < count; i++) {
            if (Helpers.equal(str, rowSet.columnName(i))) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Unknown numbers map to REQUEST_KIND_UNSPECIFIED. The choice rests on enum ordinals: 1 gives
     * FIRST_CATEGORY, 2 or 3 give SECOND_CATEGORY and all others DEFAULT_CATEGORY, so reordering
     * RequestKind's constants changes the result.
     */
    public static int requestKindToCategory(ExecutionMode2 request) {
        RequestKind requestKind = RequestKind.forNumber(request.requestKindNumber);
        int ordinal = (requestKind == null ? RequestKind.REQUEST_KIND_UNSPECIFIED : requestKind).ordinal();
        if (ordinal != 1) {
            if (ordinal != 2 && ordinal != 3) {
                return RequestCategory.DEFAULT_CATEGORY;
            }
            return RequestCategory.SECOND_CATEGORY;
        }
        return RequestCategory.FIRST_CATEGORY;
    }

    /**
     * Adds one TextLabel per entry in iteration order, with the entry's value narrowed to float as
     * the score and 0.0F and 0 for the other two fields.
     */
    public static FrozenList toTensorList(ScaledEntriesMessage result) {
        int flags = FrozenList.FLAGS;
        FrozenListBuilder builder = new FrozenListBuilder();
        for (Score candidate : (Iterable<Score>) result.entries) {
            String text = candidate.name;
            float score = (float) candidate.value;
            builder.add(new TextLabel(text, 0.0F, 0, score));
        }
        return builder.build();
    }

    /**
     * Uses the collector's full text with the first entry's value as the score, or 0.0F when
     * entries is empty; later entries are ignored.
     */
    public static FrozenList toSingleTensorList(ScaledEntriesMessage result, StreamingTextCollector output) throws InferenceException {
        String text = output.getText();
        float score = result.entries.size() > 0 ? (float) ((Score) result.entries.get(0)).value : 0.0F;
        return FrozenList.of(new TextLabel(text, 0.0F, 0, score));
    }

    public static int zeroBased(int i) {
        return i - 1;
    }

    /**
     * Variant 0 is read as UNSPECIFIED and a null modelConfig as its default instance. Presence
     * bit 512 makes the override model's base name win for every variant; otherwise the variant
     * minus one picks the slot, so variant 3 hits case 2 and returns premiumModel's base name, and
     * unlisted variants give an empty string.
     */
    public static String getFeatureModelName(EngineConfig config) {
        int numberOf = FeatureVariant.numberOf(config.featureVariant);
        if (numberOf == 0) {
            numberOf = FeatureVariant.UNSPECIFIED;
        }
        ModelConfig modelConfig = config.modelConfig;
        if (modelConfig == null) {
            modelConfig = ModelConfig.defaultInstance;
        }
        if ((modelConfig.presenceBits & 512) != 0) {
            ModelSpec overrideSpec = modelConfig.overrideModel;
            if (overrideSpec == null) {
                overrideSpec = ModelSpec.defaultInstance;
            }
            return overrideSpec.baseName;
        }
        switch (numberOf - 1) {
            case 1:
                ModelSpec modelSpec = modelConfig.defaultModel;
                if (modelSpec == null) {
                    modelSpec = ModelSpec.defaultInstance;
                }
                return modelSpec.baseName;
            case 2:
                ModelSpec modelSpec2 = modelConfig.premiumModel;
                if (modelSpec2 == null) {
                    modelSpec2 = ModelSpec.defaultInstance;
                }
                return modelSpec2.baseName;
            case 6:
                ModelSpec modelSpec3 = modelConfig.textModel;
                if (modelSpec3 == null) {
                    modelSpec3 = ModelSpec.defaultInstance;
                }
                return modelSpec3.baseName;
            case 7:
                ModelSpec modelSpec4 = modelConfig.bundledModel;
                if (modelSpec4 == null) {
                    modelSpec4 = ModelSpec.defaultInstance;
                }
                return modelSpec4.baseName;
            case 8:
                ModelSpec modelSpec5 = modelConfig.secureModel;
                if (modelSpec5 == null) {
                    modelSpec5 = ModelSpec.defaultInstance;
                }
                return modelSpec5.baseName;
            case 9:
                ModelSpec modelSpec6 = modelConfig.extensionModel;
                if (modelSpec6 == null) {
                    modelSpec6 = ModelSpec.defaultInstance;
                }
                return modelSpec6.baseName;
            case 11:
                ModelSpec modelSpec7 = modelConfig.cloudModel;
                if (modelSpec7 == null) {
                    modelSpec7 = ModelSpec.defaultInstance;
                }
                return modelSpec7.baseName;
            default:
                return "";
        }
    }

    public static ResultFuture immutableList(List list) {
        return FutureUtils.completed(list);
    }

    public static boolean isSystemUser(Context context) {
        // "user" is the USER_SERVICE name; a missing UserManager counts as not the system user.
        UserManager systemService = (UserManager) context.getSystemService("user");
        return systemService != null && systemService.isSystemUser();
    }

    /**
     * The version id travels in the feature params bundle under "feature_version_id", which
     * fromFeature reads back with 0 as its default, so a round trip keeps it.
     */
    public static Feature toFeature(FeatureId featureInfo) {
        PersistableBundle bundle = new PersistableBundle();
        bundle.putInt("feature_version_id", featureInfo.versionId);
        return new Feature.Builder(featureInfo.id).setName(featureInfo.name).setModelName(featureInfo.modelName).setType(featureInfo.type).setVariant(featureInfo.variant).setFeatureParams(bundle).build();
    }

    /**
     * Returns null when either the name or the model name is null.
     */
    public static FeatureId fromFeature(Feature feature) {
        if (!(feature.getName() == null || feature.getModelName() == null)) {
            return new FeatureId(feature.getName(), feature.getModelName(), feature.getType(), feature.getVariant(), feature.getId(), feature.getFeatureParams().getInt("feature_version_id", 0));
        }
        return null;
    }

    /**
     * Returns null when the type or variant maps to a null id or the feature id fails the check;
     * unsupported type or variant numbers throw from the mappers instead.
     */
    public static FeatureId toFeatureRecord(EngineConfig config) {
        int numberOf = FeatureType.numberOf(config.featureType);
        Integer featureTypeId = FeatureMapper.toFeatureTypeId(numberOf == 0 ? FeatureType.UNSPECIFIED : numberOf);
        if (featureTypeId != null) {
            int numberOf2 = FeatureVariant.numberOf(config.featureVariant);
            Integer variantId = FeatureMapper.toVariantId(numberOf2 == 0 ? FeatureVariant.UNSPECIFIED : numberOf2);
            if (variantId != null) {
                int featureId = config.featureId;
                Integer validId;
                // A non-zero id is accepted inside [10000, 10500) or [11000, 11100), or when
                // FeatureIdValidator.isKnownId returns non-zero: 10499 passes on range, 10500 only
                // through the validator.
                if (featureId != 0 && (featureId >= 10000 && featureId < 10500 || featureId >= 11000 && featureId < 11100 || FeatureIdValidator.isKnownId(featureId) != 0)) {
                    validId = featureId;
                } else {
                    validId = null;
                }
                if (validId != null) {
                    String name = config.featureName;
                    int numberOf3 = FeatureVariant.numberOf(config.featureVariant);
                    // The private server variant gets a fixed model label and skips
                    // formatModelName, which would otherwise require model presence bit 4.
                    String modelName = (numberOf3 == 0 ? FeatureVariant.UNSPECIFIED : numberOf3) == FeatureVariant.PRIVATE_SERVER_VARIANT
                            ? "Private Inference server model" : FeatureMapper.formatModelName(config);
                    return new FeatureId(name, modelName, featureTypeId.intValue(), variantId.intValue(), validId.intValue(), config.featureVersion);
                }
            }
        }
        return null;
    }

    /**
     * Takes a FeatureBase but casts it to EngineConfig, so any other subtype throws
     * ClassCastException; presence bit 4 must also be set. An override model with its bit 8 set
     * returns its full name directly.
     */
    public static String formatModelName(FeatureBase featureBase) {
        EngineConfig engineConfig = (EngineConfig) featureBase;
        Utils.requireArgumentFormat((engineConfig.presenceBits & 4) != 0, "Feature %s doesn't have a model.", engineConfig.featureName);
        ModelConfig modelConfig = engineConfig.modelConfig;
        if (modelConfig == null) {
            modelConfig = ModelConfig.defaultInstance;
        }
        ModelSpec modelSpec = modelConfig.overrideModel;
        if (((modelSpec == null ? ModelSpec.defaultInstance : modelSpec).presenceBits & 8) != 0) {
            ModelSpec overrideSpec = modelConfig.overrideModel;
            return (overrideSpec == null ? ModelSpec.defaultInstance : overrideSpec).fullName;
        }
        String empty = "";
        String formatModelSpec;
        // Bits 1 and 2 decide whether the default and bundled specs are formatted; each goes
        // through formatModelSpec and so needs its own base name bit.
        if ((modelConfig.presenceBits & 1) != 0) {
            ModelSpec defaultSpec = modelConfig.defaultModel;
            formatModelSpec = FeatureMapper.formatModelSpec(defaultSpec == null ? ModelSpec.defaultInstance : defaultSpec);
        } else {
            formatModelSpec = "";
        }
        String bundledName;
        if ((modelConfig.presenceBits & 2) != 0) {
            ModelSpec bundledSpec = modelConfig.bundledModel;
            bundledName = FeatureMapper.formatModelSpec(bundledSpec == null ? ModelSpec.defaultInstance : bundledSpec);
        } else {
            bundledName = "";
        }
        if (formatModelSpec.isEmpty()) {
            return bundledName;
        }
        if (bundledName.isEmpty()) {
            ModelSpec defaultSpec = modelConfig.defaultModel;
            boolean hasTag = ((defaultSpec == null ? ModelSpec.defaultInstance : defaultSpec).presenceBits & 4) != 0;
            return String.valueOf(formatModelSpec).concat(hasTag ? ":" : empty);
        }
        // Both present are joined with a colon: default "a" and bundled "b" tagged "2" give
        // "a:b:2"; with only the bundled one it is returned alone, and with neither the result is
        // empty.
        return formatModelSpec + ":" + bundledName;
    }

    public FeatureMapper(byte[] bytes) {}

    public FeatureMapper(byte[] bytes, byte[] other) {
        new HashMap<>();
    }

    /**
     * The cast is erased, so the throwable leaves unchanged and the compiler infers T as
     * RuntimeException at the call site, letting checked exceptions pass undeclared. It never
     * returns; the return type lets callers write throw sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
