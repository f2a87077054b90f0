// Stand-in for the SDK's native entry point (outside code).
package com.welvarix.ssdk.ces;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

/**
 * The SDK's calls by code number; only 222 (build a report) is known here.
 */
public class a {
    private static final int BUILD_REPORT = 222;

    /**
     * For 222 (args: context, string) gives the report for the string as the
     * UTF-8 bytes of a JSON object holding it and the time, or null for an empty string. Any other
     * code gives null.
     */
    public static Object meta(int code, Object... args) {
        if (code != BUILD_REPORT || args.length < 2 || !(args[1] instanceof String)) {
            return null;
        }
        String content = (String) args[1];
        if (content.isEmpty()) {
            return null;
        }
        String report = "{\"report\":" + JSONObject.quote(content)
                + ",\"time\":" + System.currentTimeMillis() + "}";
        return report.getBytes(StandardCharsets.UTF_8);
    }
}
