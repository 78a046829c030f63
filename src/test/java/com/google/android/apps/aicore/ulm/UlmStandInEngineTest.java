/*
 * Loads a model with LargeLanguageModelFactoryEdgeTpu from a temporary folder, then checks what
 * the native-backed wrappers return. A session's whole reply and its streamed reply both repeat
 * the prompt text unchanged. A closed model refuses a new session with status code 20. The engine
 * counts the tokens of a text as its whitespace-separated words. Each test loads its own model
 * through load(), so no test depends on another's state.
 */
package com.google.android.apps.aicore.ulm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.google.android.apps.aicore.base.InferenceException;
import java.io.File;
import java.util.Optional;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import unnamed.ByteStringHolder;
import unnamed.CompletionState;
import unnamed.ComplexEventMessage;
import unnamed.Container;
import unnamed.EngineConfig;
import unnamed.ExecutorSpec;
import unnamed.FdMap;
import unnamed.FeatureType;
import unnamed.GeneratedBuilder;
import unnamed.LlmInferenceEngine2;
import unnamed.ModelLifecycleListener;
import unnamed.ModelSpec;
import unnamed.RecordMessage;
import unnamed.Score;

/** The ulm wrappers on the stand-in native library (target/native/libulm.so). */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = android.app.Application.class)
public class UlmStandInEngineTest {
    /**
     * JUnit gives each test a fresh folder and deletes it afterwards, so models loaded by
     * different tests never share files.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private LargeLanguageModelWrapper load() throws Exception {
        File root = folder.newFolder();
        // exec.pb is created empty under root; it is the file name that the executor spec below
        // carries.
        new File(root, "exec.pb").createNewFile();
        GeneratedBuilder executor = ExecutorSpec.DEFAULT_INSTANCE.newBuilder();
        executor.copyOnWrite();
        ((ExecutorSpec) executor.instance).fileName = "exec.pb";
        GeneratedBuilder spec = ModelSpec.DEFAULT_INSTANCE.newBuilder();
        spec.copyOnWrite();
        ((ModelSpec) spec.instance).executor = executor.build();
        // The listener ignores load, unload and reset events, since the tests use only the wrapper
        // that loadWrapper returns.
        return new LargeLanguageModelFactoryEdgeTpu(new ModelLifecycleListener() {
            @Override public void onModelLoaded(ModelSpec config) {}
            @Override public void onModelUnloaded(ModelSpec config) {}
            @Override public void onReset() {}
        }).loadWrapper(spec.build(), root.getPath());
    }

    /**
     * A text-input session config with every optional part empty and every string blank; the same
     * config serves all three tests.
     */
    private static ComplexEventMessage config() {
        return LargeLanguageModelWrapper.createConfig(123L, 1440L, 0L, true, "", "", Optional.empty(),
                Optional.empty(), Optional.empty(), Optional.empty(), Optional.empty(),
                FeatureType.TEXT_INPUT, 0, "");
    }

    /**
     * A request with a single part of kind 1 whose value is the given text.
     */
    private static RecordMessage prompt(String text) {
        GeneratedBuilder part = Container.DEFAULT_INSTANCE.newBuilder();
        part.copyOnWrite();
        ((Container) part.instance).kind = 1;
        ((Container) part.instance).value = text;
        ByteStringHolder request = RecordMessage.defaultInstance.newBuilder();
        request.addPart(part.build());
        return request.build();
    }

    @Test
    public void sessionAnswersFromThePrompt() throws Exception {
        StatefulSessionWrapper session = load().createSession(config(), FdMap.of());
        // The first entry of the reply carries the answer in its name field, and for "the cat saw
        // the dog" it is exactly that text.
        Score reply = (Score) session.generateResponse(prompt("the cat saw the dog"), new CompletionState()).entries.get(0);
        assertEquals("the cat saw the dog", reply.name);

        StringBuilder streamed = new StringBuilder();
        // Each streamed piece is appended in arrival order, so the pieces only pass if joined they
        // give "one two three".
        session.streamResponse(prompt("one two three"), streamed::append, new CompletionState());
        assertEquals("one two three", streamed.toString());
    }

    @Test
    public void closedModelFailsWithCode20() throws Exception {
        LargeLanguageModelWrapper model = load();
        // close() must come before createSession; the wrapper then reports the failure as an
        // InferenceException with statusCode 20.
        model.close();
        InferenceException e = assertThrows(InferenceException.class, () -> model.createSession(config(), FdMap.of()));
        assertEquals(20, e.statusCode);
    }

    @Test
    public void engineCountsTheTokensOfAText() throws Exception {
        // "  four  tokens in here " has extra spaces at both ends and between words, yet gives
        // Optional.of(4): one count per word.
        LlmInferenceEngine2 engine = new LlmInferenceEngine2(EngineConfig.DEFAULT_INSTANCE, load(), null);
        assertEquals(Optional.of(4), engine.lookupOptional("  four  tokens in here "));
    }
}
