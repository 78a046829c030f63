/*
 * Turns a downloaded feature file group into the files a model needs. apply either returns a
 * bundle built from the group's path or, when useFileGroup is set, collects files from up to six
 * locations chosen by flags in the feature's EngineConfig and opens each readable one as a
 * read-only ParcelFileDescriptor keyed by its URI relative to the manager's files directory.
 * Results come back as already-completed futures; a missing file group becomes a failed future,
 * while an open failure closes the descriptors opened so far and throws.
 */
package unnamed;

import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public final class FeatureFileOpener implements AsyncFunction {
  public final AiCoreFeatureManager manager;
  public final EngineConfig feature;
  /**
   * Chooses between the single bundle (false) and the per-file descriptor map (true).
   */
  public final boolean useFileGroup;

  public FeatureFileOpener(
      AiCoreFeatureManager manager, EngineConfig feature, boolean useFileGroup) {
    this.manager = manager;
    this.feature = feature;
    this.useFileGroup = useFileGroup;
  }

  @Override
  public final ListenableFuture apply(Object input) throws FileNotFoundException {
    EngineConfig config = feature;
    FileGroup fileGroup = (FileGroup) input;
    ListenableFuture result;
    // A null group means no downloaded group was found for the feature; the failure names its id
    // and version and is returned as a future rather than thrown.
    if (fileGroup == null) {
      result = MddUtil.immediateFailedFuture(
          new IllegalStateException(String.format(Locale.ENGLISH,
              "Failed to get downloaded feature client file group for feature id: %d, version: %d.",
              config.featureId, config.featureVersion)));
    } else {
      boolean openAll = useFileGroup;
      AiCoreFeatureManager featureManager = manager;
      String url = fileGroup.url;
      // Only the path part of the group's URL is used, relative to filesDir; getClass throws
      // NullPointerException if the URL has no path.
      Uri uri = Uri.parse(url);
      String path = uri.getPath();
      path.getClass();
      // Without the flag the whole path under filesDir is passed as one bundle, with filesDir as
      // its root.
      if (!openAll) {
        String filesDir = featureManager.filesDir;
        result = MddUtil.immediateFuture(
            ModelFiles.bundleFiles(new File(filesDir), new File(filesDir, path)));
      } else {
        FdMapBuilder fdMap = new FdMapBuilder();

        String filesDir = featureManager.filesDir;
        File filesRoot = new File(filesDir);
        ArrayList fileList = new ArrayList();
        // Each nested spec read falls back to its DEFAULT instance when null, so an absent message
        // is read as its default instead of raising NullPointerException.
        FeatureOptions options = config.options;
        if (options == null) {
          options = FeatureOptions.DEFAULT;
        }
        ModelSpecs modelSpecs = options.modelSpecs;
        if (modelSpecs == null) {
          modelSpecs = ModelSpecs.DEFAULT;
        }
        int flags = modelSpecs.flags;
        // Bit 4 of the model spec flags adds files under the model folder joined with the spec's
        // suffix; each block below tests one bit and appends to the same list, so the final order
        // follows the block order.
        if ((flags & 4) != 0) {
          FeatureOptions options2 = config.options;
          if (options2 == null) options2 = FeatureOptions.DEFAULT;
          ModelSpecs modelSpecs2 = options2.modelSpecs;
          if (modelSpecs2 == null) modelSpecs2 = ModelSpecs.DEFAULT;
          String folder = modelSpecs2.folder;
          ModelSpecs modelSpecs3 = options2.modelSpecs;
          if (modelSpecs3 == null) modelSpecs3 = ModelSpecs.DEFAULT;
          String suffix = modelSpecs3.suffix;
          String dir = PathUtil.join(path, folder, suffix);

          List files = featureManager.getFeatureFiles(dir);

          fileList.addAll(files);
        }
        FeatureDetails details = config.details;
        if (details == null) details = FeatureDetails.DEFAULT;
        DrafterSpec drafterSpec = details.drafterSpec;
        if (drafterSpec == null) drafterSpec = DrafterSpec.DEFAULT;
        int flags2 = drafterSpec.flags;
        // Bit 4 of the drafter spec adds the drafter file, looked up under a fixed drafter
        // subfolder of the model folder.
        if ((flags2 & 4) != 0) {
          FeatureOptions options2 = config.options;
          if (options2 == null) options2 = FeatureOptions.DEFAULT;
          ModelSpecs modelSpecs2 = options2.modelSpecs;
          if (modelSpecs2 == null) modelSpecs2 = ModelSpecs.DEFAULT;
          String folder = modelSpecs2.folder;
          FeatureDetails details2 = config.details;
          if (details2 == null) details2 = FeatureDetails.DEFAULT;
          DrafterSpec drafterSpec2 = details2.drafterSpec;
          if (drafterSpec2 == null) drafterSpec2 = DrafterSpec.DEFAULT;
          String fileName = drafterSpec2.fileName;
          String dir = PathUtil.join(path, folder, "drafter", fileName);

          List files = featureManager.getFeatureFiles(dir);

          fileList.addAll(files);
        }
        FeatureDetails details3 = config.details;
        if (details3 == null) details3 = FeatureDetails.DEFAULT;
        ConfigSpec configSpec = details3.configSpec;
        if (configSpec == null) configSpec = ConfigSpec.DEFAULT;
        int flags3 = configSpec.flags;
        // Bit 1 of the config spec adds the named config file from the model folder.
        if ((flags3 & 1) != 0) {
          FeatureOptions options3 = config.options;
          if (options3 == null) options3 = FeatureOptions.DEFAULT;
          ModelSpecs modelSpecs3 = options3.modelSpecs;
          if (modelSpecs3 == null) modelSpecs3 = ModelSpecs.DEFAULT;
          String folder = modelSpecs3.folder;
          FeatureDetails details4 = config.details;
          if (details4 == null) details4 = FeatureDetails.DEFAULT;
          ConfigSpec configSpec2 = details4.configSpec;
          if (configSpec2 == null) configSpec2 = ConfigSpec.DEFAULT;
          String fileName = configSpec2.fileName;
          String dir = PathUtil.join(path, folder, fileName);

          List files = featureManager.getFeatureFiles(dir);

          fileList.addAll(files);
        }
        FeatureDetails details5 = config.details;
        if (details5 == null) details5 = FeatureDetails.DEFAULT;
        StringList stringList = details5.textSpecs;
        if (stringList == null) stringList = StringList.DEFAULT;
        int flags4 = stringList.flags;
        // The text spec flags are tested bit by bit: 1 adds firstName, 2 adds secondName and 8
        // adds thirdName, so flags 9 adds the first and third names but not the second.
        if ((flags4 & 1) != 0) {
          FeatureOptions options4 = config.options;
          if (options4 == null) options4 = FeatureOptions.DEFAULT;
          ModelSpecs modelSpecs4 = options4.modelSpecs;
          if (modelSpecs4 == null) modelSpecs4 = ModelSpecs.DEFAULT;
          String folder = modelSpecs4.folder;
          FeatureDetails details6 = config.details;
          if (details6 == null) details6 = FeatureDetails.DEFAULT;
          StringList stringList2 = details6.textSpecs;
          if (stringList2 == null) stringList2 = StringList.DEFAULT;
          String firstName = stringList2.firstName;
          String dir = PathUtil.join(path, folder, firstName);

          List files = featureManager.getFeatureFiles(dir);

          fileList.addAll(files);
        }
        FeatureDetails details7 = config.details;
        if (details7 == null) details7 = FeatureDetails.DEFAULT;
        StringList stringList3 = details7.textSpecs;
        if (stringList3 == null) stringList3 = StringList.DEFAULT;
        int flags5 = stringList3.flags;
        if ((flags5 & 2) != 0) {
          FeatureOptions options5 = config.options;
          if (options5 == null) options5 = FeatureOptions.DEFAULT;
          ModelSpecs modelSpecs5 = options5.modelSpecs;
          if (modelSpecs5 == null) modelSpecs5 = ModelSpecs.DEFAULT;
          String folder = modelSpecs5.folder;
          FeatureDetails details8 = config.details;
          if (details8 == null) details8 = FeatureDetails.DEFAULT;
          StringList stringList4 = details8.textSpecs;
          if (stringList4 == null) stringList4 = StringList.DEFAULT;
          String secondName = stringList4.secondName;
          String dir = PathUtil.join(path, folder, secondName);

          List files = featureManager.getFeatureFiles(dir);

          fileList.addAll(files);
        }
        FeatureDetails details9 = config.details;
        if (details9 == null) details9 = FeatureDetails.DEFAULT;
        StringList stringList5 = details9.textSpecs;
        if (stringList5 == null) stringList5 = StringList.DEFAULT;
        int flags6 = stringList5.flags;
        if ((flags6 & 8) != 0) {
          FeatureOptions options6 = config.options;
          if (options6 == null) options6 = FeatureOptions.DEFAULT;
          ModelSpecs modelSpecs6 = options6.modelSpecs;
          if (modelSpecs6 == null) modelSpecs6 = ModelSpecs.DEFAULT;
          String folder = modelSpecs6.folder;
          FeatureDetails details10 = config.details;
          if (details10 == null) details10 = FeatureDetails.DEFAULT;
          StringList stringList6 = details10.textSpecs;
          if (stringList6 == null) stringList6 = StringList.DEFAULT;
          String thirdName = stringList6.thirdName;
          String dir = PathUtil.join(path, folder, thirdName);

          // Unlike the other blocks, this one lists everything below the folder with
          // listFilesRecursively, on a File rooted at filesDir.
          List files = AiCoreFeatureManager.listFilesRecursively(new File(filesDir, dir));

          fileList.addAll(files);
        }
        // ParcelFileDescriptor.open can still throw FileNotFoundException if a file disappears
        // after its check. The descriptors opened so far are closed, and the exception escapes
        // apply and ends the loop.
        Iterator files = fileList.iterator();
        while (files.hasNext()) {
          File f = (File) files.next();
          // Missing or unreadable files are logged and skipped rather than failing the whole map,
          // so the result can hold fewer entries than fileList.
          boolean ok = f.exists() && f.canRead();
          if (!ok) {
            FeatureLog warn = (FeatureLog) ((FeatureLog) ModelFiles.logger.atWarning()).withSite(98);
            String absolutePath = f.getAbsolutePath();
            warn.log("File %s does not exist or cannot be read", absolutePath);
          } else {
            // Key: URI of the file relative to the files directory
            String key = ModelFiles.relativeUri(filesRoot, f).toString();
            ParcelFileDescriptor pfd;
            try {
              pfd = ParcelFileDescriptor.open(f, ParcelFileDescriptor.MODE_READ_ONLY);
            } catch (FileNotFoundException | RuntimeException e) {
              // Building the map only to close it releases the descriptors opened before this file
              // before the exception is rethrown.
              CommonUtils.closeAll(fdMap.build());
              throw e;
            }
            fdMap.put(key, pfd);
          }
        }

        // The map is built once after the loop; with no readable files it is empty rather than a
        // failure.
        result = MddUtil.immediateFuture(fdMap.build());
      }

    }
    return result;
  }
}
