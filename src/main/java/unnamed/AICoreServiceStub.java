/*
 * Server side of the core service. A subclass supplies the AICoreService methods, and
 * dispatchTransaction turns each incoming transaction code into one of those calls. Each case that
 * takes arguments reads them in the order AICoreServiceProxy writes them, runs
 * ParcelUtil.enforceNoDataAvail after the last read and only then calls the method. Every handled
 * case writes writeNoException, followed by the result when the method has one. Listener binders
 * are resolved to a local object or a proxy before the call, and service results go back as strong
 * binders.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public abstract class AICoreServiceStub extends RemoteStub implements AICoreService {
    /**
     * The descriptor given to RemoteStub is the same string AICoreServiceProxy uses and that
     * AiCoreServiceProviderCallbackStub passes to queryLocalInterface to recognise this service
     * in-process.
     */
    public AICoreServiceStub() {
        super("com.google.android.apps.aicore.aidl.IAICoreService");
    }

    @Override
    protected boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        // These listener variables are shared by cases 7, 12 and 33, and each of those cases
        // assigns its own variable on every path before using it.
        DownloadListener2 listener2;
        DownloadListener2 downloadListener2Proxy;
        DownloadListener downloadListenerProxy;
        // The case numbers are the wire contract with AICoreServiceProxy: for example, the proxy's
        // getLlmService sends 5, and case 5 calls getLlmService. Renumbering a case without
        // changing the proxy's transact code would route calls to the wrong method.
        switch (code) {
            case 2: {
                FeatureId[] availableFeatures = getAvailableFeatures();
                reply.writeNoException();
                // writeTypedArray writes the array length first, or -1 for a null array, and then
                // each element. Flag 1 is Parcelable.PARCELABLE_WRITE_RETURN_VALUE and is passed
                // to every element's writeToParcel.
                reply.writeTypedArray(availableFeatures, 1);
                return true;
            }
            case 3: {
                // The FeatureId is the only input for this case, and enforceNoDataAvail runs only
                // after it has been read, just before getStatus is called.
                FeatureId featureId = ParcelUtil.readParcelable(data, FeatureId.CREATOR);
                ParcelUtil.enforceNoDataAvail(data);
                int status = getStatus(featureId);
                reply.writeNoException();
                // The status int follows the writeNoException header, which is the reply layout
                // AIDL callers expect to read.
                reply.writeInt(status);
                return true;
            }
            case 4: {
                FeatureId featureId = ParcelUtil.readParcelable(data, FeatureId.CREATOR);
                ParcelUtil.enforceNoDataAvail(data);
                int featureStatus2 = getFeatureStatus2(featureId);
                reply.writeNoException();
                reply.writeInt(featureStatus2);
                return true;
            }
            case 5: {
                FeatureId featureId = ParcelUtil.readParcelable(data, FeatureId.CREATOR);
                ParcelUtil.enforceNoDataAvail(data);
                ILLMService llmService = getLlmService(featureId);
                reply.writeNoException();
                // The returned service is written as a strong binder. On the client side,
                // AICoreServiceProxy.getLlmService turns it back into a local object or an
                // LLMServiceProxy.
                ParcelUtil.writeStrongInterface(reply, llmService);
                return true;
            }
            case 6: {
                FeatureId featureId = ParcelUtil.readParcelable(data, FeatureId.CREATOR);
                ParcelUtil.enforceNoDataAvail(data);
                SummarizationService summarizationService = getSummarizationService(featureId);
                reply.writeNoException();
                ParcelUtil.writeStrongInterface(reply, summarizationService);
                return true;
            }
            case 7: {
                FeatureId featureId = ParcelUtil.readParcelable(data, FeatureId.CREATOR);
                // The listener binder comes after the FeatureId, as the proxy writes it; reading
                // them in the other order would misparse the parcel.
                IBinder binder = data.readStrongBinder();
                if (binder == null) {
                    downloadListenerProxy = null;
                } else {
                    // A caller in the same process gets its own DownloadListener object back, so
                    // progress calls run directly. A remote caller's binder is wrapped in
                    // DownloadListenerProxy so calls travel back across the binder. A null binder
                    // becomes a null listener, which is passed to downloadFeature unchanged.
                    IInterface localInterface = binder.queryLocalInterface("com.google.android.apps.aicore.aidl.IDownloadListener");
                    if (localInterface instanceof DownloadListener) {
                        downloadListenerProxy = (DownloadListener) localInterface;
                    } else {
                        downloadListenerProxy = new DownloadListenerProxy(binder);
                    }
                }
                ParcelUtil.enforceNoDataAvail(data);
                int downloadFeature = downloadFeature(featureId, downloadListenerProxy);
                reply.writeNoException();
                reply.writeInt(downloadFeature);
                return true;
            }
            case 8: {
                FeatureId featureId = ParcelUtil.readParcelable(data, FeatureId.CREATOR);
                ParcelUtil.enforceNoDataAvail(data);
                SmartReplyService smartReplyService = getSmartReplyService(featureId);
                reply.writeNoException();
                ParcelUtil.writeStrongInterface(reply, smartReplyService);
                return true;
            }
            case 9: {
                FeatureId featureId = ParcelUtil.readParcelable(data, FeatureId.CREATOR);
                ParcelUtil.enforceNoDataAvail(data);
                PromptService promptService = getPromptService(featureId);
                reply.writeNoException();
                ParcelUtil.writeStrongInterface(reply, promptService);
                return true;
            }
            case 10: {
                FeatureId featureId = ParcelUtil.readParcelable(data, FeatureId.CREATOR);
                ParcelUtil.enforceNoDataAvail(data);
                EntityExtractionService entityExtractionService = getEntityExtractionService(featureId);
                reply.writeNoException();
                ParcelUtil.writeStrongInterface(reply, entityExtractionService);
                return true;
            }
            case 11: {
                // Case 11 reads no arguments, so it calls getVersion straight away without the
                // argument check.
                int version = getVersion();
                reply.writeNoException();
                reply.writeInt(version);
                return true;
            }
            case 12: {
                FeatureId featureId = ParcelUtil.readParcelable(data, FeatureId.CREATOR);
                IBinder binder = data.readStrongBinder();
                if (binder == null) {
                    downloadListener2Proxy = null;
                } else {
                    // The lookup uses the IDownloadListener2 descriptor, so only an in-process
                    // DownloadListener2 is used directly; any other non-null binder is wrapped in
                    // DownloadListener2Proxy.
                    IInterface localInterface = binder.queryLocalInterface("com.google.android.apps.aicore.aidl.IDownloadListener2");
                    if (localInterface instanceof DownloadListener2) {
                        downloadListener2Proxy = (DownloadListener2) localInterface;
                    } else {
                        downloadListener2Proxy = new DownloadListener2Proxy(binder);
                    }
                }
                ParcelUtil.enforceNoDataAvail(data);
                int downloadFeatureStatus2 = downloadFeatureWithListener2(featureId, downloadListener2Proxy);
                reply.writeNoException();
                reply.writeInt(downloadFeatureStatus2);
                return true;
            }
            case 13: {
                boolean isReady = isReady();
                reply.writeNoException();
                // The boolean is written as the int 1 for true and 0 for false.
                reply.writeInt(isReady ? 1 : 0);
                return true;
            }
            case 14: {
                // The index is handed to getFeatureAt exactly as read; this switch applies no
                // range check, so out-of-range handling is up to the implementation.
                int index = data.readInt();
                ParcelUtil.enforceNoDataAvail(data);
                FeatureId featureAt = getFeatureAt(index);
                reply.writeNoException();
                // The FeatureId returns by value through writeTypedObject, not as a binder,
                // matching the proxy's read with FeatureId.CREATOR.
                ParcelUtil.writeTypedObject(reply, featureAt);
                return true;
            }
            case 15: {
                FeatureId featureId = ParcelUtil.readParcelable(data, FeatureId.CREATOR);
                ParcelUtil.enforceNoDataAvail(data);
                IMagicRewriteService tokenizerService = getTokenizerService(featureId);
                reply.writeNoException();
                ParcelUtil.writeStrongInterface(reply, tokenizerService);
                return true;
            }
            case 16: {
                FeatureId featureId = ParcelUtil.readParcelable(data, FeatureId.CREATOR);
                ParcelUtil.enforceNoDataAvail(data);
                SuggestedTextService suggestedTextService = getSuggestedTextService(featureId);
                reply.writeNoException();
                ParcelUtil.writeStrongInterface(reply, suggestedTextService);
                return true;
            }
            case 17: {
                FeatureId featureId = ParcelUtil.readParcelable(data, FeatureId.CREATOR);
                ParcelUtil.enforceNoDataAvail(data);
                RewriteService rewriteService = getRewriteService(featureId);
                reply.writeNoException();
                ParcelUtil.writeStrongInterface(reply, rewriteService);
                return true;
            }
            case 18: {
                FeatureId featureId = ParcelUtil.readParcelable(data, FeatureId.CREATOR);
                ParcelUtil.enforceNoDataAvail(data);
                IOcrService prepareService = getPrepareService(featureId);
                reply.writeNoException();
                ParcelUtil.writeStrongInterface(reply, prepareService);
                return true;
            }
            case 19: {
                FeatureId featureId = ParcelUtil.readParcelable(data, FeatureId.CREATOR);
                ParcelUtil.enforceNoDataAvail(data);
                long modelSize = getModelSize(featureId);
                reply.writeNoException();
                // The model size is a 64-bit long, so the reading side must use readLong; reading
                // an int would take only half of the value.
                reply.writeLong(modelSize);
                return true;
            }
            case 20: {
                // Case 20 reads no FeatureId, because getSystemInfoService takes no arguments.
                IMockService systemInfoService = getSystemInfoService();
                reply.writeNoException();
                ParcelUtil.writeStrongInterface(reply, systemInfoService);
                return true;
            }
            case 21: {
                FeatureId featureId = ParcelUtil.readParcelable(data, FeatureId.CREATOR);
                ParcelUtil.enforceNoDataAvail(data);
                ProofreadService proofreadService = getProofreadService(featureId);
                reply.writeNoException();
                ParcelUtil.writeStrongInterface(reply, proofreadService);
                return true;
            }
            case 22: {
                FeatureId featureId = ParcelUtil.readParcelable(data, FeatureId.CREATOR);
                ParcelUtil.enforceNoDataAvail(data);
                // Case 22 starts a download without any listener and replies with only the int
                // status.
                int status = downloadFeatureWithoutListener(featureId);
                reply.writeNoException();
                reply.writeInt(status);
                return true;
            }
            case 23: {
                FeatureId featureId = ParcelUtil.readParcelable(data, FeatureId.CREATOR);
                ParcelUtil.enforceNoDataAvail(data);
                QuestionToAnswerService warmupService = getWarmupService(featureId);
                reply.writeNoException();
                ParcelUtil.writeStrongInterface(reply, warmupService);
                return true;
            }
            case 24: {
                FeatureId featureId = ParcelUtil.readParcelable(data, FeatureId.CREATOR);
                ParcelUtil.enforceNoDataAvail(data);
                IInfoExtractionService captionService = getCaptionService(featureId);
                reply.writeNoException();
                ParcelUtil.writeStrongInterface(reply, captionService);
                return true;
            }
            case 25: {
                FeatureId featureId = ParcelUtil.readParcelable(data, FeatureId.CREATOR);
                ParcelUtil.enforceNoDataAvail(data);
                BaymaxService ocrService = getOcrService(featureId);
                reply.writeNoException();
                ParcelUtil.writeStrongInterface(reply, ocrService);
                return true;
            }
            case 26: {
                FeatureId featureId = ParcelUtil.readParcelable(data, FeatureId.CREATOR);
                ParcelUtil.enforceNoDataAvail(data);
                TarsService taskService = getTaskService(featureId);
                reply.writeNoException();
                ParcelUtil.writeStrongInterface(reply, taskService);
                return true;
            }
            case 27: {
                FeatureId featureId = ParcelUtil.readParcelable(data, FeatureId.CREATOR);
                ParcelUtil.enforceNoDataAvail(data);
                RosieRobotService textToImageService = getTextToImageService(featureId);
                reply.writeNoException();
                ParcelUtil.writeStrongInterface(reply, textToImageService);
                return true;
            }
            case 28: {
                FeatureId featureId = ParcelUtil.readParcelable(data, FeatureId.CREATOR);
                ParcelUtil.enforceNoDataAvail(data);
                AstroboyService astroboyService = getAstroboyService(featureId);
                reply.writeNoException();
                ParcelUtil.writeStrongInterface(reply, astroboyService);
                return true;
            }
            case 29: {
                FeatureId featureId = ParcelUtil.readParcelable(data, FeatureId.CREATOR);
                ParcelUtil.enforceNoDataAvail(data);
                OptimusService optimusService = getUtilityService(featureId);
                reply.writeNoException();
                ParcelUtil.writeStrongInterface(reply, optimusService);
                return true;
            }
            case 30: {
                FeatureId featureId = ParcelUtil.readParcelable(data, FeatureId.CREATOR);
                ParcelUtil.enforceNoDataAvail(data);
                ImageDescriptionService embeddingService = getEmbeddingService(featureId);
                reply.writeNoException();
                ParcelUtil.writeStrongInterface(reply, embeddingService);
                return true;
            }
            case 31: {
                FeatureId featureId = ParcelUtil.readParcelable(data, FeatureId.CREATOR);
                ParcelUtil.enforceNoDataAvail(data);
                SonnyService translationService = getTranslationService(featureId);
                reply.writeNoException();
                ParcelUtil.writeStrongInterface(reply, translationService);
                return true;
            }
            case 32: {
                // The two ints arrive in a fixed order, exclusiveFeatureId first and then version,
                // and are passed to getFeatureByVersion in that same order.
                int exclusiveFeatureId = data.readInt();
                int version = data.readInt();
                ParcelUtil.enforceNoDataAvail(data);
                FeatureId featureByVersion = getFeatureByVersion(exclusiveFeatureId, version);
                reply.writeNoException();
                // As in case 14, the FeatureId goes back as a typed parcelable value.
                ParcelUtil.writeTypedObject(reply, featureByVersion);
                return true;
            }
            case 33: {
                FeatureId featureId = ParcelUtil.readParcelable(data, FeatureId.CREATOR);
                IBinder binder = data.readStrongBinder();
                if (binder == null) {
                    listener2 = null;
                } else {
                    IInterface localInterface = binder.queryLocalInterface("com.google.android.apps.aicore.aidl.IDownloadListener2");
                    if (localInterface instanceof DownloadListener2) {
                        listener2 = (DownloadListener2) localInterface;
                    } else {
                        listener2 = new DownloadListener2Proxy(binder);
                    }
                }
                // Case 33 only registers the listener. addDownloadListener2 returns nothing, so
                // writeNoException is the whole reply.
                ParcelUtil.enforceNoDataAvail(data);
                addDownloadListener2(featureId, listener2);
                reply.writeNoException();
                return true;
            }
            case 34: {
                FeatureId featureId = ParcelUtil.readParcelable(data, FeatureId.CREATOR);
                // The TextStatus is read after the FeatureId, so callers of transaction 34 must
                // write the two parcelables in that order.
                TextStatus textStatus = ParcelUtil.readParcelable(data, TextStatus.CREATOR);
                ParcelUtil.enforceNoDataAvail(data);
                ILLMService llmServiceWithConfig = getLlmServiceWithConfig(featureId, textStatus);
                reply.writeNoException();
                ParcelUtil.writeStrongInterface(reply, llmServiceWithConfig);
                return true;
            }
            case 35: {
                FeatureId featureId = ParcelUtil.readParcelable(data, FeatureId.CREATOR);
                ParcelUtil.enforceNoDataAvail(data);
                CortanaService customModelService = getCustomModelService(featureId);
                reply.writeNoException();
                ParcelUtil.writeStrongInterface(reply, customModelService);
                return true;
            }
            case 36: {
                FeatureId featureId = ParcelUtil.readParcelable(data, FeatureId.CREATOR);
                // Case 36 has the same two-parcelable layout as case 34, but passes the pair to
                // getSummarizationServiceWithConfig.
                TextStatus textStatus = ParcelUtil.readParcelable(data, TextStatus.CREATOR);
                ParcelUtil.enforceNoDataAvail(data);
                SummarizationService summarizationServiceWithConfig = getSummarizationServiceWithConfig(featureId, textStatus);
                reply.writeNoException();
                ParcelUtil.writeStrongInterface(reply, summarizationServiceWithConfig);
                return true;
            }
            // An unknown code returns false, which tells the caller of dispatchTransaction that
            // this switch did not handle it.
            default:
                return false;
        }
    }
}
