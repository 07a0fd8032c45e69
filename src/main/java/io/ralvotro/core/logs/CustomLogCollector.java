/*
 * Holds a shared static list of custom log strings; getCustomLog returns the list itself.
 */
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
}
