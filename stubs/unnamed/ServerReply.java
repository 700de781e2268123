// Stand-in for Google datatransport CCT backend internals: LogResponse, read with org.json (library internals).
package unnamed;

public final class ServerReply {

    public final long waitMillis;

    private ServerReply(long waitMillis) {
        this.waitMillis = waitMillis;
    }

    public static ServerReply parse(java.io.BufferedReader reader) throws java.io.IOException {
        StringBuilder text = new StringBuilder();
        for (String line; (line = reader.readLine()) != null; ) {
            text.append(line);
        }
        try {
            // A missing field gives 0 here, where the library's parser throws IOException.
            return new ServerReply(new org.json.JSONObject(text.toString()).optLong("nextRequestWaitMillis"));
        } catch (org.json.JSONException e) {
            throw new java.io.IOException(e);
        }
    }
}
