// Stand-in for the bundled futures library.
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;

/**
 * Static helpers under short names; each calls the one named in its comment. The UTF-8 steps
 * report a malformed sequence as IllegalArgumentException.
 */
public class fpq {
    public fpq(char[] first, byte[] second, byte[] third, byte[] fourth) {
    }

    /** isNullOrEmpty */
    public static boolean cW(String text) {
        return TextUtil.isNullOrEmpty(text);
    }

    /** checkState */
    public static void cN(boolean condition) {
        Checks.checkState(condition);
    }

    /** checkState */
    public static void cO(boolean condition, Object message) {
        Checks.checkState(condition, message);
    }

    /** checkArgument */
    public static void cE(boolean condition, Object message) {
        Checks.checkArgument(condition, message);
    }

    /** checkArgument */
    public static void cQ(boolean condition, String template, Object... args) {
        Checks.checkArgument(condition, template, args);
    }

    /** equal */
    public static boolean cc(Object first, Object second) {
        return Helpers.equal(first, second);
    }

    /** equal */
    public static boolean cg(Object first, Object second) {
        return Helpers.equal(first, second);
    }

    /** addAll of an iterable */
    public static boolean x(Collection collection, Iterable elements) {
        boolean changed = false;
        for (Object element : elements) {
            changed |= collection.add(element);
        }
        return changed;
    }

    /** a list of the elements, in order */
    public static List p(Iterable elements) {
        ArrayList list = new ArrayList();
        x(list, elements);
        return list;
    }

    /** a set of the elements, keeping first-seen order */
    public static Set t(Iterable elements) {
        LinkedHashSet set = new LinkedHashSet();
        x(set, elements);
        return set;
    }

    /** transform */
    public static FutureWrapper de(ListenableFuture input, Transform function, Executor executor) {
        return FutureChain.transform(input, function, executor);
    }

    /** transformAsync */
    public static FutureWrapper df(ListenableFuture input, AsyncFunction function, Executor executor) {
        return FutureChain.transformAsync(input, function, executor);
    }

    /** memoize: the first a() asks the supplier, every later one returns that value */
    public static djt cB(djt supplier) {
        return new djt() {
            private boolean done;
            private Object value;

            @Override
            public synchronized Object a() {
                if (!done) {
                    value = supplier.a();
                    done = true;
                }
                return value;
            }
        };
    }

    /** catching */
    public static FutureWrapper db(ListenableFuture input, Class exceptionType, Transform fallback, Executor executor) {
        return FutureChain.catching(input, exceptionType, fallback, executor);
    }

    // The UTF-8 steps of the string reader: each checks its bytes and writes the decoded chars.

    public static boolean bx(byte b) {
        return b >= 0;
    }

    /** The lead byte of a two-byte sequence. */
    public static boolean bz(byte b) {
        return b < (byte) 0xE0;
    }

    /** The lead byte of a three-byte sequence. */
    public static boolean by(byte b) {
        return b < (byte) 0xF0;
    }

    public static void bu(byte b, char[] chars, int index) {
        chars[index] = (char) b;
    }

    public static void bw(byte b1, byte b2, char[] chars, int index) {
        if (b1 < (byte) 0xC2 || isNotTrailing(b2)) {
            throw new IllegalArgumentException("Invalid UTF-8");
        }
        chars[index] = (char) (((b1 & 0x1F) << 6) | (b2 & 0x3F));
    }

    public static void bv(byte b1, byte b2, byte b3, char[] chars, int index) {
        if (isNotTrailing(b2)
                || (b1 == (byte) 0xE0 && b2 < (byte) 0xA0)
                || (b1 == (byte) 0xED && b2 >= (byte) 0xA0)
                || isNotTrailing(b3)) {
            throw new IllegalArgumentException("Invalid UTF-8");
        }
        chars[index] = (char) (((b1 & 0x0F) << 12) | ((b2 & 0x3F) << 6) | (b3 & 0x3F));
    }

    public static void bt(byte b1, byte b2, byte b3, byte b4, char[] chars, int index) {
        // The second test rejects code points above U+10FFFF and overlong four-byte forms.
        if (isNotTrailing(b2) || (((b1 << 28) + (b2 - (byte) 0x90)) >> 30) != 0
                || isNotTrailing(b3) || isNotTrailing(b4)) {
            throw new IllegalArgumentException("Invalid UTF-8");
        }
        int codePoint = ((b1 & 0x07) << 18) | ((b2 & 0x3F) << 12) | ((b3 & 0x3F) << 6) | (b4 & 0x3F);
        chars[index] = Character.highSurrogate(codePoint);
        chars[index + 1] = Character.lowSurrogate(codePoint);
    }

    private static boolean isNotTrailing(byte b) {
        return b > (byte) 0xBF;
    }
}
