/*
 * Static file helpers for the vault. They build folder paths under external storage, some shared
 * and some per user keyed by MyApplication.cachedValue, create and delete folders, and copy or
 * move files. moveFile, moveToVault and restoreFileWithScan all copy through transferAll and
 * delete the source only after the copy is done. moveToVault adds the "444.3.y.z" suffix to the
 * name, and restoreFileWithScan removes it and asks the media scanner to index the result. The
 * rest format dates, durations and sizes and check a password against a list stored as Gson JSON.
 */
package com.calculator.hidevideo.hidephoto.vault.utils;

import android.media.MediaScannerConnection;
import android.os.Environment;
import android.text.format.DateFormat;
import android.util.Log;

import com.calculator.hidevideo.hidephoto.BaseLockActivity;
import com.calculator.hidevideo.hidephoto.MyApplication;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.nio.channels.FileChannel;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import prefs.PrefsManager;

public abstract class FileUtils {

    /**
     * mkdirs also creates any missing parent. The final log line is written in every case.
     */
    public static void createDirectory(File file, String appName) {
        // mkdirs can throw a SecurityException. That is caught and printed so the caller goes on.
        if (!file.exists()) {
            try {
                boolean success = file.mkdirs();
                Log.d(appName, success ? "Directory created" : "Directory is not created");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        Log.d(appName, "Directory created ...");
    }

    public static void createExternalDirectory(String folder, String appName) {
        // The folder is taken relative to the storage root, so ".CalData" gives <root>/.CalData.
        File file = new File(Environment.getExternalStorageDirectory() + "/" + folder);
        if (!file.exists()) {
            try {
                boolean success = file.mkdirs();
                Log.d(appName, success ? "Directory created" : "Directory is not created");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        Log.d(appName, "Directory created ...");
    }

    public static void copyFile(File source, File dest) throws IOException {
        // Try-with-resources closes both streams even when a read or write fails. FileOutputStream
        // replaces any existing content of dest.
        try (
                InputStream is = new FileInputStream(source);
                OutputStream os = new FileOutputStream(dest);
        ) {
            byte[] buffer = new byte[1024];
            int length;
            // read returns -1 at the end of the file, which ends the loop. The data is copied in
            // chunks of up to 1024 bytes.
            while ((length = is.read(buffer)) > 0) {
                os.write(buffer, 0, length);
            }
        }
    }

    /**
     * transferTo may move fewer bytes than asked (over about 2 GB), so it repeats until the whole
     * input is written.
     */
    private static void transferAll(FileChannel in, FileChannel out) throws IOException {
        long copied = 0;
        // The size is read again on each pass, and each transfer starts at the count copied so
        // far.
        while (copied < in.size()) {
            copied += in.transferTo(copied, in.size() - copied, out);
        }
    }

    /**
     * Returns true only if the path and everything under it were deleted. It stops at the first
     * child that fails, so part of the tree may already be gone. A null or missing path gives
     * false.
     */
    public static boolean deleteRecursively(File path) {

        if (path != null && path.isDirectory()) {
            // list returns null on an I/O error. The children are then skipped, and deleting a
            // non-empty folder fails.
            String list[] = path.list();
            if (list != null) {
                for (String s : list) {
                    File temp = new File(path, s);
                    if (temp != null) {
                        if (!deleteRecursively(temp)) {
                            return false;
                        }
                    }
                }
            }
            return path.delete();
        } else if (path != null && path.isFile()) {
            return path.delete();
        }

        return false;
    }

    public static File getFakeFileDir() {
        // Each per-user folder sits under .CalData/<cachedValue>. For example, the value abc gives
        // <root>/.CalData/abc/.PData. A null value becomes the text "null" in the path.
        String userID = MyApplication.cachedValue;
        return new File(Environment.getExternalStorageDirectory() + "/.CalData/" + userID + "/.FData");
    }

    public static File getFakePhotoDir() {
        String userID = MyApplication.cachedValue;
        return new File(Environment.getExternalStorageDirectory() + "/.CalData/" + userID + "/.PData");
    }

    public static File getFakeVideoDir() {
        String userID = MyApplication.cachedValue;
        return new File(Environment.getExternalStorageDirectory() + "/.CalData/" + userID + "/.VData");
    }

    public static File getFileDir() {
        // These shared folders have no per-user segment. .RData is the recycle folder.
        return new File(Environment.getExternalStorageDirectory() + "/.CalData/.FData");
    }

    public static File getPhotoDir() {
        return new File(Environment.getExternalStorageDirectory() + "/.CalData/.PData");
    }

    public static File getVideoDir() {
        return new File(Environment.getExternalStorageDirectory() + "/.CalData/.VData");
    }

    public static File getRecycleDataDir() {
        return new File(Environment.getExternalStorageDirectory() + "/.CalData/.RData");
    }

    public static String formatDate(long timeInMilSec) {
        Calendar calendar = Calendar.getInstance(Locale.ENGLISH);
        calendar.setTimeInMillis(timeInMilSec);
        // The pattern gives a three-letter month, a two-digit day and a four-digit year, separated
        // by spaces.
        return DateFormat.format("MMM dd yyyy", calendar).toString();
    }

    public static String formatDuration(long durationInMilSec) {
        // For example, 3725000 ms gives 3725 s, so secs 5, minutes 62 % 60 = 2 and hours 1, which
        // is "1:02:05". 65000 ms has no hours, so it gives "01:05".
        long seconds = durationInMilSec / 1000;
        long secs = seconds % 60;
        long minutes = seconds / 60 % 60;
        long hours = seconds / 3600;

        if (hours > 0) {
            return String.format(Locale.getDefault(), "%d:%02d:%02d", hours, minutes, secs);
        } else {
            return String.format(Locale.getDefault(), "%02d:%02d", minutes, secs);
        }
    }

    public static String formatFileSize(long fileSize) {
        DecimalFormat df = new DecimalFormat("0.00");
        float sizeKb = 1024.0f;
        float sizeMo = sizeKb * sizeKb;
        float sizeGo = sizeMo * sizeKb;
        float sizeTerra = sizeGo * sizeKb;

        // Anything under 1 MB is shown in Kb. For example, 1536 bytes gives 1536 / 1024 = "1.50
        // Kb" and 500 bytes gives "0.49 Kb". Sizes of 1 TB or more fall through to the empty
        // string.
        if (fileSize < sizeMo)
            return df.format(fileSize / sizeKb) + " Kb";
        else if (fileSize < sizeGo)
            return df.format(fileSize / sizeMo) + " Mb";
        else if (fileSize < sizeTerra)
            return df.format(fileSize / sizeGo) + " Gb";

        return "";
    }

    public static boolean isFakePassword(String password) {

        List<String> list = new ArrayList<String>();


        // The list is stored as JSON under CAL_FAKE_PASS. When nothing is stored, the default is
        // an empty JSON array, so the result is false.
        String json = PrefsManager.getInstance().preferences
                .getString("CAL_FAKE_PASS", new Gson().toJson(list));


        if (json != null) {
            Type type = new StringListToken().getType();
            // The JSON text null parses to null, and that case is turned into an empty list.
            List<String> oldList = new Gson().fromJson(json, type);
            if (oldList == null) {
                list = new ArrayList<>();
            } else {
                list = oldList;
            }
        }

        // Only an exact, case-sensitive match of a stored entry counts.
        return list.contains(password);

    }

    public static void moveFile(File oldLocation, File targetLocation)
            throws IOException {

        // The file keeps its name inside the target folder.
        File file = new File(targetLocation, oldLocation.getName());  //move File
        FileChannel outputChannel = null;
        FileChannel inputChannel = null;
        try {
            // The output is opened first. If the source cannot be opened, an empty target file has
            // already been created, and the exception leaves the method before any delete.
            outputChannel = new FileOutputStream(file)
                    .getChannel();
            inputChannel = new FileInputStream(oldLocation)
                    .getChannel();
            transferAll(inputChannel, outputChannel);
            // The input is closed before the delete. Closing it again in finally has no effect on
            // a closed channel.
            inputChannel.close();
            oldLocation.delete(); // delete original File

        } finally {
            if (inputChannel != null)
                inputChannel.close();

            if (outputChannel != null)
                outputChannel.close();

        }

    }

    public static void restoreFileWithScan(BaseLockActivity activity, File source, File destination) {
        try {
            FileChannel inputChannel = null;
            FileChannel outputChannel = null;
            // String.replace removes every occurrence of the suffix. For example, a.jpg444.3.y.z
            // becomes a.jpg.
            String fileName = source.getName().replace("444.3.y.z", "");
            File file = new File(destination, fileName);  //move File
            try {
                outputChannel = new FileOutputStream(file).getChannel();
                inputChannel = new FileInputStream(source).getChannel();
                transferAll(inputChannel, outputChannel);
                inputChannel.close();
                source.delete(); // delete original File
                // The scan lets media apps index the restored file at its new path.
                MediaScannerConnection.scanFile(activity, new String[]{file.getAbsolutePath()}, null, null);
            } finally {
                if (inputChannel != null)
                    inputChannel.close();
                if (outputChannel != null)
                    outputChannel.close();
            }
        } catch (IOException e) {
            // sneakyThrow passes the IOException on unchanged, even though the method declares no
            // checked exception.
            throw sneakyThrow(e);
        }
    }

    public static File moveToVault(File source, File targetLocation) {
        try {
            FileChannel outputChannel = null;
            FileChannel inputChannel = null;
            // For example, a.jpg is stored as a.jpg444.3.y.z, which restoreFileWithScan undoes.
            File file = new File(targetLocation, source.getName() + "444.3.y.z");  //move File
            try {
                outputChannel = new FileOutputStream(file)
                        .getChannel();
                inputChannel = new FileInputStream(source)
                        .getChannel();
                transferAll(inputChannel, outputChannel);
                inputChannel.close();
                source.delete(); // delete original File
                return file;
            } catch (Exception e) {
                // a failed move yields null
            } finally {
                if (inputChannel != null)
                    inputChannel.close();

                if (outputChannel != null)
                    outputChannel.close();

            }

            // A failed close in the finally block still escapes as an IOException through
            // sneakyThrow.
            return null;
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Works for a file as well as a folder. Nothing happens when dir or the old entry is missing.
     */
    public static void renameFolder(String oldName, String newName, File dir) {
        if (dir.exists()) {
            File oFile = new File(dir, oldName);
            File nFile = new File(dir, newName);
            if (oFile.exists()) {
                oFile.renameTo(nFile);
            }
        }
    }

    // rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so no ClassCastException occurs. The RuntimeException return
        // type lets callers write throw sneakyThrow(e), so the compiler treats that path as ending
        // there.
        throw (T) thrown;
    }

}
