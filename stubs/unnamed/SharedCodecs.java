package unnamed;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the Flutter embedding's JSONMethodCodec.
 * The JSON method codec of the channels: a call is the JSON object {"method", "args"}; a
 * success envelope is [result] and an error envelope is [code, message, details].
 */
public final class SharedCodecs implements CallCodec {

    public static final SharedCodecs DEFAULT = new SharedCodecs();

    private SharedCodecs() {
    }

    @Override
    public ByteBuffer encodeMethodCall(MethodCallRequest call) {
        JSONObject json = new JSONObject();
        try {
            json.put("method", call.method);
            json.put("args", JSONObject.wrap(call.arguments));
        } catch (JSONException e) {
            throw new IllegalArgumentException("Invalid JSON", e);
        }
        return encode(json.toString());
    }

    @Override
    public MethodCallRequest decodeMethodCall(ByteBuffer message) {
        try {
            JSONObject json = new JSONObject(decode(message));
            Object method = json.get("method");
            if (!(method instanceof String)) {
                throw new IllegalArgumentException("Invalid method call: " + json);
            }
            // Arguments come back as HashMap and ArrayList trees with JSON null as null, where
            // Flutter's JSONMethodCodec leaves them as JSONObject and JSONArray.
            return new MethodCallRequest((String) method, unwrap(json.opt("args")));
        } catch (JSONException e) {
            throw new IllegalArgumentException("Invalid JSON", e);
        }
    }

    @Override
    public ByteBuffer encodeSuccessEnvelope(Object result) {
        return encode(new JSONArray().put(JSONObject.wrap(result)).toString());
    }

    @Override
    public ByteBuffer encodeErrorEnvelope(String errorCode, String errorMessage, Object errorDetails) {
        return encode(new JSONArray().put(errorCode).put(JSONObject.wrap(errorMessage))
                .put(JSONObject.wrap(errorDetails)).toString());
    }

    @Override
    public ByteBuffer encodeErrorEnvelope(String errorMessage, String stackTrace) {
        return encodeErrorEnvelope("error", errorMessage, stackTrace);
    }

    @Override
    public Object decodeEnvelope(ByteBuffer envelope) {
        try {
            JSONArray array = new JSONArray(decode(envelope));
            if (array.length() == 1) {
                return unwrap(array.opt(0));
            }
            // Any array not of length 1 is read as an error here, where Flutter throws
            // FlutterException only for length 3 with a string code and IllegalArgumentException
            // otherwise.
            throw new ChannelError((String) unwrap(array.opt(0)), (String) unwrap(array.opt(1)),
                    unwrap(array.opt(2)));
        } catch (JSONException e) {
            throw new IllegalArgumentException("Invalid envelope", e);
        }
    }

    private static ByteBuffer encode(String text) {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        ByteBuffer buffer = ByteBuffer.allocateDirect(bytes.length);
        buffer.put(bytes);
        buffer.rewind();
        return buffer;
    }

    private static String decode(ByteBuffer buffer) {
        byte[] bytes = new byte[buffer.remaining()];
        buffer.get(bytes);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    private static Object unwrap(Object value) throws JSONException {
        if (value == null || value == JSONObject.NULL) {
            return null;
        }
        if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                list.add(unwrap(array.get(i)));
            }
            return list;
        }
        if (value instanceof JSONObject) {
            JSONObject object = (JSONObject) value;
            Map<String, Object> map = new HashMap<>();
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, unwrap(object.get(key)));
            }
            return map;
        }
        return value;
    }
}
