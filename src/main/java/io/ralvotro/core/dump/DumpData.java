package io.ralvotro.core.dump;

import org.json.JSONObject;

/**
 * One record of a dump file: DumpFileManager writes getDumpData() into the file's "data" array.
 */
public interface DumpData {
    JSONObject getDumpData();
}
