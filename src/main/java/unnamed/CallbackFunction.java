/*
 * Adapts one Transform interface to twenty unrelated callbacks. The constructor stores a branch
 * number and a target object, and apply casts both the input and the target to the types that
 * branch expects. The branches cover isolated-process error reporting, pushing model download
 * state, file group filtering and bookkeeping, building a file statistics message, updating
 * expiration metadata and combining booleans. A branch number paired with a target of the wrong
 * type fails with a ClassCastException when apply runs.
 */
package unnamed;

import android.app.ondeviceintelligence.OnDeviceIntelligenceException;
import android.net.Uri;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.text.TextUtils;

import com.google.android.apps.aicore.service.isolated.AiCoreIntelligenceService;
import com.google.android.apps.aicore.service.isolated.AiCoreIsolatedService;

import java.util.Optional;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;
import java.util.function.Consumer;

public final class CallbackFunction
  implements Transform
{
  /**
   * Selects the branch in apply. Values 0 to 19 have their own branch, and any other value behaves
   * like 19.
   */
  private final int caseId;
  /**
   * Its type depends on caseId: a Consumer for 3 and 4, a Runnable for 5, a List for 13 and 14, a
   * Boolean for 19.
   */
  public final Object target;
  
  public CallbackFunction(Object callbackFunction, int caseId)
  {
    this.caseId = caseId;
    this.target = callbackFunction;
  }

  @Override
  public final Object apply(Object o)
  {
    int caseId = this.caseId;
    boolean hasMissingGroups2 = false;
    // Fallback error message for branch 4 when the throwable carries no message.
    String str = "Failed to complete execution in isolated process.";
    switch (caseId) {
      case 0: {
        // The Optional input is ignored. The branch only sends the downloader's current state, as
        // a bundle, to updateProcessingState on the background executor.
        Optional optional2 = (Optional)o;
        Bundle bundle = new Bundle();
        AiCoreIntelligenceService aICoreIsolatedService = (AiCoreIntelligenceService)this.target;
        bundle.putAll(aICoreIsolatedService.modelDownloader.toBundle());
        aICoreIsolatedService.updateProcessingState(bundle, aICoreIsolatedService.backgroundExecutor, new ProcessingStateCallback(2));
        return null;
      }
      case 1: {
        AccountSource recognitionResult = (AccountSource)o;
        String str3 = InferenceCoordinator.TAG;
        ((InferenceMetricsReporter)this.target).onEventStart(InferenceMetricsReporter.RESPONSE_SAFETY_CHECK);
        return recognitionResult;
      }
      case 2: {
        ModelConfig key = (ModelConfig)o;
        Object target = this.target;
        try {
          // Writes the model config into a pipe on the callback executor and returns the pipe
          // under a fixed key.
          return FdMap.of("materialized_model_proto_bytes", CompatUtils.writeToPipe(key, ((AiCoreIntelligenceService)target).callbackExecutor));
        } catch (IOException e) {
          LogHelper.logError(AiCoreIntelligenceService.LOGGER.get(), "Failed to create pipe for materialized model proto", '\u014e', e);
          // A pipe failure is logged and yields FeatureStatus.DEFAULT instead of a map, so callers
          // receive a different type on this path.
          return FeatureStatus.DEFAULT;
        }
      }
      case 3: {
        OnDeviceIntelligenceException exception = (OnDeviceIntelligenceException)o;
        LogHelper.logError(AiCoreIsolatedService.LOGGER.get(), "Failed to complete execution in isolated process.", '\u0163', exception);
        //失败回调
        ((Consumer)this.target).accept(exception);
        // Only error code 15 also triggers handleIsolatedProcessError. Other codes are reported
        // and nothing more happens.
        if (exception.getErrorCode() == 15) {
          AiCoreIsolatedService.handleIsolatedProcessError();
        }
        return null;
      }
      case 4: {
        Throwable throwable = (Throwable)o;
        LogHelper.logError(AiCoreIsolatedService.LOGGER.get(), "Uncaught exception in isolated process.", '\u0164', throwable);
        // Turns any throwable into an OnDeviceIntelligenceException whose extras bundle carries
        // the error code, the message and the formatted stack trace, then hands it to the
        // consumer.
        int errorCode = InferenceHelper.errorCode(throwable);
        PersistableBundle bundle2 = new PersistableBundle();
        bundle2.putInt("error_code", errorCode);
        if (throwable.getMessage() != null) {
          str = throwable.getMessage();
        }
        Object target2 = this.target;
        bundle2.putString("error_message", str);
        bundle2.putString("error_stacktrace", StackTraceFormatter.format(throwable));
        ((Consumer)target2).accept(new OnDeviceIntelligenceException(InferenceInfoBuilder.fromCode(errorCode), str, bundle2));
        return null;
      }
      case 5: {
        Void noneType2 = (Void)o;
        ServiceLogger logger = AiCoreIsolatedService.LOGGER;
        ((Runnable)this.target).run();
        return null;
      }
      case 6: {
        List list3 = (List)o;
        int listConstant = ImmutableList.d;
        ListAccumulator listaccumulator = new ListAccumulator();
        FilterSpec filterspec = (FilterSpec)this.target;
        // With matchAll set, every input element is kept in order and both filters are skipped.
        if (filterspec.matchAll) {
          listaccumulator.addAll(list3);
          return listaccumulator.build();
        }
        Iterator iterator = list3.iterator();
        while (iterator.hasNext()) {
          MaybeValue logictype = filterspec.typeFilter;
          GroupExpiration item = (GroupExpiration)iterator.next();
          GroupKey groupKey = item.getGroupKey();
          item.getMetadata();
          // An item is dropped when a type filter is present and differs from the group name. For
          // example, a filter "x" keeps only groups named exactly "x".
          boolean z2 = (logictype.isPresent()) && (!TextUtils.equals((CharSequence)logictype.get(), groupKey.name));
          if (!z2) {
            MaybeValue optional5 = filterspec.nameFilter;
            // The name filter is a prefix test: with filter "ab", the names "abc" and "ab" pass
            // and "b" does not. An item must pass both tests to be added.
            boolean z3 = (optional5.isPresent()) && (!groupKey.name.startsWith((String)optional5.get()));
            if (!z3) {
              listaccumulator.add(item);
            }
          }
        }
        return listaccumulator.build();
      }
      case 7: {
        FileGroup localFileGroup = (FileGroup)o;
        // A null file group is returned as is, and nothing is written to the store.
        if (localFileGroup != null)
        {
          Object manager = this.target;
          MetadataUpdate update = MddManager2.createUpdate(localFileGroup);
          ((MddManager2)manager).store.apply(update);
        }
        return localFileGroup;
      }
      case 8: {
        GroupMetadata update2 = (GroupMetadata)o;
        return new MetadataMerger((GroupMetadata)this.target, update2);
      }
      case 9: {
        FileStatsSource fileinfo = (FileStatsSource)o;
        AllowlistConfigBuilder builder = (AllowlistConfigBuilder)FileStatsMessage.DEFAULT_INSTANCE.createBuilder();
        // Each field is written through the builder's instance after ensureMutable, and each write
        // also sets its own presence bit in bitField0, from 0x1 for size through 0x20 for state.
        long m = fileinfo.getSizeBytes();
        if (!builder.instance.isMutable()) builder.ensureMutable();
        FileStatsMessage message2 = (FileStatsMessage)builder.instance;
        message2.bitField0 = (0x1 | message2.bitField0);
        message2.sizeBytes = m;
        int n = fileinfo.getConnectivity();
        // The connectivity code is 1-based: 1, 2 and 3 map to the three named values, any other
        // nonzero code maps to UNSPECIFIED, and 0 aborts with a NullPointerException.
        if (n == 0) {
            throw null;
        }
        int value3;
        switch (n - 1) {
            case 0:  value3 = Connectivity.FIRST; break;
            case 1:  value3 = Connectivity.SECOND; break;
            case 2:  value3 = Connectivity.THIRD; break;
            default: value3 = Connectivity.UNSPECIFIED; break;
        }
        if (!builder.instance.isMutable()) builder.ensureMutable();
        FileStatsMessage message3 = (FileStatsMessage)builder.instance;
        if (value3 == 0) {
            throw null;
        }
        // The chosen enum value is stored minus one, so the message holds a 0-based number.
        message3.connectivity = (value3 -1);
        message3.bitField0 = (0x2 | message3.bitField0);
        boolean mNetMetered = fileinfo.isMetered();
        if (!builder.instance.isMutable()) builder.ensureMutable();
        FileStatsMessage message4 = (FileStatsMessage)builder.instance;
        message4.bitField0 = (0x4 | message4.bitField0);
        message4.metered = mNetMetered;
        boolean mNetRoaming = fileinfo.isRoaming();
        if (!builder.instance.isMutable()) builder.ensureMutable();
        FileStatsMessage message5 = (FileStatsMessage)builder.instance;
        message5.bitField0 = (0x8 | message5.bitField0);
        message5.roaming = mNetRoaming;
        boolean mNetBackground = fileinfo.isBackground();
        if (!builder.instance.isMutable()) builder.ensureMutable();
        FileStatsMessage message6 = (FileStatsMessage)builder.instance;
        message6.bitField0 = (0x10 | message6.bitField0);
        message6.background = mNetBackground;
        int state = fileinfo.getState();
        if (state == 0) {
            throw null;
        }
        int value4 = State.UNSPECIFIED;
        // Only state code 2 maps to State.FIRST. Every other nonzero code becomes UNSPECIFIED, and
        // 0 aborts above.
        switch (state - 1) {
            case 1:  value4 = State.FIRST; break;
        }
        if (!builder.instance.isMutable()) builder.ensureMutable();
        FileStatsMessage message7 = (FileStatsMessage)builder.instance;
        if (value4 == 0) {
            throw null;
        }
        message7.state = (value4 - 1);
        message7.bitField0 = (0x20 | message7.bitField0);
        return (FileStatsMessage) builder.build();
      }
      case 10: {
        FileGroup fileGroup2 = (FileGroup)o;
        ListAccumulator fileGroups = (ListAccumulator)this.target;
        if (fileGroup2 != null) {
          // Non-null groups are appended to the shared accumulator, and each call returns that
          // same accumulator.
          fileGroups.add(fileGroup2);
        }
        return fileGroups;
      }
      case 11: {
        Void noneType4 = (Void)o;
        return (FileGroup)((GeneratedBuilder)this.target).build();
      }
      case 12:
        // Only a false result is acted on: it logs the expiration task event and an info line. A
        // true result returns null without logging.
        if (!((Boolean)o).booleanValue()) {
          ExpirationState expirationState = (ExpirationState)this.target;
          ((EventLogger2)expirationState.eventLogger).logEvent(ConfigConstants.EXPIRATION_TASK_ID);
          LogUtil.logInfo("%s: Failed to remove expired groups!", "ExpirationHandler");
        }
        return null;
      case 13: {
        Uri uri = (Uri)o;
        // Null URIs are skipped; the rest are appended to the target list in arrival order.
        if (uri != null) {
          ((List)this.target).add(uri);
        }
        return null;
      }
      case 14: {
        List list = (List)o;
        ((List)this.target).addAll(list);
        return null;
      }
      case 15:
        // Ignores the input and returns the stored target.
        return this.target;
      case 16: {
        boolean hasMissingGroups = ((Boolean)o).booleanValue();
        Object target5 = this.target;
        GeneratedMessage detailedCounts2 = ((GroupMetadata)target5).expirationPolicy;
        // A missing expiration policy starts from its default instance, so the builder below
        // always has a message to merge from.
        if (detailedCounts2 == null) { detailedCounts2 = ExpirationPolicy.DEFAULT_INSTANCE; }
        GeneratedBuilder generatedBuilder2 = (GeneratedBuilder)detailedCounts2.dynamicMethod(5, null);
        generatedBuilder2.mergeFrom(detailedCounts2);
        AllowlistConfigBuilder builder2 = (AllowlistConfigBuilder)generatedBuilder2;
        if ((!builder2.instance.isMutable())) builder2.ensureMutable();
        ExpirationPolicy expirationPolicy = (ExpirationPolicy)builder2.instance;
        // Bit 0x40 marks the enabled field as set. The built policy is then placed into a rebuilt
        // group metadata with presence bit 1.
        expirationPolicy.bitField0 |= 0x40;
        expirationPolicy.enabled = hasMissingGroups;
        ExpirationPolicy expirationPolicy2 = (ExpirationPolicy)builder2.build();
        GeneratedMessage groupMetadata = (GeneratedMessage)target5;
        GeneratedBuilder generatedBuilder3 = (GeneratedBuilder)groupMetadata.dynamicMethod(5, null);
        generatedBuilder3.mergeFrom(groupMetadata);
        AllowlistConfigBuilder groupMetadata3 = (AllowlistConfigBuilder)generatedBuilder3;
        if ((!groupMetadata3.instance.isMutable())) groupMetadata3.ensureMutable();
        GroupMetadata groupMetadata4 = (GroupMetadata)groupMetadata3.instance;
        // getClass throws a NullPointerException here if the built policy is null, before it is
        // stored.
        expirationPolicy2.getClass();
        groupMetadata4.expirationPolicy = expirationPolicy2;
        groupMetadata4.bitField0 |= 1;
        return (GroupMetadata) groupMetadata3.build();
      }
      case 17: {
        Iterator iterator4 = ((List)o).iterator();
        ImmutableListBuilder immutableListBuilder = (ImmutableListBuilder)this.target;
        while (iterator4.hasNext()) {
          GroupMetadata groupMetadata7 = ((GroupExpiration)iterator4.next()).getMetadata();
          for (DataFile fileGroupKey2 : (Iterable<DataFile>)groupMetadata7.files) {
            // Each file gets a key built with the group's network kind, and an unknown number
            // (forNumber returning 0) is replaced by UNSPECIFIED. A group with three files adds
            // three keys.
            int networkKind = NetworkKind.forNumber(groupMetadata7.networkKind);
            if (networkKind == 0) { networkKind = NetworkKind.UNSPECIFIED; }
            FileGroupVersion filekey2 = MddUtil.buildFileKey(fileGroupKey2, networkKind);
            immutableListBuilder.add(filekey2);
          }
        }
        return immutableListBuilder.build();
      }
      case 18:
        // Collects the list into an FdMap whose keys come from SwitchFunction branch 11 and whose
        // values come from a TransformFunction over the target with branch 12.
        return (FdMap) ((List)o).stream().collect(Collectors2.toFdMap(new SwitchFunction(11), new TransformFunction(this.target, 12)));
      case 19:
        // Returns true only when both the input and the target are true. Otherwise it returns
        // hasMissingGroups2, which is false on every path.
        return ((Boolean)o).booleanValue() && ((Boolean)this.target).booleanValue() ? true : hasMissingGroups2;
    default:
      return ((Boolean)o).booleanValue() && ((Boolean)this.target).booleanValue() ? true : hasMissingGroups2;
    }
  }
}
