/*
 * A single Function whose kind, fixed at construction, picks one of twenty accessors over message
 * and value types. apply casts its argument to the type that kind expects and then does one of
 * three things: it returns a field, returns the object itself, or wraps a field in
 * Stream.ofNullable, which gives an empty stream for null and one element otherwise. Kinds that
 * return streams suit flatMap; the others suit map or identity steps. andThen and compose ignore
 * kind. Any kind outside 0 to 19 behaves like kind 4.
 */
package unnamed;

import android.os.Parcelable;

import java.util.stream.Stream;

import java.util.function.Function;

public final class FunctionAdapter implements Function {
    /**
     * Set once in the constructor and never changed. Values 0 to 19 have their own branch in
     * apply, and every other value falls to the default branch.
     */
    private final int kind;

    /**
     * No range check is done here; an out-of-range kind only shows up in apply, which then treats
     * it like kind 4.
     */
    public FunctionAdapter(int kind) {
        this.kind = kind;
    }

    /**
     * Same for every kind: delegates to the interface's default andThen.
     */
    @Override
    public final Function andThen(Function function) {
        switch (this.kind) {
            case 0: {
                return Function.super.andThen(function);
            }
            case 1: {
                return Function.super.andThen(function);
            }
            case 2: {
                return Function.super.andThen(function);
            }
            case 3: {
                return Function.super.andThen(function);
            }
            case 4: {
                return Function.super.andThen(function);
            }
            case 5: {
                return Function.super.andThen(function);
            }
            case 6: {
                return Function.super.andThen(function);
            }
            case 7: {
                return Function.super.andThen(function);
            }
            case 8: {
                return Function.super.andThen(function);
            }
            case 9: {
                return Function.super.andThen(function);
            }
            case 10: {
                return Function.super.andThen(function);
            }
            case 11: {
                return Function.super.andThen(function);
            }
            case 12: {
                return Function.super.andThen(function);
            }
            case 13: {
                return Function.super.andThen(function);
            }
            case 14: {
                return Function.super.andThen(function);
            }
            case 15: {
                return Function.super.andThen(function);
            }
            case 16: {
                return Function.super.andThen(function);
            }
            case 17: {
                return Function.super.andThen(function);
            }
            case 18: {
                return Function.super.andThen(function);
            }
            case 19: {
                return Function.super.andThen(function);
            }
            default: {
                return Function.super.andThen(function);
            }
        }
    }

    @Override
    public final Object apply(Object object) {
        // A wrong argument type fails with ClassCastException at the cast rather than returning
        // null; for example, kind 4 given a ChatMessage throws.
        switch (this.kind) {
            // Kinds 0, 2, 6 and 8 give the same result: a stream holding the message text, or an
            // empty stream when the text is null.
            case 0: {
                ChatMessage chatMessage = (ChatMessage) object;
                Parcelable.Creator creator = ChatMessage.CREATOR;
                return Stream.ofNullable(chatMessage.text);
            }
            // Kinds 1 and 7 return the argument unchanged after the cast checks it is a
            // ChatMessage, so a stream step using them fails at once on other types.
            case 1: {
                ChatMessage chatMessage = (ChatMessage) object;
                Parcelable.Creator creator = ChatMessage.CREATOR;
                return chatMessage;
            }
            case 2: {
                ChatMessage chatMessage = (ChatMessage) object;
                Parcelable.Creator creator = ChatMessage.CREATOR;
                return Stream.ofNullable(chatMessage.text);
            }
            // Yields the message bitmap as a zero- or one-element stream, so messages without a
            // bitmap contribute nothing.
            case 3: {
                ChatMessage chatMessage = (ChatMessage) object;
                Parcelable.Creator creator = ChatMessage.CREATOR;
                return Stream.ofNullable(chatMessage.bitmap);
            }
            // Kinds 4, 9 and the default all return the TextLabel text as is, and it may be null
            // because no stream wraps it.
            case 4: {
                return ((TextLabel) object).text;
            }
            case 5: {
                return ((Badge) object).text;
            }
            case 6: {
                return Stream.ofNullable(((ChatMessage) object).text);
            }
            case 7: {
                return (ChatMessage) object;
            }
            case 8: {
                return Stream.ofNullable(((ChatMessage) object).text);
            }
            case 9: {
                return ((TextLabel) object).text;
            }
            // Tag text is streamed, so a null tag text contributes nothing, while kinds 11 and 12
            // return the Option and Extra text bare.
            case 10: {
                return Stream.ofNullable(((Tag) object).text);
            }
            case 11: {
                return ((Option) object).text;
            }
            case 12: {
                return ((Extra) object).text;
            }
            // Kinds 13 and 17 are type-checking identities, for TwoStrings and StringHolder
            // respectively.
            case 13: {
                return (TwoStrings) object;
            }
            // Kinds 14 and 15 behave the same; both stream the second string of a TwoStrings.
            case 14: {
                return Stream.ofNullable(((TwoStrings) object).second);
            }
            case 15: {
                return Stream.ofNullable(((TwoStrings) object).second);
            }
            case 16: {
                return ((KeyedCount) object).key;
            }
            case 17: {
                return (StringHolder) object;
            }
            // Kind 18 streams the held value while kind 19 returns it bare, so 18 drops nulls and
            // 19 passes them on.
            case 18: {
                return Stream.ofNullable(((StringHolder) object).value);
            }
            case 19: {
                return ((StringHolder) object).value;
            }
            // Reached for negative kinds and for kinds above 19.
            default: {
                return ((TextLabel) object).text;
            }
        }
    }

    /**
     * Same for every kind: delegates to the interface's default compose.
     */
    @Override
    public final Function compose(Function function) {
        switch (this.kind) {
            case 0: {
                return Function.super.compose(function);
            }
            case 1: {
                return Function.super.compose(function);
            }
            case 2: {
                return Function.super.compose(function);
            }
            case 3: {
                return Function.super.compose(function);
            }
            case 4: {
                return Function.super.compose(function);
            }
            case 5: {
                return Function.super.compose(function);
            }
            case 6: {
                return Function.super.compose(function);
            }
            case 7: {
                return Function.super.compose(function);
            }
            case 8: {
                return Function.super.compose(function);
            }
            case 9: {
                return Function.super.compose(function);
            }
            case 10: {
                return Function.super.compose(function);
            }
            case 11: {
                return Function.super.compose(function);
            }
            case 12: {
                return Function.super.compose(function);
            }
            case 13: {
                return Function.super.compose(function);
            }
            case 14: {
                return Function.super.compose(function);
            }
            case 15: {
                return Function.super.compose(function);
            }
            case 16: {
                return Function.super.compose(function);
            }
            case 17: {
                return Function.super.compose(function);
            }
            case 18: {
                return Function.super.compose(function);
            }
            case 19: {
                return Function.super.compose(function);
            }
            default: {
                return Function.super.compose(function);
            }
        }
    }
}
