/*
 * Builds the {code, message, data} map of one pay result and hands it to the waiting reply, after
 * first clearing the service's pendingResult so the service no longer holds that call.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Answers the pending openDypay call with the pay result {code, message, data} and clears it.
 */
public final class PayResultTask implements Runnable {

    public final PayService service;
    public final MethodResult reply;
    public final Integer code;
    public final String message;
    public final Map data;

    public PayResultTask(PayService service, MethodResult reply, Integer code, String message, Map data) {
        this.service = service;
        this.reply = reply;
        this.code = code;
        this.message = message;
        this.data = data;
    }

    @Override
    public void run() {
        service.pendingResult = null;
        // LinkedHashMap keeps the keys in code, message, data order; a null code, message or data
        // is stored as a null value.
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("code", code);
        result.put("message", message);
        result.put("data", data);
        reply.success(result);
    }
}
