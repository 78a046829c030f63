/*
 * Loads a language model through a native QNN executor. It picks the model path from the options,
 * finds the QnnSystem and QnnHtp native libraries through this class's loader, and points
 * ADSP_LIBRARY_PATH at the directories that hold the HTP skel and stub libraries. Next it
 * initializes the backend, calls the native loader and wraps the returned handle with that same
 * backend. A missing library or an empty skel/stub path throws AssertionError before any native
 * call.
 */
package com.google.android.apps.aicore.ulm;

import android.system.ErrnoException;
import android.system.Os;

import dalvik.system.BaseDexClassLoader;

import java.util.stream.Collectors;
import java.util.stream.Stream;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import unnamed.LlmFactory;
import unnamed.QnnBackend;
import unnamed.SkelStubFilter;
import unnamed.ModelDefaults;
import unnamed.ModelOptions;
import unnamed.ModelPath;

public class LargeLanguageModelFactoryQnn implements LlmFactory {
    public static final int DEFAULT_FLAGS = 0;
    private final QnnBackend qnnBackend;

    public LargeLanguageModelFactoryQnn(QnnBackend qnnBackend) {
        this.qnnBackend = qnnBackend;
    }

    @Override // unnamed.LlmFactory
    public final Class getWrapperClass() {
        return LargeLanguageModelWrapper.class;
    }

    @Override // unnamed.LlmFactory
    public final LargeLanguageModelWrapper loadModel(ModelOptions modelOptions, String basePath) {
        ModelDefaults modelDefaults = ModelDefaults.INSTANCE;
        ModelPath modelPath;
        // Use the override model path when its presence bit is set, else the regular one.
        if ((modelOptions.bitField & 0x200) != 0) {
            modelPath = modelOptions.overrideModelPath;
            // A null path message falls back to the default instance, so reading its path below
            // never dereferences null.
            if (modelPath == null) {
                modelPath = ModelPath.DEFAULT_INSTANCE;
            }
        } else {
            modelPath = modelOptions.modelPath;
            if (modelPath == null) {
                modelPath = ModelPath.DEFAULT_INSTANCE;
            }
        }
        String path = modelPath.path;
        String qnnSystemPath = findLibraryPath("QnnSystem");
        String qnnHtpPath = findLibraryPath("QnnHtp");
        if (qnnSystemPath == null) {
            throw new AssertionError("Failed to locate QnnSystem");
        }
        if (qnnHtpPath == null) {
            throw new AssertionError("Failed to locate QnnHtp");
        }
        // The environment variable is set and the backend initialized before the native executor
        // is created.
        setAdspLibraryPath();
        this.qnnBackend.initialize();
        // The returned long is a native handle owned from here on by the wrapper, which also
        // receives the shared backend.
        long nativeLoadQnnExecutorFromPath = nativeLoadQnnExecutorFromPath(basePath, path, qnnSystemPath, qnnHtpPath);
        QnnBackend qnnBackend = this.qnnBackend;
        return new LargeLanguageModelWrapper(nativeLoadQnnExecutorFromPath, qnnBackend);
    }

    private static void setAdspLibraryPath() {
        // A library that is not found contributes null. The distinct step collapses directories
        // that are shared, so six libraries in one directory give a single entry, and the
        // survivors are joined with semicolons.
        String joinedPath = Stream.of(findLibraryDirectory("QnnHtpV73Skel"), findLibraryDirectory("QnnHtpV73Stub"), findLibraryDirectory("QnnHtpV75Skel"), findLibraryDirectory("QnnHtpV75Stub"), findLibraryDirectory("QnnHtpV79Skel"), findLibraryDirectory("QnnHtpV79Stub")).filter(new SkelStubFilter(4)).distinct().collect(Collectors.joining(";"));
        // An empty string means no directory survived the filter, which is treated as fatal.
        if (joinedPath == null || joinedPath.isEmpty()) {
            throw new AssertionError("Failed to load QNN HTP skel/stub files.");
        }
        try {
            // Passing true overwrites any value already present in the process environment.
            Os.setenv("ADSP_LIBRARY_PATH", joinedPath, true);
        } catch (ErrnoException e) {
            throw new AssertionError("Unable to set environment variable: ", e);
        }
    }

    private static String findLibraryDirectory(String libraryName) {
        String findLibraryPath = findLibraryPath(libraryName);
        if (findLibraryPath == null) {
            return null;
        }
        // Turns a full library path into its containing directory, for example /x/lib/libA.so
        // becomes /x/lib.
        return new File(findLibraryPath).getParent();
    }

    private static String findLibraryPath(String libraryName) {
        ClassLoader classLoader = LargeLanguageModelFactoryQnn.class.getClassLoader();
        // A null loader leaves nothing to search, so the library is reported as missing.
        if (classLoader == null) {
            return null;
        }
        if (classLoader instanceof BaseDexClassLoader) {
            return ((BaseDexClassLoader) classLoader).findLibrary(libraryName);
        }
        try {
            // Other loaders are queried through the protected ClassLoader.findLibrary by
            // reflection, and any failure is reported as not found.
            Method declaredMethod = ClassLoader.class.getDeclaredMethod("findLibrary", String.class);
            declaredMethod.setAccessible(true);
            return (String) declaredMethod.invoke(classLoader, libraryName);
        } catch (IllegalAccessException | InvocationTargetException | NoSuchMethodException e) {
            e.getMessage();
            return null;
        }
    }

    private static native long nativeLoadQnnExecutorFromPath(String basePath, String modelPath, String qnnSystemLibrary, String qnnHtpLibrary);
}
