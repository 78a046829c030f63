/*
 * Holds one base-model switch: the new and previous base model version names plus the file groups
 * that are switching. The three values are set by the three-argument constructor and read through
 * getters only. equals, hashCode and toString all use those three fields. The static helper
 * resolveOverriddenValue picks a byte size for a DataFile, reading its FileExtension extension
 * first and the message's own size fields only when no extension is set.
 */
package unnamed;

public final class BaseModelSwitchState {
    private String baseModelVersionName;
    private String previousBaseModelVersionName;
    private dly fileGroupsSwitchingBaseModel;

    public BaseModelSwitchState() {
    }

    // Prefers the value from the extension, then falls back to the message's own fields.
    static long resolveOverriddenValue(DataFile message) {
        etn extension = (etn) FileExtension.EXTENSION;
        message.i(extension);
        esf extensions = message.o;
        eso descriptor = (eso) extension.c;
        // When the extension is set, only its sizes are used and the message's own
        // downloadedFileByteSize and byteSize are never read. A null raw value takes extension.b
        // instead of the value converted through b.
        if (extensions.m(descriptor)) {
            message.i(extension);
            Object rawValue = message.o.k(descriptor);
            FileExtension override = (FileExtension) (rawValue == null ? extension.b : extension.b(rawValue));
            long overrideValue = override.downloadedByteSize;
            // In each source a downloaded size counts only when it is positive; 0 or a negative
            // value falls back to byteSize. Example: downloadedByteSize 0 with byteSize 500
            // returns 500.
            if (overrideValue > 0L) {
                return overrideValue;
            }
            return override.byteSize;
        }
        long value = message.downloadedFileByteSize;
        if (value > 0L) {
            return value;
        }
        return message.byteSize;
    }

    public final dly getFileGroupsSwitchingBaseModel() {
        return this.fileGroupsSwitchingBaseModel;
    }

    public final String getBaseModelVersionName() {
        return this.baseModelVersionName;
    }

    public final String getPreviousBaseModelVersionName() {
        return this.previousBaseModelVersionName;
    }

    @Override
    public final boolean equals(Object x) {
        if (x == this) {
            return true;
        }
        if (x instanceof BaseModelSwitchState) {
            BaseModelSwitchState s = (BaseModelSwitchState) x;
            // Both names must match under String.equals, and the file groups are compared through
            // fpq.cg. Any argument that is not a BaseModelSwitchState, null included, gives false.
            if (this.baseModelVersionName.equals(s.getBaseModelVersionName())
                    && this.previousBaseModelVersionName.equals(s.getPreviousBaseModelVersionName())
                    && fpq.cg(this.fileGroupsSwitchingBaseModel, s.getFileGroupsSwitchingBaseModel())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Folds the three field hashes in declaration order, XOR-ing each into the running value
        // and multiplying by 1000003, over the same fields that equals compares.
        return ((((this.baseModelVersionName.hashCode() ^ 1000003) * 1000003) ^ this.previousBaseModelVersionName.hashCode()) * 1000003) ^ this.fileGroupsSwitchingBaseModel.hashCode();
    }

    @Override
    public final String toString() {
        String concat = ("BaseModelSwitchState{baseModelSwitchVersionName=" + this.baseModelVersionName + ", previousBaseModelVersionName=" + this.previousBaseModelVersionName) + ", fileGroupsSwitchingBaseModel=";
        String s = this.fileGroupsSwitchingBaseModel.toString();
        // The builder is sized to the exact final length, so the appends never grow its buffer.
        StringBuilder sb = new StringBuilder(concat.length() + s.length() + "}".length());
        sb.append(concat);
        sb.append(s);
        sb.append("}");
        return sb.toString();
    }

    public BaseModelSwitchState(String baseModelSwitchVersionName, String previousBaseModelVersionName, dly fileGroupsSwitchingBaseModel) {
        this();
        this.baseModelVersionName = baseModelSwitchVersionName;
        this.previousBaseModelVersionName = previousBaseModelVersionName;
        // Only the file-group list is null-checked here; the two version names are stored as
        // given.
        if (fileGroupsSwitchingBaseModel == null) {
            throw new NullPointerException("Null fileGroupsSwitchingBaseModel");
        }
        this.fileGroupsSwitchingBaseModel = fileGroupsSwitchingBaseModel;
    }
}
