package unnamed;

import com.google.android.apps.aicore.ulm.LargeLanguageModelWrapper;

/** Loads a model wrapper from model options and the model's base path (the QNN factory's form). */
public interface LlmFactory {
    Class getWrapperClass();

    LargeLanguageModelWrapper loadModel(ModelOptions modelOptions, String basePath);
}
