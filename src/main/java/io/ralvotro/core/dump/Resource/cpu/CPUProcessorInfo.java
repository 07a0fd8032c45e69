/*
 * Parses /proc/cpuinfo into a list of maps, one for each block of "key: value" lines. The shared
 * instance holds no state, so each getCpuInfoList call reads the file again.
 */
package io.ralvotro.core.dump.Resource.cpu;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The entries of /proc/cpuinfo, one map of "key: value" lines for each processor block; empty
 * where the file can't be read.
 */
public class CPUProcessorInfo {
    private static final CPUProcessorInfo cpuProcessorInfo = new CPUProcessorInfo();

    public static CPUProcessorInfo getInstance() {
        return cpuProcessorInfo;
    }

    public List<Map<String, String>> getCpuInfoList() {
        List<Map<String, String>> list = new ArrayList<>();
        // If an IOException occurs part way, the stack trace is printed and the blocks already
        // closed are returned; the block still being filled is dropped.
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/cpuinfo"))) {
            Map<String, String> entry = new HashMap<>();
            String line;
            while ((line = reader.readLine()) != null) {
                int colon = line.indexOf(':');
                // Any line without a colon ends the current block, not only a blank one. An empty
                // entry is never added, so several separator lines in a row give no empty maps.
                if (colon < 0) {
                    if (!entry.isEmpty()) {
                        list.add(entry);
                        entry = new HashMap<>();
                    }
                    continue;
                }
                // Key and value are both trimmed, so "processor\t: 0" becomes "processor" -> "0".
                // If a key repeats within one block, the last value wins.
                entry.put(line.substring(0, colon).trim(), line.substring(colon + 1).trim());
            }
            // Adds the final block when the file ends without a separator line.
            if (!entry.isEmpty()) {
                list.add(entry);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return list;
    }
}
