/*
 * Immutable value describing one batch of log events sent at a given wall-clock and uptime moment.
 * It carries the client info, an optional source given by number or by name, and an optional
 * quality tier. equals, hashCode and toString follow the same seven fields in order.
 */
package unnamed;

import java.util.ArrayList;

public final class LogRequest extends AbstractLogRequest {

    public final long requestTimeMs;
    public final long requestUptimeMs;
    public final AbstractClientInfo clientInfo;
    public final Integer logSource;
    public final String logSourceName;
    public final ArrayList logEvents;
    public final QosLevel qosTier;

    /**
     * requestTimeMs, requestUptimeMs, clientInfo and logEvents are required, and equals and
     * hashCode dereference clientInfo and logEvents. logSource, logSourceName and qosTier may be
     * null.
     */
    public LogRequest(long requestTimeMs, long requestUptimeMs, AbstractClientInfo clientInfo, Integer logSource, String logSourceName, ArrayList logEvents, QosLevel qosTier) {
        this.requestTimeMs = requestTimeMs;
        this.requestUptimeMs = requestUptimeMs;
        this.clientInfo = clientInfo;
        this.logSource = logSource;
        this.logSourceName = logSourceName;
        this.logEvents = logEvents;
        this.qosTier = qosTier;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof AbstractLogRequest) {
            AbstractLogRequest that = (AbstractLogRequest) o;
            // Primitive times compare with ==, and nullable fields compare equal when both are
            // null. logEvents uses List equality, so the same events in another order make the
            // requests differ.
            return ((this.requestTimeMs == ((LogRequest) that).requestTimeMs) && (this.requestUptimeMs == ((LogRequest) that).requestUptimeMs) && this.clientInfo.equals(((LogRequest) that).clientInfo) && (this.logSource == null ? ((LogRequest) that).logSource == null : this.logSource.equals(((LogRequest) that).logSource)) && (this.logSourceName == null ? ((LogRequest) that).logSourceName == null : this.logSourceName.equals(((LogRequest) that).logSourceName)) && this.logEvents.equals(((LogRequest) that).logEvents) && (this.qosTier == null ? ((LogRequest) that).qosTier == null : this.qosTier.equals(((LogRequest) that).qosTier)));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        // Folds the long into an int by XORing its high and low halves: for 2^32 + 5, the high
        // half 1 XOR the low half 5 gives 4.
        h ^= (int) (this.requestTimeMs ^ (this.requestTimeMs >>> 32));
        h *= 1000003;
        h ^= (int) (this.requestUptimeMs ^ (this.requestUptimeMs >>> 32));
        h *= 1000003;
        h ^= this.clientInfo.hashCode();
        h *= 1000003;
        // A null nullable field contributes 0, matching equals, which treats two nulls as equal.
        h ^= (this.logSource == null) ? 0 : this.logSource.hashCode();
        h *= 1000003;
        h ^= (this.logSourceName == null) ? 0 : this.logSourceName.hashCode();
        h *= 1000003;
        h ^= this.logEvents.hashCode();
        h *= 1000003;
        h ^= (this.qosTier == null) ? 0 : this.qosTier.hashCode();
        return h;
    }

    @Override
    public String toString() {
        return "LogRequest{"
                + "requestTimeMs=" + requestTimeMs
                + ", "
                + "requestUptimeMs=" + requestUptimeMs
                + ", "
                + "clientInfo=" + clientInfo
                + ", "
                + "logSource=" + logSource
                + ", "
                + "logSourceName=" + logSourceName
                + ", "
                + "logEvents=" + logEvents
                + ", "
                + "qosTier=" + qosTier
                + "}";
    }
}
