package io.ralvotro.core.logs;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CustomKeyCollector {

    /**
     * Holds one single-key map per log call, so a repeated key gives repeated entries.
     */
    private static List<Map<String, String>> keyLogs = new ArrayList();

    /**
     * Collector 에 수집된 customKeyLog를 가져온다.
     */
    public static List<Map<String, String>> getCustomKeyLog() {
        return keyLogs;
    }

    /**
     * Collector 에 customKeyLog 로그를 추가한다.
     */
    public static void log(String logKey, String logValue) {
        Map<String, String> keyValue = new HashMap<>();
        keyValue.put(logKey, logValue);
        keyLogs.add(keyValue);

        // Log 를 최대 100개만 발송한다.
        if (keyLogs.size() > 100) {
            keyLogs.remove(keyLogs.size() - 1);
        }
    }
}
