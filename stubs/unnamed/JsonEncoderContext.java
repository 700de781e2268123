// Stand-in for firebase-encoders-json JsonValueObjectEncoderContext; hands the encoding to gson (library internals).
package unnamed;

public class JsonEncoderContext {

    public final java.io.Writer writer;

    public JsonEncoderContext(java.io.Writer writer, java.util.Map objectEncoders, java.util.Map valueEncoders, Object fallbackEncoder, boolean ignoreNullValues) {
        this.writer = writer;
    }

    public JsonEncoderContext encode(Object value) throws java.io.IOException {
        writer.write(new com.google.gson.Gson().toJson(value));
        return this;
    }

    /** Finishes the JSON; the writer stays open. */
    public void close() throws java.io.IOException {
    }
}
