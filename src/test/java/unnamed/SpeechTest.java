/*
 * Sets up two audio features and sends three requests through transaction 2 of IRosieRobotService,
 * all to one result callback. Feature 10206 is built plainly. Feature 10207 gets a copied runtime
 * config whose audio mode is changed and a template with the experimental marker. The first
 * request carries PCM bytes inline, the second streams a recorded file, and the third sends that
 * file through the sending feature. Around the streaming call, a reflective count of the engine's
 * loaded session managers checks that the streaming call leaves none behind.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.os.IBinder;
import android.os.ParcelFileDescriptor;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/**
 * An audio feature transcribes recorded audio with the model, and streams live audio through
 * the speech recognizer.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@LazyApplication(LazyLoad.ON)
public class SpeechTest {
    /**
     * Holds the PCM file for this test; JUnit deletes the folder once the test ends.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void audioIsTranscribedByTheModelOrStreamedToTheRecognizer() throws Exception {
        // A second feature sends the recorded audio itself, under a template with the experimental
        // marker.
        EngineConfig sendsAudio = FeatureCatalogue.prompted(
                FeatureCatalogue.feature(10207, "audio_sender", FeatureType.AUDIO, FeatureVariant.STANDARD, 1),
                "[AICORE_ROSIE_ROBOT_EXPERIMENTAL_PROMPT]Transcribe%1$s%2$s: <soa>");
        GeneratedBuilder audioConfig = AudioConfig.DEFAULT_INSTANCE.newBuilder();
        ((AudioConfig) audioConfig.instance).mode = AudioMode.SEND_AUDIO - 1;
        // Each config level is copied to a builder, its instance field is set, and it is rebuilt,
        // from AudioConfig up through RuntimeConfig to EngineConfig. Without this, the sender
        // would keep the template's default audio mode.
        GeneratedBuilder runtime = sendsAudio.runtimeConfig.toBuilder();
        ((RuntimeConfig) runtime.instance).audioConfig = (AudioConfig) audioConfig.build();
        GeneratedBuilder sender = sendsAudio.toBuilder();
        ((EngineConfig) sender.instance).runtimeConfig = (RuntimeConfig) runtime.build();
        // The plain feature 10206 and the rebuilt sender 10207 are made ready together, so one
        // service answers for both ids.
        AICoreService service = FeatureCatalogue.ready(
                FeatureCatalogue.feature(10206, "transcriber", FeatureType.AUDIO, FeatureVariant.STANDARD, 1),
                (EngineConfig) sender.build());
        RosieRobotService speech = service.getTextToImageService(FeatureCatalogue.id(service, 10206));
        LinkedBlockingQueue<Object> answers = new LinkedBlockingQueue<>();
        IBinder callback = FeatureCatalogue.callback("com.google.android.apps.aicore.aidl.IRosieRobotResultCallback", StreamingResult.CREATOR, answers);
        // The buffer holds 3200 bytes, and only every second byte is set, to i % 64. For example,
        // pcm[3] = 2 and pcm[65] = 0. The length 3200 is what shows up in the first expected
        // transcript.
        byte[] pcm = new byte[3200];
        for (int i = 0; i < pcm.length; i += 2) {
            pcm[i + 1] = (byte) (i % 64);
        }

        // This request has no file, no streaming, and inline PCM, going from "en" to "de". The
        // expected text names German and reports 3200 bytes.
        FeatureCatalogue.call(speech, "com.google.android.apps.aicore.aidl.IRosieRobotService", 2, new AudioRequest(null, false, "en", "de", null, pcm), callback);
        StreamingResult transcript = (StreamingResult) FeatureCatalogue.next(answers);
        assertEquals("Transcribe the following audio to German: <audio>[audio 3200 bytes] ", ((Extra) transcript.results.get(0)).text);

        // The file holds a 4-byte length, the 3200 PCM bytes, and a 4-byte zero, for 3208 bytes in
        // all. That total is the count in the last expectation.
        File audio = folder.newFile("speech.pcm");
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(audio))) {
            out.writeInt(pcm.length);
            out.write(pcm);
            out.writeInt(0);
        }
        // The descriptor goes both inside the request and as an extra argument to call, alongside
        // the callback.
        ParcelFileDescriptor recorded = ParcelFileDescriptor.open(audio, ParcelFileDescriptor.MODE_READ_ONLY);
        // This is the count before streaming, compared after the answer to show that the session
        // manager was released.
        long managers = sessionManagers();
        // Streaming is set to true with the target "mul"; the answer expected from this path is a
        // fixed text, not a transcript.
        FeatureCatalogue.call(speech, "com.google.android.apps.aicore.aidl.IRosieRobotService", 2,
                new AudioRequest(recorded, true, "en", "mul", null, null), callback, recorded);
        StreamingResult streamed = (StreamingResult) FeatureCatalogue.next(answers);
        assertEquals("Streaming mode result.", ((Extra) streamed.results.get(0)).text);
        // The recognizer's session manager is released with its session.
        assertEquals(managers, sessionManagers());

        // Without a context path the marker is dropped from the prompt.
        RosieRobotService sending = service.getTextToImageService(FeatureCatalogue.id(service, 10207));
        ParcelFileDescriptor sent = ParcelFileDescriptor.open(audio, ParcelFileDescriptor.MODE_READ_ONLY);
        FeatureCatalogue.call(sending, "com.google.android.apps.aicore.aidl.IRosieRobotService", 2,
                new AudioRequest(sent, false, "en", "de", null, null), callback, sent);
        StreamingResult sentTranscript = (StreamingResult) FeatureCatalogue.next(answers);
        // The template "Transcribe%1$s%2$s: <soa>" becomes "Transcribe from English to German:
        // <soa>" without the marker. It is followed by the whole file's size, 3208, including both
        // ints.
        assertEquals("Transcribe from English to German: <soa>[audio 3208 bytes] ", ((Extra) sentTranscript.results.get(0)).text);
    }

    /** The session managers that the engine holds loaded. */
    private static long sessionManagers() throws Exception {
        // Reads the engine's private static handles map and counts the values whose class is
        // simply named SessionManager.
        Field handles = StandInEngine.class.getDeclaredField("handles");
        handles.setAccessible(true);
        return ((Map<?, ?>) handles.get(null)).values().stream()
                .filter(value -> value.getClass().getSimpleName().equals("SessionManager")).count();
    }
}
