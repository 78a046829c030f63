// Stand-in for the on-device speech recognizer (Soda), which is a native library on the device.
// It takes the audio the speech session writes to it and, at the end of the audio, tells its
// listener a transcript worked out from that audio: how long it is and how loud (the audio is read
// as 16-bit PCM), then that it has stopped.
package com.google.android.libraries.assistant.soda;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.locks.ReentrantLock;

import unnamed.FeatureLog;
import unnamed.LogTag;
import unnamed.SodaResult;
import unnamed.StopType;

public final class Soda {
    public static final LogTag a_2 = LogTag.forName("Soda");
    public static final Log logger = new Log();
    private static final AtomicLong lastHandle = new AtomicLong();

    /** Hears what the recognizer makes of the audio, and when it has stopped. */
    public interface Listener {
        void onResult(String transcript);

        void onStopped();
    }

    public static final class Log {
        public FeatureLog newEntry() {
            return a_2.atInfo();
        }
    }

    /** Whether a capture is running. */
    public final AtomicBoolean b = new AtomicBoolean();
    public final ReentrantLock c = new ReentrantLock();
    /** The recognizer's handle; 0 until c() has set it up. */
    public long d;
    /** Whether the capture runs in the alternate mode. */
    public boolean e;
    /** Bytes of audio taken in this capture. */
    public long f;
    /** Bytes per audio frame. */
    public int g;
    /** Chunks of audio taken in this capture. */
    public int h;
    /** The loudest sample of this capture. */
    public int i;
    private final Listener listener;
    private double sumOfSquares;
    private long samples;

    public Soda(Context context, Listener listener) {
        this.listener = listener;
    }

    /** Sets the recognizer up; the config is taken as it comes. */
    public SodaResult c(Object config) {
        c.lock();
        try {
            if (d == 0) {
                d = lastHandle.incrementAndGet();
            }
            return new SodaResult(0, "handle " + d);
        } finally {
            c.unlock();
        }
    }

    /** Starts a capture afresh. */
    public void j() {
        sumOfSquares = 0;
        samples = 0;
    }

    /** Answers a serialized status: code 0 once set up, else 9 (failed precondition). */
    public byte[] nativeStartCapture(long handle, byte[] settings) {
        if (handle == 0 || handle != d) {
            return status(9, "SODA is not initialized");
        }
        return new byte[0];
    }

    /** Takes the next length bytes of audio; a length of 0 ends the audio. */
    public void e(ByteBuffer audio, int length) {
        if (!b.get()) {
            return;
        }
        if (length == 0) {
            long frames = g == 0 ? f : f / g;
            double rms = samples == 0 ? 0 : Math.sqrt(sumOfSquares / samples);
            listener.onResult(String.format("%d frames of audio in %d chunks, rms level %.1f, peak %d", frames, h, rms, i));
            h();
            return;
        }
        ByteBuffer pcm = audio.duplicate().order(ByteOrder.LITTLE_ENDIAN);
        pcm.flip();
        for (int n = 0; n + 1 < length && pcm.remaining() >= 2; n += 2) {
            int sample = pcm.getShort();
            sumOfSquares += (double) sample * sample;
            samples++;
            i = Math.max(i, Math.abs(sample));
        }
        f += length;
        h++;
    }

    /** Stops the capture, if one runs. */
    public void h() {
        if (b.getAndSet(false)) {
            listener.onStopped();
        }
    }

    /** Stops the capture and lets the recognizer go. */
    public void stop(StopType type) {
        h();
        c.lock();
        try {
            d = 0;
        } finally {
            c.unlock();
        }
    }

    private static byte[] status(int code, String message) {
        byte[] text = message.getBytes(StandardCharsets.UTF_8);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(1 << 3);
        out.write(code);
        out.write(2 << 3 | 2);
        out.write(text.length);
        out.write(text, 0, text.length);
        return out.toByteArray();
    }
}
