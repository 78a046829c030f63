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

    /** catching */
    public static FutureWrapper db(ListenableFuture input, Class exceptionType, Transform fallback, Executor executor) {
        return FutureChain.catching(input, exceptionType, fallback, executor);
    }

    /** isOneByte */
    public static boolean bx(byte b) {
        return MddUtil.isOneByte(b);
    }

    /** isThreeByteLead: the lead byte of a two-byte sequence */
    public static boolean bz(byte b) {
        return MddUtil.isThreeByteLead(b);
    }

    /** isFourByteLead: the lead byte of a three-byte sequence */
    public static boolean by(byte b) {
        return MddUtil.isFourByteLead(b);
    }

    /** decodeUtf8OneByte */
    public static void bu(byte b, char[] chars, int index) {
        MddUtil.decodeUtf8OneByte(b, chars, index);
    }

    /** decodeUtf8TwoBytes */
    public static void bw(byte b1, byte b2, char[] chars, int index) {
        try {
            MddUtil.decodeUtf8TwoBytes(b1, b2, chars, index);
        } catch (InvalidProtoException e) {
            throw new IllegalArgumentException("Invalid UTF-8", e);
        }
    }

    /** decodeUtf8ThreeBytes */
    public static void bv(byte b1, byte b2, byte b3, char[] chars, int index) {
        try {
            MddUtil.decodeUtf8ThreeBytes(b1, b2, b3, chars, index);
        } catch (InvalidProtoException e) {
            throw new IllegalArgumentException("Invalid UTF-8", e);
        }
    }

    /** decodeUtf8FourBytes */
    public static void bt(byte b1, byte b2, byte b3, byte b4, char[] chars, int index) {
        try {
            MddUtil.decodeUtf8FourBytes(b1, b2, b3, b4, chars, index);
        } catch (InvalidProtoException e) {
            throw new IllegalArgumentException("Invalid UTF-8", e);
        }
    }
}
