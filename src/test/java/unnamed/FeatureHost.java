/*
 * Writes server flags into DeviceConfig's aicore namespace and builds the file-group protos that
 * the background download jobs read from the manifest config. group makes a group of one file,
 * whose checksum is the lowercase hex SHA-1 of the body. manifest wraps groups in a GroupList and
 * stores it through FeatureCatalogue.set.
 */
package unnamed;

import android.provider.DeviceConfig;

import java.security.MessageDigest;

/**
 * Server flags for the background jobs, beside FeatureCatalogue: a manifest config of several file
 * groups.
 */
final class FeatureHost {
    private FeatureHost() {
    }

    static void flag(String name, String value) {
        // The false argument sets the value without making it the namespace default.
        DeviceConfig.setProperty("aicore", name, value, false);
    }


    /** A file group of one file, body, at url. */
    static FileGroupKey group(String name, long buildId, String url, byte[] body) throws Exception {
        StringBuilder sha1 = new StringBuilder();
        // Two hex digits per byte, so the 20-byte SHA-1 digest gives a 40-character checksum.
        for (byte b : MessageDigest.getInstance("SHA-1").digest(body)) {
            sha1.append(String.format("%02x", b));
        }
        GeneratedBuilder fileBuilder = DataFile.DEFAULT_INSTANCE.newBuilder();
        // Fields are written directly onto the builder's instance before build, without setters.
        DataFile file = (DataFile) fileBuilder.instance;
        file.urlToDownload = url;
        file.checksum = sha1.toString();
        file.byteSize = body.length;
        file.fileId = "model.bin";
        GeneratedBuilder groupBuilder = FileGroupKey.DEFAULT_INSTANCE.newBuilder();
        FileGroupKey group = (FileGroupKey) groupBuilder.instance;
        group.name = name;
        group.buildId = buildId;
        // The version mirrors the build id, so a group of build 7 is also version 7.
        group.version = buildId;
        group.files = ProtoMessage.mutableCopy(group.files);
        group.files.add(fileBuilder.build());
        return (FileGroupKey) groupBuilder.build();
    }

    /** Sets the manifest config flag to these file groups. */
    static void manifest(FileGroupKey... groups) {
        GeneratedBuilder listBuilder = GroupList.DEFAULT_INSTANCE.newBuilder();
        GroupList list = (GroupList) listBuilder.instance;
        list.entries = ProtoMessage.mutableCopy(list.entries);
        for (FileGroupKey group : groups) {
            GeneratedBuilder entryBuilder = GroupEntry.DEFAULT_INSTANCE.newBuilder();
            ((GroupEntry) entryBuilder.instance).key = group;
            list.entries.add(entryBuilder.build());
        }
        // Each call writes a list built only from the groups passed, in argument order.
        FeatureCatalogue.set("AicModels__mdd_manifest_config", listBuilder.build());
    }
}
