/*
 * Reads typed feature flag values from the raw strings a subclass returns from getRawFlagValue,
 * and turns each into a boolean, integer, long, string, list or proto. A missing (null) value
 * yields the caller's default. A value that cannot be parsed is logged and also yields the
 * default. Proto values are Base64-decoded, then either parsed fresh or merged onto the default
 * message. List values are tried as an encoded StringValueProto first and split on commas if that
 * fails. The getters that take no default either pass the flag's own defaultValue or hand off to
 * CompatUtils helpers.
 */
package unnamed;

import android.util.Base64;

public abstract class AbstractFlagsReader implements TaskQueue {
    /**
     * Used only for the list fallback: "a, b,,c" splits into [a, b, c], because each piece is
     * trimmed and empty pieces are dropped.
     */
    private static final StringSplitter commaSplitter = StringSplitter.on(",").trimResults().omitEmptyStrings();

    // Decodes a Base64 flag value as a proto, either merged into the default message or parsed on its own.
    private final ProtoMessage parseProto(String str, ProtoMessage protoMessage, boolean z) throws InvalidProtoException {
        String rawFlagValue = getRawFlagValue(str);
        if (fpq.cW(rawFlagValue)) {
            return protoMessage;
        }
        // Base64 flag 0 is the default alphabet. Malformed input throws IllegalArgumentException,
        // which both callers catch alongside InvalidProtoException.
        byte[] decode = Base64.decode(rawFlagValue, 0);
        esd extensionRegistry;
        // When z is true, the decoded bytes are merged onto a builder of the given message, so
        // fields absent from the flag keep the default's values. When false, the bytes are parsed
        // on their own and the default's contents are ignored.
        if (z) {
            ProtoBuilder builder = protoMessage.toBuilder();
            extensionRegistry = esd.a;
            SchemaRegistry schemaRegistry = SchemaRegistry.instance;
            return builder.mergeFrom(decode, esd.a).build();
        } else {
            MessageParser parserForType = protoMessage.getParserForType();
            extensionRegistry = esd.a;
            SchemaRegistry schemaRegistry2 = SchemaRegistry.instance;
            return (ProtoMessage) parserForType.parseFrom(decode, esd.a);
        }
    }

    /**
     * Logs a warning with the cause, the flag name and a type label; every caller then returns its
     * default.
     */
    private static void logParseFailure(String str, String str2, Throwable th) {
        ((FeatureLog) ((FeatureLog) ((FeatureLog) BoundedExecutorsLogger.logger
                        .atWarning()).withCause(th))
                        .withLogSite(461))
                                .log("Failed to get a property for name %s with type %s, returning safe value", str, str2);
    }

    @Override
    public final dly getOptional(OptionalFlag optionalFlag) {
        // Uses the flag's own defaultValue as the fallback list.
        return getOptionalWithDefault(optionalFlag, optionalFlag.defaultValue);
    }

    @Override
    public final dly getOptionalWithDefault(OptionalFlag optionalFlag, dly defaultList) {
        String str = optionalFlag.name;
        String rawFlagValue = getRawFlagValue(str);
        // Only null counts as absent; an empty string still goes through parsing.
        if (rawFlagValue != null) {
            try {
                // First reads the value as a Base64-encoded StringValueProto and returns its
                // values list.
                return dly.o(((StringValueProto) parseProto(str, StringValueProto.defaultInstance, false)).values);
            } catch (InvalidProtoException | IllegalArgumentException unused) {
                // If decoding or parsing throws, the raw text is read as a comma list instead, so
                // no failure reaches the caller.
                return dly.n(commaSplitter.split(rawFlagValue));
            }
        } else {
            return defaultList;
        }
    }

    @Override
    public final ProtoMessage getProto(ProtoFlag protoFlag) {
        return getProtoWithDefault(protoFlag, protoFlag.defaultValue);
    }

    @Override
    public final ProtoMessage getProtoWithDefault(ProtoFlag protoFlag, ProtoMessage protoMessage) {
        String str = protoFlag.name;
        try {
            // The flag's mergeWithDefault decides whether the decoded bytes are merged onto the
            // default or parsed alone.
            return parseProto(str, protoMessage, protoFlag.mergeWithDefault);
        } catch (InvalidProtoException | IllegalArgumentException e) {
            ((FeatureLog) ((FeatureLog) ((FeatureLog) BoundedExecutorsLogger.logger
                                    .atSevere()).withCause(e))
                                            .withLogSite(460))
                                                    .log("Failed to parse proto. Flag name = %s.", (Object) str);
            // On any decode or parse failure, returns the message the caller passed in, after
            // logging at severe level.
            return protoMessage;
        }
    }

    @Override
    public final Boolean getBoolean(BooleanFlag booleanFlag) {
        // Handed off to CompatUtils with this reader; the default used is decided there.
        return CompatUtils.executeBoolean(this, booleanFlag);
    }

    @Override
    public final Boolean getBooleanWithDefault(BooleanFlag booleanFlag, Boolean bool) {
        String str = booleanFlag.name;
        String rawFlagValue = getRawFlagValue(str);
        if (rawFlagValue == null) {
            return bool;
        }
        // Matching is exact and case-sensitive: "True", "1" or " true" are not accepted, so they
        // log a failure and return bool.
        switch (rawFlagValue) {
            case "true":
                return true;
            case "false":
                return false;
            default:
                logParseFailure(str, "boolean", new IllegalStateException(LogHelper.surround(rawFlagValue, "Value ", " is not a valid boolean")));
                return bool;
        }
    }

    @Override
    public final Integer getInteger(IntegerFlag integerFlag) {
        return CompatUtils.executeInteger(this, integerFlag);
    }

    @Override
    public final Integer getIntegerWithDefault(IntegerFlag integerFlag, Integer num) {
        String rawFlagValue = getRawFlagValue(integerFlag.name);
        if (rawFlagValue == null) {
            return num;
        }
        try {
            // "42" gives 42; "4.2", "" or "3000000000" (beyond int range) throw
            // NumberFormatException and fall back to num.
            return Integer.parseInt(rawFlagValue);
        } catch (NumberFormatException e) {
            logParseFailure(integerFlag.name, "integer", e);
            return num;
        }
    }

    @Override
    public final Long getLong(LongFlag longFlag) {
        return CompatUtils.executeLong(this, longFlag);
    }

    @Override
    public final Long getLongWithDefault(LongFlag longFlag, Long l) {
        String rawFlagValue = getRawFlagValue(longFlag.name);
        if (rawFlagValue == null) {
            return l;
        }
        try {
            // Same as the integer case but with the long range, so "3000000000" parses here.
            return Long.parseLong(rawFlagValue);
        } catch (NumberFormatException e) {
            logParseFailure(longFlag.name, "long", e);
            return l;
        }
    }

    @Override
    public final String getString(StringFlag stringFlag) {
        return getStringWithDefault(stringFlag, stringFlag.defaultValue);
    }

    @Override
    public final String getStringWithDefault(StringFlag stringFlag, String str) {
        String rawFlagValue = getRawFlagValue(stringFlag.name);
        // No parsing is done: any non-null value, including the empty string, is returned as is.
        return rawFlagValue == null ? str : rawFlagValue;
    }

    /**
     * Subclasses return the stored text for a flag name, or null when the flag is unset.
     */
    protected abstract String getRawFlagValue(String str);
}
