/*
 * Checks that the app can write to its private files area, logging every step. It creates a dump
 * directory under getFilesDir and a per-process subdirectory inside it when they are missing. It
 * then creates an empty marker file and deletes it again. Nothing is returned, so success or
 * failure shows only in the log lines.
 */
package io.ralvotro.core.checker;

import io.ralvotro.core.CoreContext;
import io.ralvotro.core.ProcessManager;
import io.ralvotro.core.util.LogOption;
import io.ralvotro.core.util.Logger;

import java.io.File;
import java.io.IOException;

public class FileWriteChecker {

    private static final String TAG = "FileWriteChecker";

    public static void fileCheck() {
        File checkFile;
        String fileDir =  CoreContext.getInstance().getAppContext().getFilesDir().toString();
        File imqaFile;
        Logger.d("Common", LogOption.Type.ALWAYS, TAG, "App File Dir : " + fileDir);
        // mkdir creates a single level only, so this root directory must exist before the process
        // subdirectory below it is made.
        fileDir = fileDir + "/imqa_dump" ;

        Logger.d("Common", LogOption.Type.ALWAYS, TAG, "IMQA root Dir : " + fileDir);
        imqaFile = new File(fileDir);

        if (!imqaFile.exists()) {
            Logger.d("Common", LogOption.Type.ALWAYS, TAG, "IMQA root Dir Make");
            imqaFile.mkdir();
        }

        // Each process gets its own subdirectory, named after the process name that ProcessManager
        // reports.
        fileDir = new StringBuilder(fileDir).append("/").append(
                ProcessManager.getInstance().getProcessName()).toString();
        Logger.d("Common", LogOption.Type.ALWAYS, TAG, "IMQA File Dir : " + fileDir);
        imqaFile = new File(fileDir);

        if (!imqaFile.exists()) {
            Logger.d("Common", LogOption.Type.ALWAYS, TAG, "IMQA File Dir Make");
            imqaFile.mkdir();
        }

        checkFile = new File(fileDir+"/CheckFile");

        Logger.d("Common", LogOption.Type.ALWAYS, TAG, "IMQA File : " + checkFile.getAbsolutePath());
        // A failure in createNewFile is only logged. The exists check that follows then finds no
        // file, and the method ends quietly.
        if (!checkFile.exists()) {
            try {
                Logger.d("Common", LogOption.Type.ALWAYS, TAG, "Do make file");
                checkFile.createNewFile();

                Logger.d("Common", LogOption.Type.ALWAYS, TAG, "File can write");
            } catch (IOException e) {
                Logger.d("Common", LogOption.Type.ALWAYS, TAG, "Error during make file");
                e.printStackTrace();
            }
        }

        // The marker is removed at once, so a run leaves only the two directories behind.
        if (checkFile.exists()) {
            Logger.d("Common", LogOption.Type.ALWAYS, TAG, "Do delete file");
            checkFile.delete();
            Logger.d("Common", LogOption.Type.ALWAYS, TAG, "Check File removed");
        }
    }
}
