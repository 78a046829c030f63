/*
 * Loads an Edge TPU language model through native code and wraps the returned handle in a
 * LargeLanguageModelWrapper. Both load methods pick the executor spec the same way and report
 * onModelLoaded to the listener before the native load. If the load or the wrapping throws, they
 * report onModelUnloaded and rethrow. One method loads from a root directory path; the other
 * passes a map of labelled descriptors as a key array and an int array.
 */
package com.google.android.apps.aicore.ulm;


import java.util.Map;

import unnamed.EdgeTpuFactoryInit;
import unnamed.ExecutorSpec;
import unnamed.ModelLifecycleListener;
import unnamed.ModelSpec;
import unnamed.SwitchFunction;
import unnamed.SwitchToIntFunction;
import unnamed.WrapperProvider;

/**
 * Large language model loader backed by Edge TPU.
 */
public class LargeLanguageModelFactoryEdgeTpu implements WrapperProvider {
    /**
     * Receives onModelLoaded before each native load and onModelUnloaded when that load fails. The
     * same listener is handed to every returned wrapper.
     */
    private final ModelLifecycleListener listener;

    public LargeLanguageModelFactoryEdgeTpu(ModelLifecycleListener listener) {
        this.listener = listener;
    }

    /**
     * @return the class of the wrapper that is supported by this wrapper provider.
     */
    @Override
    public final Class getWrapperClass() {
        return LargeLanguageModelWrapper.class;
    }

    /**
     * Loads a model wrapper based on a model spec proto and model root directory path.
     * @param modelSpec               The model spec.
     * @param absoluteRootFilePath    File system path to the model root directory.
     */
    @Override
    public final LargeLanguageModelWrapper loadWrapper(
            ModelSpec modelSpec, String absoluteRootFilePath
    ) {
        // Reading the singleton makes sure its class is initialized.
        EdgeTpuFactoryInit marker = EdgeTpuFactoryInit.INSTANCE;

        ExecutorSpec executorSpec;
        // The alternate executor is used when bit 512 of presenceBits is set, and the main
        // executor otherwise. A null spec in either case falls back to the default instance, so
        // executorSpec is never null below.
        if ((modelSpec.presenceBits & 512) != 0) {
            executorSpec = modelSpec.alternateExecutor;
            if (executorSpec == null) {
                executorSpec = ExecutorSpec.DEFAULT_INSTANCE;
            }
        } else {
            executorSpec = modelSpec.executor;
            if (executorSpec == null) {
                executorSpec = ExecutorSpec.DEFAULT_INSTANCE;
            }
        }
        // Only the executor file name reaches native code; the rest of the spec is not passed.
        String executorPath = executorSpec.fileName;

        // Reported before the native load, so the listener sees every attempt; the catch below
        // reports the matching unload when the attempt fails.
        listener.onModelLoaded(modelSpec);
        try {
            return new LargeLanguageModelWrapper(
                    nativeLoadEdgeTpuExecutorFromPath(
                            absoluteRootFilePath, executorPath),
                    listener);
        } catch (Exception e) {
            listener.onModelUnloaded(modelSpec);
            // The rethrow needs no throws clause because nothing in the try declares a checked
            // exception.
            throw e;
        }
    }

    @Override
    public final LargeLanguageModelWrapper loadWrapperWithOptions(
            ModelSpec modelSpec, Map fileDescriptors
    ) {
        // Reading the singleton makes sure its class is initialized.
        EdgeTpuFactoryInit marker = EdgeTpuFactoryInit.INSTANCE;

        ExecutorSpec executorSpec;
        // Same executor choice as in loadWrapper.
        if ((modelSpec.presenceBits & 512) != 0) {
            executorSpec = modelSpec.alternateExecutor;
            if (executorSpec == null) {
                executorSpec = ExecutorSpec.DEFAULT_INSTANCE;
            }
        } else {
            executorSpec = modelSpec.executor;
            if (executorSpec == null) {
                executorSpec = ExecutorSpec.DEFAULT_INSTANCE;
            }
        }
        String executorPath = executorSpec.fileName;

        listener.onModelLoaded(modelSpec);
        try {
            // The map's keys become the label array. Its values, turned into ints by the two
            // mapping functions, become the descriptor array. executorPath is passed as the file
            // name.
            return new LargeLanguageModelWrapper(
                    nativeLoadEdgeTpuExecutorFromFileDescriptorMap(
                            (String[]) fileDescriptors.keySet().toArray(new String[0]),
                            fileDescriptors.values().stream()
                                    .map(new SwitchFunction(5))
                                    .mapToInt(new SwitchToIntFunction(2))
                                    .toArray(),
                            executorPath),
                    listener);
        } catch (Exception e) {
            listener.onModelUnloaded(modelSpec);
            throw e;
        }
    }

    private static native long nativeLoadEdgeTpuExecutorFromPath(
            String absoluteRootFilePath,
            String executorFileName);

    private static native long nativeLoadEdgeTpuExecutorFromFileDescriptorMap(
            String[] labels,
            int[] fileDescriptors,
            String executorFileName);
}
