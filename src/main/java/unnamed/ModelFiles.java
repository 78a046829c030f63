/*
 * Collects model files and reads model limits. bundleFiles walks a file or directory tree and maps
 * each regular file's path, relative to a base root, to a read-only descriptor.
 * resolveFeatureMaxValue returns a per-variant maximum, either a fixed value or one read from an
 * EdgeTpuModelConfig file beside the model. bundleFiles passes failures out unchecked through
 * sneakyThrow, while resolveFeatureMaxValue turns config I/O failures into -1.
 */
package unnamed;

import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.URI;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ModelFiles {
    public static final LogTag logger = LogTag.forTag("bfl");

    /**
     * Recurses depth first: a file yields one entry, and a directory merges the maps of all its
     * children. For base /models and target /models/a/b.bin the key is a/b.bin. The descriptors
     * opened here are not closed by this method.
     */
    public static FdMap bundleFiles(File baseRoot, File target) throws FileNotFoundException {
        try {
            // A missing or unreadable path raises IOException, which the catch rethrows unchanged.
            // One unreadable child therefore aborts the whole walk.
            if (!target.exists() || !target.canRead()) {
                throw new IOException(String.format("File %s does not exist or cannot be read", target.getAbsolutePath()));
            }
            FdMapBuilder mapBuilder;
            if (target.isFile()) {
                return FdMap.of(relativeUri(baseRoot, target).toString(), ParcelFileDescriptor.open(target, ParcelFileDescriptor.MODE_READ_ONLY));
            } else if (target.isDirectory()) {
                mapBuilder = new FdMapBuilder();
                // listFiles returns null on an I/O error and does not sort its entries, so
                // children are visited in file system order.
                File[] children = target.listFiles();
                target.getAbsolutePath();
                // Fails fast when the directory cannot be listed.
                children.getClass();
                for (int i = 0; i < children.length; ++i) {
                    // Each child's map is merged into the builder; relative paths within one tree
                    // are distinct.
                    mapBuilder.putAll(bundleFiles(baseRoot, children[i]));
                }
                return mapBuilder.build();
            }
            // Reached by paths that exist but are neither regular files nor directories.
            throw new IOException(String.format("File %s is not a file or directory", target.getAbsolutePath()));
        } catch (Throwable t) {
            // Any Throwable, checked or not, is rethrown unchanged; sneakyThrow only hides checked
            // ones from the compiler.
            throw sneakyThrow(t);
        }
    }

    public static URI relativeUri(File base, File target) {
        // URI.relativize returns target's URI unchanged when target is not under base, so such a
        // key becomes an absolute file URI.
        return base.toURI().relativize(target.toURI());
    }

    /**
     * The variant's value minus one selects the case. For example, variant 2 gives index 1 and
     * returns Integer.MAX_VALUE, and variant 8 gives index 7, which reads the config file. Indices
     * 0, 3 and 4 return -1, and so does a failed config read.
     */
    public static int resolveFeatureMaxValue(String featureDir, int minVersion, FeatureSpec featureSpec,
                                             int featureVariant) {
        // Ensures a single trailing separator. For featureDir /data/f and model path m, the config
        // path becomes /data/f/m/config.binarypb.
        String prefix = !featureDir.endsWith(File.separator) ? String.valueOf(featureDir).concat(String.valueOf(File.separator)) : featureDir;
        int variantIndex = featureVariant - 1;
        if (featureVariant == 0) {
            throw null;
        }
        // A variant whose index has no case reaches default and raises IllegalArgumentException
        // naming the variant.
        switch (variantIndex) {
            default:
                String featureName = FeatureVariant.nameOf(featureVariant);
                if (featureVariant == 0) {
                    throw null;
                }
                String featureStr = String.valueOf(featureName);
                throw new IllegalArgumentException(featureStr.length() != 0 ? "Unknown feature variant: ".concat(featureStr) : new String("Unknown feature variant: "));
            case 0:
                return -1;
            case 1:
            case 2:
            case 5:
            case 10:
                return Integer.MAX_VALUE;
            case 3:
            case 4:
                return -1;
            case 6: {
                FileSpec tokenizerVocab = featureSpec.tokenizerVocab;
                if (tokenizerVocab == null) {
                    tokenizerVocab = FileSpec.DEFAULT_INSTANCE;
                }
                String tokenizerDir = tokenizerVocab.path;
                String separator = File.separator;
                throw new UnsupportedOperationException();
            }
            case 7:
                // Uses the override model path when bit 512 of presentFields is set, otherwise the
                // base model path when bit 2 is set, otherwise an empty string. A set bit with a
                // null message falls back to the default instance's path.
                String modelDir = (featureSpec.presentFields & 512) != 0 ? (featureSpec.overrideModel == null ? FileSpec.DEFAULT_INSTANCE : featureSpec.overrideModel).path :
                        ((featureSpec.presentFields & 2) != 0 ? (featureSpec.baseModel == null ? FileSpec.DEFAULT_INSTANCE : featureSpec.baseModel).path : "");
                String configFile = prefix + modelDir + File.separator + "config.binarypb";
                try {
                    File edgetpuConfig = new File(configFile);
                    // try-with-resources closes the stream after parsing, on both return and
                    // exception.
                    try (FileInputStream inputStream = new FileInputStream(edgetpuConfig)) {
                        ProtoExtensionRegistry extensionRegistry = ProtoExtensionRegistry.getEmptyRegistry();
                        ProtoMessage defaultInstance = EdgeTpuModelConfig.DEFAULT_INSTANCE;
                        CodedReader codedReader = CodedReader.newInstance(inputStream);
                        // Parsing merges into a fresh mutable message and then makes it immutable
                        // before it is read.
                        ProtoMessage mutable = defaultInstance.newMutableInstance();
                        try {
                            ProtoSchema schemaForMessage = SchemaRegistry.INSTANCE.schemaFor(mutable);
                            schemaForMessage.mergeFrom(mutable, CodedInputHelper.forCodedInput(codedReader), extensionRegistry);
                            schemaForMessage.makeImmutable(mutable);
                        } catch (InvalidProtoException invalid) {
                            // An exception flagged as coming from the input stream is wrapped
                            // again; others are rethrown as they are.
                            throw invalid.fromInputStream ? new InvalidProtoException(invalid) : invalid;
                        } catch (ProtoWrapperException converted) {
                            throw converted.asInvalidProtoException();
                        } catch (IOException ioe) {
                            // Plain I/O errors become InvalidProtoException, unless they already
                            // wrap one, which is rethrown directly.
                            if (ioe.getCause() instanceof InvalidProtoException) {
                                throw (InvalidProtoException) ioe.getCause();
                            }
                            throw new InvalidProtoException(ioe);
                        } catch (RuntimeException runtime) {
                            if (runtime.getCause() instanceof InvalidProtoException) {
                                throw (InvalidProtoException) runtime.getCause();
                            }
                            throw runtime;
                        }
                        ProtoMessage.checkMessageInitialized(mutable);
                        EdgeTpuModelConfig modelConfig = (EdgeTpuModelConfig) mutable;
                        List entries = new ArrayList();
                        // configCase tells which config version is set. Case 1 gathers six entry
                        // lists and cases 2 and 3 one list each. Any other case logs a warning and
                        // leaves the list empty, which gives a result of 0.
                        int type = modelConfig.configCase;
                        if (type == 1) {
                            entries.addAll(((EdgeTpuModelConfigV1) modelConfig.config).firstEntries);
                            entries.addAll((modelConfig.configCase == 1 ? (EdgeTpuModelConfigV1) modelConfig.config :
                                    EdgeTpuModelConfigV1.DEFAULT_INSTANCE).secondEntries);
                            entries.addAll((modelConfig.configCase == 1 ? (EdgeTpuModelConfigV1) modelConfig.config :
                                    EdgeTpuModelConfigV1.DEFAULT_INSTANCE).thirdEntries);
                            entries.addAll((modelConfig.configCase == 1 ? (EdgeTpuModelConfigV1) modelConfig.config :
                                    EdgeTpuModelConfigV1.DEFAULT_INSTANCE).fourthEntries);
                            entries.addAll((modelConfig.configCase == 1 ? (EdgeTpuModelConfigV1) modelConfig.config :
                                    EdgeTpuModelConfigV1.DEFAULT_INSTANCE).fifthEntries);
                            entries.addAll((modelConfig.configCase == 1 ? (EdgeTpuModelConfigV1) modelConfig.config :
                                    EdgeTpuModelConfigV1.DEFAULT_INSTANCE).sixthEntries);
                        } else if (type == 2) {
                            entries.addAll(((EdgeTpuModelConfigV2) modelConfig.config).entries);
                        } else if (type == 3) {
                            entries.addAll(((EdgeTpuModelConfigV3) modelConfig.config).entries);
                        } else {
                            ((FeatureLog) ((FeatureLog) logger.atWarning()).withSite(99)).log("Unrecoginized edgetpu model config");
                        }
                        // minVersion below 1 is raised to 1, and only entries at or above that
                        // version count. For minVersion 2 and entries with version and value
                        // (1,50), (2,30) and (3,40), the result is 40. If no entry qualifies, the
                        // result is 0.
                        int version = Math.max(1, minVersion);
                        int maxValue = 0;
                        Iterator iterator = entries.iterator();
                        while (iterator.hasNext()) {
                            EdgeTpuEntry entry = (EdgeTpuEntry) iterator.next();
                            if (entry.version >= version) {
                                maxValue = Math.max(maxValue, (int) entry.value);
                            }
                        }
                        return maxValue;
                    }
                } catch (IOException e) {
                    // A missing file or read failure is logged and yields -1 instead of
                    // propagating.
                    LogHelper.logSiteWithCause(logger.atSevere(), "Failed to load config for edge tpu", (char) 100, e);
                    return -1;
                }
            case 8: {
                FileSpec textEmbeddingDataset = featureSpec.textEmbeddingDataset;
                if (textEmbeddingDataset == null) {
                    textEmbeddingDataset = FileSpec.DEFAULT_INSTANCE;
                }
                String textEmbeddingDatasetPath = textEmbeddingDataset.path;
                String separator = File.separator;
                throw new UnsupportedOperationException();
            }
            // Indices 9, 11 and 12, like 1, 2, 5 and 10, return the largest int value.
            case 9:
            case 11:
            case 12:
                return Integer.MAX_VALUE;
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so no cast happens at run time and the original
        // throwable propagates. The RuntimeException return type only lets callers write throw
        // sneakyThrow(t).
        throw (T) thrown;
    }
}
