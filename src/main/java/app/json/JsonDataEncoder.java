/*
 * Holds the registries used for JSON writing: struct encoders that write an object's fields,
 * primitive encoders that write a single value, a fallback for unregistered types, and the
 * ignoreNullValues flag. These are the same kinds of arguments JsonValueWriter's constructor
 * takes. String, Boolean and Date get primitive encoders by default.
 */
package app.json;

import androidx.annotation.NonNull;

import app.generic.SelfTyped;

import encoding.PrimitiveEncoder;

import encoding.PrimitiveEncoderContext;

import encoding.StructEncoder;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.TimeZone;

public final class JsonDataEncoder implements SelfTyped<JsonDataEncoder> {

    public static final StringEncoder STRING_ENCODER = new StringEncoder();

    public static final BooleanEncoder BOOLEAN_ENCODER = new BooleanEncoder();

    public static final DateEncoder DATE_ENCODER = new DateEncoder();

    public static final UnknownTypeEncoder UNKNOWN_ENCODER = new UnknownTypeEncoder();
    /** The encoder used when a type is not declared. */
    public final UnknownTypeEncoder fallbackEncoder;
    /** Whether null field values are skipped. */
    public boolean ignoreNullValues = false;
    /**
     * Keyed by exact class. A class is kept in at most one of the two maps, which the
     * put-and-remove pairs in the constructor and registerEncoder maintain.
     */
    public final HashMap<Class<?>, StructEncoder<?>> objectEncoders = new HashMap<>();
    public final HashMap<Class<?>, PrimitiveEncoder<?>> valueEncoders = new HashMap<>();

    public JsonDataEncoder() {
        this.fallbackEncoder = UNKNOWN_ENCODER;

        valueEncoders.put(String.class, STRING_ENCODER);
        objectEncoders.remove(String.class);
        valueEncoders.put(Boolean.class, BOOLEAN_ENCODER);
        objectEncoders.remove(Boolean.class);
        valueEncoders.put(Date.class, DATE_ENCODER);
        objectEncoders.remove(Date.class);
    }

    public static final class DateEncoder implements PrimitiveEncoder<Object> {


        public static final SimpleDateFormat DATE_FORMAT;

        static {
            // With UTC set below, the literal Z is accurate; for example, the epoch instant
            // formats as 1970-01-01T00:00:00.000Z.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
            DATE_FORMAT = format;
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
        }

        @Override
        public void encode(@NonNull Object obj, @NonNull PrimitiveEncoderContext context) throws IOException {
            Date timestamp = (Date) obj;
            context.valueString(DATE_FORMAT.format(timestamp));
        }
    }

    @NonNull
    @Override
    public SelfTyped registerEncoder(
            @NonNull Class cls, @NonNull StructEncoder objectEncoder) {
        // Registering a struct encoder drops any primitive encoder for the same class. For
        // example, registering Date here replaces its ISO string output with a JSON object.
        objectEncoders.put(cls, objectEncoder);
        valueEncoders.remove(cls);
        return this;
    }
}
