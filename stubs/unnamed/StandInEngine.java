// Stand-in for the device's native inference engine: the JNI entry points of the stand-in library
// (stubs/native/ulm.c) hand every call of the ulm wrappers here. It keeps the handles of loaded
// models, session managers and sessions, reads each request with the program's own messages and
// answers from it: the reply is the prompt text (an image or audio stands as its size; a batch
// request gets one reply per input), given out word by word (through the streaming consumer, or to
// the controller as progress), its score is the share of distinct words, and a token is a run of
// non-blank characters.
package unnamed;

import com.google.android.apps.aicore.ulm.StatefulSessionWrapper;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public final class StandInEngine {
    private static final Map<Long, Object> handles = new ConcurrentHashMap<>();
    private static final AtomicLong lastHandle = new AtomicLong();

    /** A loaded model: the files it was loaded from. */
    private static final class Model {
        final String[] files;
        final String executor;

        Model(String[] files, String executor) {
            this.files = files;
            this.executor = executor;
        }
    }

    private static final class SessionManager {
        final Model model;

        SessionManager(Model model) {
            this.model = model;
        }
    }

    private static final class Session {
        final Model model;
        final ComplexEventMessage config;

        Session(Model model, ComplexEventMessage config) {
            this.model = model;
            this.config = config;
        }
    }

    private StandInEngine() {
    }

    private static long add(Object value) {
        long handle = lastHandle.incrementAndGet();
        handles.put(handle, value);
        return handle;
    }

    private static <T> T get(long handle, Class<T> type) {
        Object value = handles.get(handle);
        if (!type.isInstance(value)) {
            throw new IllegalStateException(type.getSimpleName() + " " + handle + " is not loaded");
        }
        return type.cast(value);
    }

    static long loadFromPath(String root, String executor) {
        File file = new File(executor);
        if (!file.isAbsolute()) {
            file = new File(root, executor);
        }
        if (!file.isFile()) {
            throw new IllegalArgumentException("No model executor at " + file);
        }
        return add(new Model(new String[] {file.getPath()}, executor));
    }

    static long loadFromFileDescriptors(String[] labels, int[] fds, String executor) {
        for (int fd : fds) {
            if (!new File("/proc/self/fd/" + fd).exists()) {
                throw new IllegalArgumentException("File descriptor " + fd + " is not open");
            }
        }
        return add(new Model(labels, executor));
    }

    static long createSessionManager(long model, byte[] config) {
        return add(new SessionManager(get(model, Model.class)));
    }

    static long createSession(long model, byte[] config) throws InvalidProtoException {
        Model loaded = get(model, Model.class);
        return add(new Session(loaded, ProtoMessage.parseFrom(ComplexEventMessage.defaultInstance, config)));
    }

    static void updateResource(long model, byte[] request) {
        get(model, Model.class);
    }

    /** Unloads a model, session manager or session; 0 (a closed wrapper) is no handle. */
    static void unload(long handle) {
        handles.remove(handle);
    }

    static byte[] tokenInfo(long model, byte[] request) throws InvalidProtoException {
        get(model, Model.class);
        CountMessage count = CountMessage.defaultInstance.newMutableInstance();
        count.count = words(String.join(" ", prompts(request))).length;
        return count.toByteArray();
    }

    static byte[] generate(long session, byte[] request, Object controller) throws Exception {
        return answer(session, request, controller);
    }

    static byte[] stream(long session, byte[] request, Object consumer) throws Exception {
        return answer(session, request, consumer);
    }

    /** Answers each prompt of the request (one per batch input) in turn. */
    private static byte[] answer(long session, byte[] request, Object callback) throws Exception {
        get(session, Session.class);
        ScaledEntriesMessage response = ScaledEntriesMessage.defaultInstance.newMutableInstance();
        response.entries = ProtoMessage.mutableCopy(response.entries);
        for (String prompt : prompts(request)) {
            response.entries.add(reply(prompt, callback));
        }
        return response.toByteArray();
    }

    /**
     * Gives out the reply word by word. After each word the controller hears the progress, or the
     * streaming consumer gets the word; any answer but 0 stops the reply where it stands.
     */
    private static Score reply(String prompt, Object callback) throws Exception {
        String[] pieces = prompt.split("(?<=\\s)(?=\\S)");
        StringBuilder reply = new StringBuilder();
        for (int i = 0; i < pieces.length && !pieces[i].isEmpty(); i++) {
            reply.append(pieces[i]);
            float progress = (i + 1) / (float) pieces.length;
            int answer = callback instanceof StatefulSessionWrapper.ControllingStreamingConsumer
                    ? ((StatefulSessionWrapper.ControllingStreamingConsumer) callback).accept(pieces[i], progress)
                    : callback == null ? 0 : ((StatefulSessionWrapper.Controller) callback).process(progress);
            if (answer != 0) {
                break;
            }
        }
        String[] words = words(reply.toString());
        Score score = Score.DEFAULT_INSTANCE.newMutableInstance();
        score.name = reply.toString();
        score.value = words.length == 0 ? 0 : new HashSet<>(Arrays.asList(words)).size() / (double) words.length;
        return score;
    }

    /**
     * The prompt of each batch input of a request, or its one prompt: its parts, or its name when
     * it has none.
     */
    private static List<String> prompts(byte[] request) throws InvalidProtoException {
        RecordMessage message = ProtoMessage.parseFrom(RecordMessage.defaultInstance, request);
        List<String> prompts = new ArrayList<>();
        for (Object batch : message.items) {
            prompts.add(text(((ItemListMessage) batch).items));
        }
        if (prompts.isEmpty()) {
            String text = text(message.tags);
            prompts.add(text.isEmpty() ? message.name : text);
        }
        return prompts;
    }

    /** The text parts in order; an image part as its size where the frame gives it, audio as its length. */
    private static String text(List<?> parts) {
        StringBuilder text = new StringBuilder();
        for (Object part : parts) {
            Container container = (Container) part;
            if (container.kind == 1) {
                text.append((String) container.value);
            } else if (container.kind == 2) {
                Frame frame = (Frame) container.value;
                text.append(frame.right == 0 ? "[image] " : "[image " + frame.right + "x" + frame.bottom + "] ");
            } else if (container.kind == 4) {
                text.append("[audio ").append(((Envelope) container.value).data.size()).append(" bytes] ");
            }
        }
        return text.toString();
    }

    private static String[] words(String text) {
        String trimmed = text.trim();
        return trimmed.isEmpty() ? new String[0] : trimmed.split("\\s+");
    }
}
