/*
 * Output sink for JSON text, accepting single characters, long numbers, and strings in raw or
 * regular form.
 */
package json;

public interface JsonWriter2 {
    void writeChar(char c);

    void writeLong(long j);

    void writeRawString(String str);

    void writeString(String str);
}
