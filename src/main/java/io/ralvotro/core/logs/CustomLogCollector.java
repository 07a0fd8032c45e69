package io.ralvotro.core.logs;

import java.util.ArrayList;
import java.util.List;

public class CustomLogCollector {

    private static List<String> customLogs = new ArrayList<>();

    /**
     * Collector 에 수집된 customLog를 가져온다.
     */
    public static List<String> getCustomLog() {
        return customLogs;
    }

    /**
     * Collector 에 customLog 로그를 추가한다. Log 는 최대 100개만 발송한다.
     */
    public static void log(String log) {
        customLogs.add(log);
        if (customLogs.size() > 100) {
            customLogs.remove(0);
        }
    }
}
