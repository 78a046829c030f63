// Stand-in for the bundled protobuf-lite runtime.
package unnamed;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The wire form of one message class, worked out from what the class declares, since its message
 * info strings are blank. Field i (1-based) is the i-th instance field the class declares, leaving
 * out the memoized byte; a value equal to the default instance's is not written. Scalars, strings,
 * byte strings and messages of a declared type use the protobuf wire encoding; list elements, map
 * keys and values, oneof values (Object fields) and extensions carry their kind, and a message among
 * them names its class by its place among the classes in the message's object array (or by name).
 * Extensions are written under their own number. Int fields named as presence bits merge by OR.
 * Also named ProtoSchema and eui.
 */
public final class MessageSchema implements eui {
    private static final Map<Class<?>, MessageSchema> schemas = new ConcurrentHashMap<>();

    private static final int BOOL = 0, INT = 1, LONG = 2, FLOAT = 3, DOUBLE = 4, STRING = 5,
            BYTES = 6, MESSAGE = 7, LIST = 8, MAP = 9, DYNAMIC = 10, BITS = 11;

    private final Field[] fields;
    private final int[] kinds;
    private final ProtoMessage defaults;
    private final List<Class<?>> messageClasses = new ArrayList<>();

    static MessageSchema of(Class<?> type) {
        MessageSchema schema = schemas.get(type);
        if (schema == null) {
            schema = new MessageSchema(type);
            schemas.put(type, schema);
        }
        return schema;
    }

    private MessageSchema(Class<?> type) {
        List<Field> declared = new ArrayList<>();
        for (Field field : type.getDeclaredFields()) {
            if (!Modifier.isStatic(field.getModifiers()) && !field.isSynthetic() && field.getType() != byte.class) {
                field.setAccessible(true);
                declared.add(field);
            }
        }
        fields = declared.toArray(new Field[0]);
        kinds = new int[fields.length];
        for (int i = 0; i < fields.length; i++) {
            kinds[i] = kindOf(fields[i]);
        }
        defaults = ProtoMessage.getDefaultInstance(type);
        RawMessageInfo info = (RawMessageInfo) defaults.dynamicMethod(3, null);
        if (info.objects != null) {
            for (Object object : info.objects) {
                if (object instanceof Class && ProtoMessage.class.isAssignableFrom((Class<?>) object)) {
                    messageClasses.add((Class<?>) object);
                }
            }
        }
    }

    private static int kindOf(Field field) {
        Class<?> type = field.getType();
        String name = field.getName();
        if (type == int.class) {
            return name.startsWith("bitField") || name.startsWith("presen") || name.equals("bits") ? BITS : INT;
        }
        if (type == boolean.class) {
            return BOOL;
        }
        if (type == long.class) {
            return LONG;
        }
        if (type == float.class) {
            return FLOAT;
        }
        if (type == double.class) {
            return DOUBLE;
        }
        if (type == String.class) {
            return STRING;
        }
        if (ProtoBytes.class.isAssignableFrom(type)) {
            return BYTES;
        }
        if (List.class.isAssignableFrom(type)) {
            return LIST;
        }
        if (Map.class.isAssignableFrom(type)) {
            return MAP;
        }
        if (ProtoMessage.class.isAssignableFrom(type) && !Modifier.isAbstract(type.getModifiers())) {
            return MESSAGE;
        }
        return DYNAMIC;
    }

    private static int wireType(int kind) {
        switch (kind) {
            case BOOL:
            case INT:
            case LONG:
            case BITS:
                return 0;
            case FLOAT:
                return 5;
            case DOUBLE:
                return 1;
            default:
                return 2;
        }
    }

    private static Object get(Field field, Object message) {
        try {
            return field.get(message);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void set(Field field, Object message, Object value) {
        try {
            field.set(message, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- writing

    void writeTo(ProtoMessage message, CodedOutput output) {
        for (int i = 0; i < fields.length; i++) {
            int number = i + 1;
            Object value = get(fields[i], message);
            switch (kinds[i]) {
                case LIST:
                    if (value != null) {
                        // Each list element is written as its own tagged, kind-prefixed record, so
                        // a repeated scalar is never packed into one length-delimited run as
                        // protobuf does for packed fields.
                        for (Object element : (List<?>) value) {
                            writeDynamic(output, number, element);
                        }
                    }
                    break;
                case MAP:
                    if (value != null) {
                        for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                            // A map entry is written as the key's body with a length prefix,
                            // followed by the value's body with none. Protobuf instead writes an
                            // entry message whose key is field 1 and whose value is field 2.
                            // readField's MAP case reads this layout back with readDynamic for the
                            // key, then readDynamicBody up to the pushed limit.
                            CodedOutput body = new CodedOutput();
                            body.writeByteArray(dynamicBody(entry.getKey()));
                            byte[] encodedValue = dynamicBody(entry.getValue());
                            body.write(encodedValue, 0, encodedValue.length);
                            output.writeTag(number, 2);
                            output.writeByteArray(body.toByteArray());
                        }
                    }
                    break;
                case MESSAGE:
                    if (value != null) {
                        output.writeTag(number, 2);
                        output.writeByteArray(((ProtoMessage) value).toByteArray());
                    }
                    break;
                case DYNAMIC:
                    if (value != null) {
                        writeDynamic(output, number, value);
                    }
                    break;
                default:
                    if (value != null && !value.equals(get(fields[i], defaults))) {
                        writeScalar(output, number, kinds[i], value);
                    }
            }
        }
        if (message instanceof ExtendableProto) {
            for (Map.Entry<ExtensionDescriptor, Object> entry : ((ExtendableProto) message).extensions.values.entrySet()) {
                writeDynamic(output, entry.getKey().number, entry.getValue());
            }
        }
    }

    private static void writeScalar(CodedOutput output, int number, int kind, Object value) {
        output.writeTag(number, wireType(kind));
        switch (kind) {
            case BOOL:
                output.writeVarint((Boolean) value ? 1 : 0);
                break;
            case INT:
            case BITS:
                output.writeVarint((Integer) value);
                break;
            case LONG:
                output.writeVarint((Long) value);
                break;
            case FLOAT:
                output.writeFixed32(Float.floatToRawIntBits((Float) value));
                break;
            case DOUBLE:
                output.writeFixed64(Double.doubleToRawLongBits((Double) value));
                break;
            case STRING:
                output.writeByteArray(((String) value).getBytes(StandardCharsets.UTF_8));
                break;
            default:
                output.writeByteArray(((ProtoBytes) value).toByteArray());
        }
    }

    private void writeDynamic(CodedOutput output, int number, Object value) {
        output.writeTag(number, 2);
        output.writeByteArray(dynamicBody(value));
    }

    /** A value of any kind: its kind, then the value. */
    private byte[] dynamicBody(Object value) {
        CodedOutput body = new CodedOutput();
        if (value instanceof Integer) {
            body.writeVarint(1);
            body.writeVarint((Integer) value);
        } else if (value instanceof Long) {
            body.writeVarint(2);
            body.writeVarint((Long) value);
        } else if (value instanceof Boolean) {
            body.writeVarint(3);
            body.writeVarint((Boolean) value ? 1 : 0);
        } else if (value instanceof Float) {
            body.writeVarint(4);
            body.writeFixed32(Float.floatToRawIntBits((Float) value));
        } else if (value instanceof Double) {
            body.writeVarint(5);
            body.writeFixed64(Double.doubleToRawLongBits((Double) value));
        } else if (value instanceof String) {
            body.writeVarint(6);
            byte[] bytes = ((String) value).getBytes(StandardCharsets.UTF_8);
            body.write(bytes, 0, bytes.length);
        } else if (value instanceof ProtoBytes) {
            body.writeVarint(7);
            byte[] bytes = ((ProtoBytes) value).toByteArray();
            body.write(bytes, 0, bytes.length);
        } else if (value instanceof ProtoMessage) {
            int index = messageClasses.indexOf(value.getClass());
            if (index >= 0) {
                body.writeVarint(8);
                body.writeVarint(index);
            } else {
                body.writeVarint(9);
                body.writeByteArray(value.getClass().getName().getBytes(StandardCharsets.UTF_8));
            }
            byte[] bytes = ((ProtoMessage) value).toByteArray();
            body.write(bytes, 0, bytes.length);
        } else {
            throw new IllegalArgumentException("Not a message value: " + value);
        }
        return body.toByteArray();
    }

    // ---- reading

    /** Reads fields from input into message until the input (or its current limit) ends. */
    void mergeFrom(ProtoMessage message, CodedInputStream input) throws eta {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return;
            }
            int number = tag >>> 3;
            int wireType = tag & 7;
            if (number <= fields.length) {
                int kind = kinds[number - 1];
                // A known field number that arrives with another wire type fails the whole parse
                // here. Protobuf matches on the full tag, so such a field would be kept among the
                // unknown fields instead.
                if (wireType != wireType(kind)) {
                    throw new eta("Protocol message tag had invalid wire type.");
                }
                readField(message, fields[number - 1], kind, input);
            } else if (message instanceof ExtendableProto && wireType == 2) {
                Object value = readDynamic(input);
                ExtendableProto extendable = (ExtendableProto) message;
                if (extendable.extensions.isImmutable()) {
                    extendable.setExtensions(extendable.extensions.copy());
                }
                // Any length-delimited field past the declared ones becomes an extension keyed by
                // a descriptor built from its number alone, with no registry lookup. Protobuf-lite
                // keeps an extension the registry doesn't know as an unknown field.
                extendable.extensions.put(new eso(number, null), value);
            } else {
                // A skipped field is dropped for good, so writeTo won't emit it again.
                // Protobuf-lite keeps such fields among the message's unknown fields and writes
                // them back out.
                input.skipField(tag);
            }
        }
    }

    private void readField(ProtoMessage message, Field field, int kind, CodedInputStream input) throws eta {
        try {
            switch (kind) {
                case BOOL:
                    field.setBoolean(message, input.readRawVarint64() != 0);
                    break;
                case INT:
                    field.setInt(message, (int) input.readRawVarint64());
                    break;
                case BITS:
                    field.setInt(message, field.getInt(message) | (int) input.readRawVarint64());
                    break;
                case LONG:
                    field.setLong(message, input.readRawVarint64());
                    break;
                case FLOAT:
                    field.setFloat(message, Float.intBitsToFloat(input.readRawLittleEndian32()));
                    break;
                case DOUBLE:
                    field.setDouble(message, Double.longBitsToDouble(input.readRawLittleEndian64()));
                    break;
                case STRING:
                    field.set(message, new String(input.readRawBytes(input.readLength()), StandardCharsets.UTF_8));
                    break;
                case BYTES:
                    field.set(message, new ArrayByteString(input.readRawBytes(input.readLength())));
                    break;
                case MESSAGE: {
                    ProtoMessage current = (ProtoMessage) field.get(message);
                    ProtoMessage target = current != null && current.isMutable() ? current
                            : ProtoMessage.getDefaultInstance(field.getType()).newMutableInstance();
                    if (current != null && current != target) {
                        of(target.getClass()).merge(target, current);
                    }
                    int oldLimit = input.pushLimit(input.readLength());
                    of(target.getClass()).mergeFrom(target, input);
                    input.popLimit(oldLimit);
                    field.set(message, target);
                    break;
                }
                case LIST: {
                    List<Object> list = mutableList(field.get(message));
                    list.add(readDynamic(input));
                    field.set(message, list);
                    break;
                }
                case MAP: {
                    ProtoReference map = mutableMap(field.get(message));
                    int oldLimit = input.pushLimit(input.readLength());
                    Object key = readDynamic(input);
                    Object value = readDynamicBody(input);
                    input.popLimit(oldLimit);
                    map.put(key, value);
                    field.set(message, map);
                    break;
                }
                default:
                    field.set(message, readDynamic(input));
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        } catch (IllegalArgumentException e) {
            throw new eta("Protocol message had a value of the wrong type.");
        }
    }

    private Object readDynamic(CodedInputStream input) throws eta {
        int oldLimit = input.pushLimit(input.readLength());
        Object value = readDynamicBody(input);
        if (input.getBytesUntilLimit() != 0) {
            throw new eta("Protocol message value had bytes left over.");
        }
        input.popLimit(oldLimit);
        return value;
    }

    /** Reads a value of any kind that runs to the current limit. */
    private Object readDynamicBody(CodedInputStream input) throws eta {
        int kind = (int) input.readRawVarint64();
        switch (kind) {
            case 1:
                return (int) input.readRawVarint64();
            case 2:
                return input.readRawVarint64();
            case 3:
                return input.readRawVarint64() != 0;
            case 4:
                return Float.intBitsToFloat(input.readRawLittleEndian32());
            case 5:
                return Double.longBitsToDouble(input.readRawLittleEndian64());
            case 6:
                return new String(input.readRawBytes(input.getBytesUntilLimit()), StandardCharsets.UTF_8);
            case 7:
                return new ArrayByteString(input.readRawBytes(input.getBytesUntilLimit()));
            case 8:
            case 9: {
                Class<?> type;
                if (kind == 8) {
                    int index = (int) input.readRawVarint64();
                    if (index < 0 || index >= messageClasses.size()) {
                        throw new eta("Protocol message named an unknown message class.");
                    }
                    type = messageClasses.get(index);
                } else {
                    String name = new String(input.readRawBytes(input.readLength()), StandardCharsets.UTF_8);
                    try {
                        type = Class.forName(name, false, MessageSchema.class.getClassLoader());
                    } catch (ClassNotFoundException e) {
                        throw new eta("Protocol message named an unknown message class.");
                    }
                    if (!ProtoMessage.class.isAssignableFrom(type)) {
                        throw new eta("Protocol message named an unknown message class.");
                    }
                }
                ProtoMessage value = ProtoMessage.getDefaultInstance(type).newMutableInstance();
                of(type).mergeFrom(value, input);
                return value;
            }
            default:
                throw new eta("Protocol message contained a value of unknown kind.");
        }
    }

    private static List<Object> mutableList(Object list) {
        if (list instanceof ProtoList && ((ProtoList) list).isModifiable()) {
            return (ProtoList) list;
        }
        eud copy = new eud(true);
        if (list != null) {
            copy.addAll((List<?>) list);
        }
        return copy;
    }

    private static ProtoReference mutableMap(Object map) {
        if (map instanceof ProtoReference && ((ProtoReference) map).mutable) {
            return (ProtoReference) map;
        }
        EmptyByteString copy = new EmptyByteString(true);
        if (map != null) {
            copy.putAll((Map<?, ?>) map);
        }
        return copy;
    }

    // ---- whole-message operations

    /** Merges other into the mutable message target. */
    void merge(ProtoMessage target, ProtoMessage other) {
        for (int i = 0; i < fields.length; i++) {
            Field field = fields[i];
            Object value = get(field, other);
            switch (kinds[i]) {
                case LIST: {
                    List<?> list = (List<?>) value;
                    if (list != null && !list.isEmpty()) {
                        List<?> current = (List<?>) get(field, target);
                        if ((current == null || current.isEmpty()) && list instanceof ProtoList && !((ProtoList) list).isModifiable()) {
                            set(field, target, list);
                        } else {
                            List<Object> merged = mutableList(current);
                            merged.addAll(list);
                            set(field, target, merged);
                        }
                    }
                    break;
                }
                case MAP: {
                    Map<?, ?> map = (Map<?, ?>) value;
                    if (map != null && !map.isEmpty()) {
                        ProtoReference merged = mutableMap(get(field, target));
                        merged.putAll(map);
                        set(field, target, merged);
                    }
                    break;
                }
                case MESSAGE: {
                    ProtoMessage current = (ProtoMessage) get(field, target);
                    if (value == null) {
                        break;
                    }
                    if (current == null) {
                        set(field, target, value);
                    } else {
                        ProtoMessage merged = current.isMutable() ? current : current.newMutableInstance();
                        if (merged != current) {
                            of(merged.getClass()).merge(merged, current);
                        }
                        of(merged.getClass()).merge(merged, (ProtoMessage) value);
                        set(field, target, merged);
                    }
                    break;
                }
                case DYNAMIC:
                    if (value != null) {
                        set(field, target, value);
                    }
                    break;
                case BITS:
                    set(field, target, (Integer) get(field, target) | (Integer) value);
                    break;
                default:
                    if (value != null && !value.equals(get(field, defaults))) {
                        set(field, target, value);
                    }
            }
        }
        if (other instanceof ExtendableProto && !((ExtendableProto) other).extensions.values.isEmpty()) {
            ExtendableProto extendable = (ExtendableProto) target;
            if (extendable.extensions.isImmutable()) {
                extendable.setExtensions(extendable.extensions.copy());
            }
            extendable.extensions.values.putAll(((ExtendableProto) other).extensions.values);
        }
    }

    /** Marks message and everything it holds as no longer changeable. */
    void makeImmutable(ProtoMessage message) {
        if (!message.isMutable()) {
            return;
        }
        message.markImmutable();
        for (int i = 0; i < fields.length; i++) {
            Object value = get(fields[i], message);
            if (value instanceof ProtoList) {
                ((ProtoList) value).makeImmutable();
            } else if (value instanceof ProtoReference) {
                ((ProtoReference) value).makeImmutable();
            }
            if (value instanceof Iterable) {
                for (Object element : (Iterable<?>) value) {
                    makeImmutableValue(element);
                }
            } else if (value instanceof Map) {
                for (Object element : ((Map<?, ?>) value).values()) {
                    makeImmutableValue(element);
                }
            } else {
                makeImmutableValue(value);
            }
        }
        if (message instanceof ExtendableProto) {
            ExtensionValues extensions = ((ExtendableProto) message).extensions;
            extensions.makeImmutable();
            for (Object value : extensions.values.values()) {
                makeImmutableValue(value);
            }
        }
    }

    private static void makeImmutableValue(Object value) {
        if (value instanceof ProtoMessage) {
            ((ProtoMessage) value).makeImmutable();
        }
    }

    /** True when every message the message holds is initialized. */
    boolean isInitialized(ProtoMessage message) {
        // No required field is checked, since the schema has no notion of presence. Only held
        // messages are asked whether they are initialized, whereas protobuf-lite also reports
        // false when a required field is unset.
        List<Object> values = new ArrayList<>();
        for (Field field : fields) {
            Object value = get(field, message);
            if (value instanceof Iterable) {
                for (Object element : (Iterable<?>) value) {
                    values.add(element);
                }
            } else if (value instanceof Map) {
                values.addAll(((Map<?, ?>) value).values());
            } else {
                values.add(value);
            }
        }
        if (message instanceof ExtendableProto) {
            values.addAll(((ExtendableProto) message).extensions.values.values());
        }
        for (Object value : values) {
            if (value instanceof ProtoMessage && !((ProtoMessage) value).isInitialized()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Only declared fields and extensions are compared; there are no unknown fields to compare,
     * unlike protobuf-lite, whose equality also covers them.
     */
    boolean equals(ProtoMessage message, ProtoMessage other) {
        for (Field field : fields) {
            if (!Objects.equals(get(field, message), get(field, other))) {
                return false;
            }
        }
        return !(message instanceof ExtendableProto)
                || ((ExtendableProto) message).extensions.values.equals(((ExtendableProto) other).extensions.values);
    }

    int hashCode(ProtoMessage message) {
        int hash = message.getClass().getName().hashCode();
        for (Field field : fields) {
            hash = 31 * hash + Objects.hashCode(get(field, message));
        }
        if (message instanceof ExtendableProto) {
            hash = 31 * hash + ((ExtendableProto) message).extensions.values.hashCode();
        }
        return hash;
    }

    /** The set fields by number, for example {@code Frame{1: 3, 2: "x"}}. */
    String toString(ProtoMessage message) {
        // Fields are labelled by their 1-based declaration position and listed only when they
        // differ from the default instance. Protobuf-lite's text form names each field after its
        // accessor instead.
        StringBuilder text = new StringBuilder(message.getClass().getSimpleName()).append('{');
        String separator = "";
        for (int i = 0; i < fields.length; i++) {
            Object value = get(fields[i], message);
            if (value != null && !value.equals(get(fields[i], defaults))) {
                text.append(separator).append(i + 1).append(": ").append(value instanceof String ? "\"" + value + "\"" : value);
                separator = ", ";
            }
        }
        return text.append('}').toString();
    }

    // ---- the names the callers use for a parse step

    @Override
    public void mergeFrom(Object message, CodedInputHelper reader, Object registry) throws eta {
        // The registry argument is ignored, so extensions are found by field number alone, unlike
        // protobuf, which looks them up in the registry.
        mergeFrom((ProtoMessage) message, reader.input);
    }

    @Override
    public void makeImmutable(Object message) {
        makeImmutable((ProtoMessage) message);
    }
}
