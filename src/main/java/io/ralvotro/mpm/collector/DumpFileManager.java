/*
 * Keeps a per-process directory of JSON dump files, appends records to the current file and
 * uploads finished files to the server. The singleton's constructor sets the absolute paths and
 * creates the directories; initDumpFile names a new file and initDumpHead writes its header, which
 * opens an object and a "data" array. saveDumpData starts a new file on lifecycle events, calls
 * sendFile and appends each record with a comma separator tracked by isFirstData. getFileList
 * scans every process directory and returns all dump files except the ones still being written.
 * Uploaded files are deleted from the upload callback.
 */
package io.ralvotro.mpm.collector;

import android.os.Handler;
import android.os.Message;

import io.ralvotro.core.CoreContext;
import io.ralvotro.core.ProcessManager;
import io.ralvotro.core.dump.AgentLifeCycleData;
import io.ralvotro.core.dump.ApplicationLifeCycleData;
import io.ralvotro.core.dump.DataUploadTask;
import io.ralvotro.core.dump.DumpData;
import io.ralvotro.core.dump.header.DeviceData;
import io.ralvotro.core.logs.IdentifierCollector;
import io.ralvotro.core.util.LogOption;
import io.ralvotro.core.util.Logger;
import io.ralvotro.mpm.IMQAMpmAgent;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.UUID;

import org.json.JSONObject;

public class DumpFileManager {
    private final String TAG = "DumpFileManager";

    /**
     * Starts as a relative name and is rewritten to an absolute path by the constructor; static
     * initializers run in order, so this value is set before the singleton below is built.
     */
    private static String IMQA_PATH = "imqa_dump";
    /**
     * Name of the file currently appended to, in the form "imqa-mpm-dump_<date digits>_<millis>";
     * it stays empty until initDumpFile runs.
     */
    private static String FILE_NAME = "";

    /**
     * Built eagerly while the class loads, so the constructor has already made IMQA_PATH absolute
     * before any static method such as getFileList or readDumpStream reads it.
     */
    private static DumpFileManager dumpFileManager = new DumpFileManager();

    private String FILE_PATH = "";
    private String PROCESS_NAME = "";

    private String cachePath = "";

    /**
     * True between writing a header and writing the first record, so that record is written
     * without a leading comma inside the "data" array.
     */
    private boolean isFirstData = false;


    private DumpFileManager() {
        cachePath = CoreContext.getInstance().getAppContext().getFilesDir().toString();
        IMQA_PATH = cachePath + "/" + IMQA_PATH;
        // Each process writes under its own subdirectory, named by the process name, so several
        // processes never share a dump file.
        FILE_PATH = IMQA_PATH + "/" + ProcessManager.getInstance().getProcessName();

        // 덤프 디렉토리 생성
        if (!CoreContext.getInstance().getOption().getBuildType()) {
            File file = new File(IMQA_PATH);
            if (!file.exists()) {
                file.mkdir();
            }
            File filePath = new File(FILE_PATH);
            if (!filePath.exists()) {
                filePath.mkdir();
            }
        }
    }

    /**
     * 디렉토리 및 파일 삭제
     */
    public static void deleteDumpFile(File file) {
        if (file.delete()) {
            Logger.d("MPM", LogOption.Type.DATA_DUMP, "File delete", "파일 지우기 성공");
        } else {
            Logger.d("MPM", LogOption.Type.DATA_DUMP, "File delete", "파일 지우기 실패");
        }
    }

    public static void deleteDumpFile(String fileName) {
        File file = new File(fileName);

        if (file.delete()) {
            Logger.d("MPM", LogOption.Type.DATA_DUMP, "File delete", "파일 지우기 성공");
        } else {
            Logger.d("MPM", LogOption.Type.DATA_DUMP, "File delete", "파일 지우기 실패");
        }
    }

    /**
     * 파일의 크기 검사
     *
     * @return sum
     */
    private long getFileFolderSize(File dir) {
        long sum = 0;
        File[] fileList = dir.listFiles();
        // listFiles returns null for a path that is missing or not a directory, so such a path
        // counts as size 0; subdirectories are summed recursively.
        if (fileList == null) {
            return 0;
        }
        if (dir.isDirectory()) {
            for (File file : dir.listFiles()) {
                if (file.isFile()) {
                    sum += file.length();
                } else {
                    sum += getFileFolderSize(file);
                }
            }
        } else if (dir.isFile()) {
            sum += dir.length();
        }
        return sum;
    }

    /**
     * 파일 목록 리턴
     */
    public static String[] getFileList() {
        ArrayList<String> list = new ArrayList<>();

        // "now" becomes the timestamp of the current file when one exists, so the comparison below
        // can tell that file apart from older ones by time as well as by name.
        long now = System.currentTimeMillis();
        synchronized (FILE_NAME) {
            if (!FILE_NAME.equals("")) {
                Calendar calendar_one = Calendar.getInstance();
                calendar_one.setTimeInMillis(Long.parseLong(FILE_NAME.split("_")[2]));
                now = calendar_one.getTimeInMillis();
            }

            File root = new File(IMQA_PATH);

            File[] fileList = root.listFiles();
            // Each entry under IMQA_PATH that is a directory is one process's dump folder; plain
            // files at this level are ignored.
            for (File f : fileList) {
                if (f.isDirectory()) {
                    Logger.d("MPM", LogOption.Type.DATA_DUMP, "ALL PROCESS NAME", f.getName());
                    File[] dirList = f.listFiles();
                    // Another process's newest dump file is the one it is still appending to.
                    long live = -1;
                    // For this process's own directory, live stays -1, which no file timestamp
                    // matches, so only the name and time test below excludes a file.
                    if (!f.getName().equals(ProcessManager.getInstance().getProcessName())) {
                        for (File file : dirList) {
                            String[] temp = file.getName().split("_");
                            if (temp[0].equals("imqa-mpm-dump")) {
                                live = Math.max(live, Long.parseLong(temp[2]));
                            }
                        }
                    }
                    for (File file : dirList) {
                        if (file.isFile()) {
                            String fileName = file.getName();
                            String path = f.getName() + "/" + fileName;
                            Logger.d("MPM", LogOption.Type.DATA_DUMP, "ALL FILELIST NAME", path);
                            String[] temp = fileName.split("_");
                            if (temp[0].equals("imqa-mpm-dump")) {
                                // The live files are skipped: this process's has the same name and
                                // a timestamp equal to now, not below it; another's is its newest.
                                if ((!fileName.equals(FILE_NAME) || Long.parseLong(temp[2]) < now)
                                        && Long.parseLong(temp[2]) != live) {
                                    Logger.d("MPM", LogOption.Type.DATA_DUMP, "Add DUMP FILE", path);
                                    list.add(IMQA_PATH + "/" + path);
                                }
                            } else {
                                // dump 파일이 아닐 경우 또는 파일 이름 형식이 아닐 경우 파일 삭제
                                deleteDumpFile(file);
                            }
                        }
                    }
                }
            }
        }
        Logger.d("MPM", LogOption.Type.DATA_DUMP, "RETURN FILELIST", list.toString());

        if (list.size() == 0) {
            return new String[0];
        } else {
            return list.toArray(new String[list.size()]);
        }
    }

    public static DumpFileManager getInstance() {
        return dumpFileManager;
    }

    private void initDumpHead() {
        try {
            synchronized (FILE_NAME) {
                // Appends to the file named by FILE_NAME, creating it first if needed;
                // initDumpFile sets that name before calling here.
                File f = new File(FILE_PATH + "/" + FILE_NAME);
                if (f.exists() == false) {
                    f.createNewFile();
                }
                DeviceData deviceData = new DeviceData();
                PrintWriter printWriter = new PrintWriter(new BufferedWriter(new FileWriter(f, true)));
                // The header leaves the outer object and the "data" array open; records are
                // appended later by saveDumpData, and the closing "]}" is supplied as the upload
                // footer in sendFile. A fresh random UUID goes into process_id for each new file.
                printWriter.write("{" +
                        "\"launch_time\":" + "\"" + CoreContext.getInstance().getLaunchTime() + "\"," +
                        "\"dump_init_time\":" + System.currentTimeMillis() + "," +
                        "\"mpm_version\":" + "\"" + CoreContext.getInstance().getMpmVersion() + "\"," +
                        "\"crash_version\":" + "\"" + CoreContext.getInstance().getCrashVersion() + "\"," +
                        "\"core_version\":" + "\"" + CoreContext.getInstance().getCoreVersion() + "\"," +
                        "\"dump_interval\":" + "\"" + CoreContext.getInstance().getOption().getDumpInterval() + "\"," +

                        "\"package_name\":" + "\"" + deviceData.getPackageName() + "\"," +
                        "\"process_name\":" + "\"" + deviceData.getProcessName() + "\"," +

                        "\"project_key\":" + "\"" + deviceData.getProjectKey() + "\"," +

                        "\"custom_user_id\":{" +
                        "\"id\":" + JSONObject.quote(String.valueOf(IdentifierCollector.getCustomUserId())) + "," +
                        "\"name\":" + JSONObject.quote(String.valueOf(IdentifierCollector.getCustomUserName())) + "," +
                        "\"email\":" + JSONObject.quote(String.valueOf(IdentifierCollector.getCustomUserMail())) +
                        "}," +

                        "\"device_info\":{" +
                        "\"os\":" + "\"" + deviceData.getDeviceOs() + "\"," +
                        "\"app\":" + "\"" + deviceData.getAppVersion() + "\"," +
                        "\"device\":" + "\"" + deviceData.getDeviceModel() + "\"," +
                        "\"brand\":" + "\"" + deviceData.getDeviceBrand() + "\"," +
                        "\"carrier\":" + "\"" + deviceData.getCarrierName() + "\"," +
                        "\"uuid\":" + "\"" + deviceData.getDevicesUUID() + "\"}," +

                        "\"process_id\":" + "\"" + UUID.randomUUID().toString() + "\"," +
                        "\"user_id\":" + "\"" + deviceData.getDevicesUUID() + "\"," +

                        "\"data\":[");

                // 헤더
                isFirstData = true;

                printWriter.flush();
                printWriter.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 파일 입력 스트림
     *
     * @throws FileNotFoundException
     */
    public static FileInputStream readDumpStream(String fileName) throws FileNotFoundException {
        File file = new File(IMQA_PATH + "/" + fileName);
        return new FileInputStream(file);
    }

    /**
     * Uploads only from the process that ProcessManager reports as the package process. Because
     * getFileList scans all subdirectories, that includes other processes' files, except the one
     * each is still writing.
     */
    public static void sendFile() {
        // Only the package process uploads. Because getFileList scans every process directory,
        // this covers the other processes' finished files too.
        if (ProcessManager.getInstance().isPackageProcess()) {
            String serverUrl = CoreContext.getInstance().getOption().getServerUrl();
            // Removes a single trailing slash so that appending "/api/upload" does not produce a
            // double slash.
            if (serverUrl.lastIndexOf("/") == serverUrl.length() - 1) {
                serverUrl = serverUrl.substring(0, serverUrl.length() - 1);
            }
            String uploadUrl = serverUrl + "/api/upload";
            // Files Array 설정
            String[] files = io.ralvotro.mpm.collector.DumpFileManager.getFileList();

            DataUploadTask dataUploadTask = new DataUploadTask(IMQAMpmAgent.getInstance().getContext(), uploadUrl, files, new Handler.Callback() {
                @Override
                public boolean handleMessage(Message msg) {
                    // A message with what == 0 carries the path of a file the task handled, and
                    // that file is deleted; other messages leave files in place.
                    if (msg.what == 0) {
                        io.ralvotro.mpm.collector.DumpFileManager.deleteDumpFile((String) msg.obj);
                    }
                    return true;
                }
            });
            // Closes the "data" array and the outer object that initDumpHead opened; nothing in
            // this class writes these characters into the file.
            dataUploadTask.setFooter("]}");
            dataUploadTask.start();
        }
    }


    /**
     * 파일의 상대 경로를 get
     *
     * @return FILE_PATH
     */
    public String getFilePath() {
        return FILE_PATH;
    }

    /**
     * 새로운 파일을 생성
     */
    public synchronized void initDumpFile() {
        // Does nothing when getBuildType() is true, so FILE_NAME can stay empty.
        if (!CoreContext.getInstance().getOption().getBuildType()) {
            synchronized (FILE_NAME) {
                Logger.d("MPM", LogOption.Type.DATA_DUMP, TAG, "initDumpFile");
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(System.currentTimeMillis());
                // Calendar.MONTH is zero-based, hence +1; the date digits are unpadded, and only
                // the millisecond part after the second "_" is parsed by getFileList.
                FILE_NAME = "imqa-mpm-dump_" + calendar.get(Calendar.YEAR) + (calendar.get(Calendar.MONTH) + 1) + calendar.get(Calendar.DAY_OF_MONTH) + "_" + calendar.getTimeInMillis();
                Logger.d("MPM", LogOption.Type.DATA_DUMP, "FILENAME", FILE_NAME);
                initDumpHead();
            }
        }
    }

    public boolean isFileSizeMax() {
        /*
        수집된 덤프 크기를 확인해다가
        최대 덤프 크기보다 크면 return True
        아닐 경우 return False
         */
        long dumpSize = getFileFolderSize(new File(FILE_PATH));
        // Integer division truncates to whole MiB. Example: 6,291,456 bytes gives 6, which exceeds
        // a maximum of 5, but 6,000,000 bytes gives 5 and does not. The size covers every file
        // still in this process's directory.
        long leftSize = dumpSize / 1024 / 1024;

        return leftSize > CoreContext.getInstance().getOption().getDumpSizeMax() ? true : false;
    }


    /**
     * dump 파일 저장
     */
    public synchronized boolean saveDumpData(DumpData dumpData) {
        if (!CoreContext.getInstance().getOption().getBuildType()) {
            if (CoreContext.getInstance().getOption().isFileSave()) {

                // An application lifecycle record always opens a new file and is written without a
                // size check; initDumpFile runs before sendFile so the file just closed is old
                // enough to be uploaded.
                if (dumpData instanceof ApplicationLifeCycleData) {
                    DumpFileManager.getInstance().initDumpFile();
                    sendFile();
                } else if (dumpData instanceof AgentLifeCycleData
                        && ((AgentLifeCycleData) dumpData).getCycleName() == AgentLifeCycleData.AgentCycle.FOREGROUND) {
                    DumpFileManager.getInstance().initDumpFile();
                    sendFile();
                    // A foreground event opens a new file and triggers an upload first, so the
                    // size check here sees the folder after the upload has started.
                    if (isFileSizeMax()) {
                        return false;
                    }
                } else {
                    Logger.d("MPM", LogOption.Type.DUMP_SIZE, "Current Size", String.valueOf(getFileFolderSize(new File(FILE_PATH))));
                    if (isFileSizeMax()) {

                        return false;
                    }
                }


                try {
                    Logger.d("MPM", LogOption.Type.DATA_DUMP, "Save Dump", "save Dump File" + dumpData.getClass());
                    JSONObject dump = dumpData.getDumpData();
                    // Covers records that arrive before any lifecycle event has created a file.
                    if (FILE_NAME == null || FILE_NAME.equals("")) {
                        DumpFileManager.getInstance().initDumpFile();
                    }
                    synchronized (FILE_NAME) {
                        Logger.d("MPM", LogOption.Type.DATA_DUMP, "dumpdata", dump.toString());
                        Logger.d("MPM", LogOption.Type.DATA_DUMP, "directory path", FILE_PATH + "/" + FILE_NAME);
                        File f = new File(FILE_PATH + "/" + FILE_NAME);

                        PrintWriter printWriter = new PrintWriter(new BufferedWriter(new FileWriter(f, true)));
                        Logger.d("MPM", LogOption.Type.DATA_DUMP, "Data Dump Order", "isFirstData : " + isFirstData);
                        // The first record after a header goes in bare; every later one is
                        // prefixed with "," so the array stays valid JSON once the footer is
                        // added.
                        if (isFirstData) {
                            printWriter.write(dump.toString());
                            isFirstData = false;
                        } else {
                            printWriter.write("," + dump.toString());
                        }
                        printWriter.flush();
                        printWriter.close();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    // Any failure while building or writing the record is reported as false, the
                    // same result as a skipped record.
                    return false;
                }
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }
}
