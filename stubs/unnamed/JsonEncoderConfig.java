// Stand-in for firebase-encoders-json JsonDataEncoderBuilder settings (library internals).
package unnamed;

public class JsonEncoderConfig {

    public java.util.Map objectEncoders;
    public java.util.Map valueEncoders;
    public Object fallbackEncoder;
    public boolean ignoreNullValues;
}
