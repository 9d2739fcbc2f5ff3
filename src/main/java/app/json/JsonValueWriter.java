/*
 * Writes values as JSON through an Android JsonWriter and serves as the context that struct and
 * primitive encoders call back into. encodeValue chooses the form by type. Null, numbers, arrays,
 * collections and maps are written directly. Any other type goes first to a registered struct
 * encoder, then to a registered primitive encoder, then to enum-name output, and last to the
 * fallback encoder. Struct encoders add fields through add, addInt and addLong, which recurse into
 * encodeValue, so nested objects are written depth-first into the same writer.
 */
package app.json;

import android.util.Base64;
import android.util.JsonWriter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import encoding.EncoderException;

import encoding.FieldKey;

import encoding.PrimitiveEncoder;

import encoding.PrimitiveEncoderContext;

import encoding.StructEncoder;

import encoding.StructEncoderContext;

import java.io.BufferedWriter;
import java.io.IOException;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public final class JsonValueWriter implements StructEncoderContext, PrimitiveEncoderContext {

    public final Map<Class<?>, StructEncoder<?>> objectEncoders;
    public final Map<Class<?>, PrimitiveEncoder<?>> valueEncoders;
    public final StructEncoder<Object> fallbackEncoder;
    public final boolean ignoreNullValues;
    public final JsonWriter writer;
    public final boolean open = true;

    public JsonValueWriter(
            @NonNull BufferedWriter writer,
            @NonNull HashMap<Class<?>, StructEncoder<?>> objectEncoders,
            @NonNull HashMap<Class<?>, PrimitiveEncoder<?>> valueEncoders,
            UnknownTypeEncoder fallbackEncoder,
            boolean ignoreNullValues) {
        this.writer = new JsonWriter(writer);
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
        this.ignoreNullValues = ignoreNullValues;
    }

    public void checkOpen() throws IOException {
        if (!open) {
            throw new IllegalStateException(
                    "Parent context used since this context was created. Cannot use this context"
                            + " anymore.");
        }
    }

    // JsonValueWriter

    @NonNull
    public JsonValueWriter encodeValue(@Nullable Object o) throws IOException {
        // A null top-level value or array element is always written as null; ignoreNullValues only
        // applies in encodeField.
        if (o == null) {
            writer.nullValue();
            return this;
        }
        if (o instanceof Number) {
            writer.value((Number) o);
            return this;
        }
        // Arrays are tested before Collection and Map. A byte[] becomes one Base64 string (flag 2
        // is NO_WRAP, so no line breaks), and every other array becomes a JSON array.
        if (o.getClass().isArray()) {
            if (o instanceof byte[]) {
                byte[] bytes = (byte[]) o;
                checkOpen();
                writer.value(Base64.encodeToString(bytes, 2));
                return this;
            }
            writer.beginArray();
            if (o instanceof int[]) {
                for (int v : (int[]) o) {
                    writer.value(v);
                }
            } else if (o instanceof long[]) {
                for (long v : (long[]) o) {
                    checkOpen();
                    writer.value(v);
                }
            } else if (o instanceof double[]) {
                for (double v : (double[]) o) {
                    writer.value(v);
                }
            } else if (o instanceof boolean[]) {
                for (boolean v : (boolean[]) o) {
                    writer.value(v);
                }
            } else if (o instanceof Number[]) {
                // Boxed numbers go back through encodeValue, so a null element is written as null
                // instead of failing.
                for (Number v : (Number[]) o) {
                    encodeValue(v);
                }
            } else {
                // Elements recurse, so nested arrays and collections nest; for example, new
                // Object[]{1, null, new int[]{2}} writes [1,null,[2]].
                for (Object v : (Object[]) o) {
                    encodeValue(v);
                }
            }
            writer.endArray();
            return this;
        }
        if (o instanceof Collection) {
            Collection<?> collection = (Collection<?>) o;
            writer.beginArray();
            for (Object v : collection) {
                encodeValue(v);
            }
            writer.endArray();
            return this;
        }
        // Map entries are written as fields, so ignoreNullValues applies. {a=1, b=null} writes
        // {"a":1} when the flag is set and {"a":1,"b":null} otherwise.
        if (o instanceof Map) {
            Map<?, ?> map = (Map<?, ?>) o;
            writer.beginObject();
            for (Map.Entry<?, ?> entry : map.entrySet()) {
                Object key = entry.getKey();
                try {
                    // A non-String key fails this cast and is reported as an EncoderException
                    // naming the key and its class.
                    String keyString = (String) key;
                    encodeField(entry.getValue(), keyString);
                } catch (ClassCastException e) {
                    String message =
                            String.format(
                                    "Only String keys are currently supported in maps, got %s of"
                                            + " type %s instead.",
                                    key, key.getClass());
                    throw new EncoderException(message, e);
                }
            }
            writer.endObject();
            return this;
        }
        // Lookup uses the exact runtime class, so a subclass of a registered type does not match
        // its parent's encoder. The struct encoder writes its fields inside the braces opened
        // here.
        StructEncoder objectEncoder = objectEncoders.get(o.getClass());
        if (objectEncoder != null) {
            writer.beginObject();
            objectEncoder.encode(o, this);
            writer.endObject();
            return this;
        }
        PrimitiveEncoder valueEncoder = valueEncoders.get(o.getClass());
        if (valueEncoder != null) {
            valueEncoder.encode(o, this);
            return this;
        }
        // Enums without an encoder are written as their constant name; for example, a constant RED
        // becomes "RED".
        if (o instanceof Enum) {
            String name = ((Enum<?>) o).name();
            checkOpen();
            writer.value(name);
            return this;
        }
        // With UnknownTypeEncoder as the fallback, this throws an EncoderException naming the
        // class after the object has already been opened.
        writer.beginObject();
        fallbackEncoder.encode(o, this);
        writer.endObject();
        return this;
    }

    @NonNull
    public JsonValueWriter encodeField(@Nullable Object o, @NonNull String name) throws IOException {
        // When nulls are skipped, the name is not written either, so the field is left out
        // entirely rather than leaving a name with no value.
        if (ignoreNullValues) {
            if (o == null) {
                return this;
            }
            checkOpen();
            writer.name(name);
            return encodeValue(o);
        }
        checkOpen();
        writer.name(name);
        if (o == null) {
            writer.nullValue();
        } else {
            encodeValue(o);
        }
        return this;
    }

    // StructEncoderContext

    @NonNull
    @Override
    public StructEncoderContext add(@NonNull FieldKey field, @Nullable Object value) throws IOException {
        // Delegates to encodeField, so struct fields get the same null handling as map entries.
        return encodeField(value, field.name);
    }

    @NonNull
    @Override
    public StructEncoderContext addInt(@NonNull FieldKey field, int value) throws IOException {
        // Primitive ints and longs cannot be null, so they are written without checking
        // ignoreNullValues.
        String name = field.name;
        checkOpen();
        writer.name(name);
        checkOpen();
        writer.value(value);
        return this;
    }

    @NonNull
    @Override
    public StructEncoderContext addLong(@NonNull FieldKey field, long value) throws IOException {
        String name = field.name;
        checkOpen();
        writer.name(name);
        checkOpen();
        writer.value(value);
        return this;
    }

    // PrimitiveEncoderContext

    @NonNull
    @Override
    public PrimitiveEncoderContext valueString(@Nullable String value) throws IOException {
        checkOpen();
        writer.value(value);
        return this;
    }

    @NonNull
    @Override
    public PrimitiveEncoderContext valueBoolean(boolean value) throws IOException {
        checkOpen();
        writer.value(value);
        return this;
    }
}
