/*
 * Client side of the core service. Each implemented method writes its arguments into a parcel from
 * obtainParcel and sends a transaction whose code must equal the case number that
 * AICoreServiceStub switches on. It then reads the reply in the same order the stub wrote it and
 * recycles the reply. Methods that return a sub-service get a binder back. They turn it into an
 * interface by using the in-process object when queryLocalInterface finds one, and by wrapping the
 * binder in that interface's proxy class otherwise.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public final class AICoreServiceProxy extends RemoteProxy implements AICoreService {
    /**
     * The descriptor string passed to RemoteProxy is the same one AICoreServiceStub hands to
     * RemoteStub, so both ends name the same interface.
     */
    public AICoreServiceProxy(IBinder remote) {
        super(remote, "com.google.android.apps.aicore.aidl.IAICoreService");
    }

    @Override
    public FeatureId[] getAvailableFeatures() {
        throw null;
    }

    @Override
    public int getVersion() {
        Parcel data = obtainParcel();
        // Code 11 is the stub's getVersion case, which writes a single int after writeNoException;
        // that int is what this method reads back.
        Parcel reply = transact(11, data);
        int version = reply.readInt();
        // The value is read before recycle because a recycled parcel goes back to the pool and
        // must not be read again.
        reply.recycle();
        return version;
    }

    @Override
    public boolean isReady() {
        throw null;
    }

    @Override
    public int getStatus(FeatureId featureId) {
        Parcel _data = obtainParcel();
        // The FeatureId is the only argument, so the stub's case 3 reads exactly one parcelable
        // before it calls getStatus.
        ParcelUtil.writeParcelable(_data, featureId);
        Parcel _reply = transact(3, _data);
        int status = _reply.readInt();
        _reply.recycle();
        return status;
    }

    @Override
    public int downloadFeatureWithoutListener(FeatureId featureId) {
        throw null;
    }

    @Override
    public int getFeatureStatus2(FeatureId featureId) {
        throw null;
    }

    @Override
    public void addDownloadListener2(FeatureId featureId, DownloadListener2 downloadListener2) {
        throw null;
    }

    @Override
    public QuestionToAnswerService getWarmupService(FeatureId featureId) {
        throw null;
    }

    @Override
    public ILLMService getLlmServiceWithConfig(FeatureId featureId, TextStatus textStatus) {
        throw null;
    }

    @Override
    public ILLMService getLlmService(FeatureId featureId) {
        Parcel _data = obtainParcel();
        ParcelUtil.writeParcelable(_data, featureId);
        // Code 5 maps to the stub's getLlmService case, which answers with a strong binder rather
        // than a plain value.
        Parcel _reply = transact(5, _data);
        ILLMService service = null;
        IBinder iBinder = _reply.readStrongBinder();
        // A null binder in the reply means the service returned no LLM service for this feature,
        // and the caller receives null.
        if (iBinder == null) {
            service = null;
        } else {
            // For a binder owned by this process, queryLocalInterface returns the implementing
            // object, so later calls skip marshalling. For a remote binder it returns null, and
            // the else branch wraps the binder in LLMServiceProxy. A local object that does not
            // implement ILLMService is wrapped as well.
            IInterface iface = iBinder.queryLocalInterface("com.google.android.apps.aicore.aidl.ILLMService");
            if (iface instanceof ILLMService) {
                service = (ILLMService) iface;
            } else {
                service = new LLMServiceProxy(iBinder);
            }
        }
        _reply.recycle();
        return service;
    }

    @Override
    public SummarizationService getSummarizationService(FeatureId featureId) {
        SummarizationService summarizationService = null;
        Parcel _data = obtainParcel();
        ParcelUtil.writeParcelable(_data, featureId);
        // The steps match getLlmService, but use code 6 and the summarization descriptor; the
        // result is the local object or a new SummarizationServiceProxy.
        Parcel _reply = transact(6, _data);
        IBinder iBinder = _reply.readStrongBinder();
        if (iBinder == null) {
            summarizationService = null;
        } else {
            IInterface iface = iBinder.queryLocalInterface("com.google.android.apps.aicore.aidl.ISummarizationService");
            if (iface instanceof SummarizationService) {
                summarizationService = (SummarizationService) iface;
            } else {
                summarizationService = new SummarizationServiceProxy(iBinder);
            }
        }
        _reply.recycle();
        return summarizationService;
    }

    @Override
    public PromptService getPromptService(FeatureId featureId) {
        throw null;
    }

    @Override
    public int downloadFeature(FeatureId feature, DownloadListener listener) {
        Parcel data = obtainParcel();
        ParcelUtil.writeParcelable(data, feature);
        // The listener goes across as a binder so the service can call back into this process
        // while the download runs. The stub's case 7 reads the FeatureId first and then this
        // binder, which matches the write order here.
        ParcelUtil.writeStrongInterface(data, listener);
        Parcel reply = transact(7, data);
        // The int read back is the value the stub's downloadFeature implementation returned.
        int version = reply.readInt();
        reply.recycle();
        return version;
    }

    @Override
    public int downloadFeatureWithListener2(FeatureId feature, DownloadListener2 listener) {
        Parcel data = obtainParcel();
        ParcelUtil.writeParcelable(data, feature);
        ParcelUtil.writeStrongInterface(data, listener);
        // Code 12 has the same layout as code 7; only the listener type differs, and the stub
        // rebuilds it as a DownloadListener2.
        Parcel reply = transact(12, data);
        int version = reply.readInt();
        reply.recycle();
        return version;
    }

    @Override
    public IMockService getSystemInfoService() {
        throw null;
    }

    @Override
    public long getModelSize(FeatureId featureId) {
        throw null;
    }

    @Override
    public FeatureId getFeatureByVersion(int exclusiveFeatureId, int version) {
        throw null;
    }

    @Override
    public FeatureId getFeatureAt(int idx) {
        Parcel _data = obtainParcel();
        // The index is sent as a plain int. The stub's case 14 answers with the FeatureId as a
        // parcelable value, not a binder, so it is read back through FeatureId.CREATOR.
        _data.writeInt(idx);
        Parcel _reply = transact(14, _data);
        FeatureId featureId = ParcelUtil.readParcelable(_reply, FeatureId.CREATOR);
        _reply.recycle();
        return featureId;
    }

    @Override
    public ImageDescriptionService getEmbeddingService(FeatureId featureId) {
        throw null;
    }

    public RoboXService getVisionService(FeatureId featureId) {
        throw null;
    }

    @Override
    public OptimusService getUtilityService(FeatureId featureId) {
        throw null;
    }

    @Override
    public CortanaService getCustomModelService(FeatureId featureId) {
        throw null;
    }

    @Override
    public BaymaxService getOcrService(FeatureId featureId) {
        throw null;
    }

    @Override
    public IOcrService getPrepareService(FeatureId featureId) {
        throw null;
    }

    @Override
    public AstroboyService getAstroboyService(FeatureId featureId) {
        throw null;
    }

    @Override
    public RosieRobotService getTextToImageService(FeatureId featureId) {
        throw null;
    }

    @Override
    public TarsService getTaskService(FeatureId featureId) {
        throw null;
    }

    @Override
    public ProofreadService getProofreadService(FeatureId featureId) {
        throw null;
    }

    @Override
    public RewriteService getRewriteService(FeatureId featureId) {
        throw null;
    }

    @Override
    public SmartReplyService getSmartReplyService(FeatureId featureId) {
        Parcel _data = obtainParcel();
        ParcelUtil.writeParcelable(_data, featureId);
        // Code 8 is the stub's smart reply case; the binder handling below mirrors getLlmService,
        // using SmartReplyServiceProxy for remote binders.
        Parcel _reply = transact(8, _data);
        SmartReplyService smartReplyService = null;
        IBinder iBinder = _reply.readStrongBinder();
        if (iBinder == null) {
            smartReplyService = null;
        } else {
            IInterface iface = iBinder.queryLocalInterface("com.google.android.apps.aicore.aidl.ISmartReplyService");
            if (iface instanceof SmartReplyService) {
                smartReplyService = (SmartReplyService) iface;
            } else {
                smartReplyService = new SmartReplyServiceProxy(iBinder);
            }
        }
        _reply.recycle();
        return smartReplyService;
    }

    @Override
    public SuggestedTextService getSuggestedTextService(FeatureId featureId) {
        Parcel _data = obtainParcel();
        ParcelUtil.writeParcelable(_data, featureId);
        // Code 16 is the stub's suggested text case; the same binder resolution applies, using
        // SuggestedTextServiceProxy for remote binders.
        Parcel _reply = transact(16, _data);
        SuggestedTextService suggestedTextService = null;
        IBinder iBinder = _reply.readStrongBinder();
        if (iBinder == null) {
            suggestedTextService = null;
        } else {
            IInterface iface = iBinder.queryLocalInterface("com.google.android.apps.aicore.aidl.ISuggestedTextService");
            if (iface instanceof SuggestedTextService) {
                suggestedTextService = (SuggestedTextService) iface;
            } else {
                suggestedTextService = new SuggestedTextServiceProxy(iBinder);
            }
        }
        _reply.recycle();
        return suggestedTextService;
    }

    @Override
    public SonnyService getTranslationService(FeatureId featureId) {
        throw null;
    }

    @Override
    public EntityExtractionService getEntityExtractionService(FeatureId featureId) {
        throw null;
    }

    public AudioService getAudioService(FeatureId featureId) {
        throw null;
    }

    @Override
    public IInfoExtractionService getCaptionService(FeatureId featureId) {
        throw null;
    }

    @Override
    public IMagicRewriteService getTokenizerService(FeatureId featureId) {
        throw null;
    }

    @Override
    public SummarizationService getSummarizationServiceWithConfig(FeatureId featureId, TextStatus textStatus) {
        throw null;
    }
}
