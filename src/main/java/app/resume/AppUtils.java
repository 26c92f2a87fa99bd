/*
 * Static helpers used across the app: copying files, making temp image files, deleting files,
 * limiting how often ads show through a stored time, showing toasts, and a plain-text list
 * encoding. Lists are stored as entries joined by a backtick, and an empty value can be written as
 * "*" and read back as empty. validateInput refuses text containing either character, which keeps
 * entered text from being mistaken for the separator or for that marker.
 */
package app.resume;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.widget.Toast;

import androidx.preference.PreferenceManager;

import in.brarania.resumaker.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.StringTokenizer;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AppUtils {
    /**
     * Queues a FileDeleteTask for the Resumaker folder on a new single-thread executor, which ends
     * its thread once the task is done, and shows the success toast once it is queued, without
     * waiting for the task. The catch only covers failures while building the path or queuing.
     */
    public static void createAppFolder(Context context) {
        try {
            String directoryPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Resumaker";
            ExecutorService executor = Executors.newSingleThreadExecutor();
            executor.execute(new FileDeleteTask(
                    directoryPath, 0));
            executor.shutdown();
            Toast.makeText(context, context.getString(R.string.delete_successful),
                    Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            Toast.makeText(context, context.getString(R.string.error_saving),
                    Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * When src doesn't exist this returns without copying or throwing; otherwise FileOutputStream
     * creates or truncates dst before src's bytes are transferred into it from position 0.
     */
    public static void copyFile(File src, File dst) throws IOException {
        if (src.exists()) {
            FileChannel inChannel = null;
            FileChannel outChannel = null;
            try {
                inChannel = new FileInputStream(src).getChannel();
                outChannel = new FileOutputStream(dst).getChannel();
                outChannel.transferFrom(inChannel, 0, inChannel.size());
            } finally {
                if (inChannel != null)
                    inChannel.close();
                if (outChannel != null)
                    outChannel.close();
            }
        }
    }

    /**
     * createTempFile puts random characters between id and ".jpg", so one id can be reused and
     * still give distinct files; it throws IllegalArgumentException for an id shorter than three
     * characters.
     */
    public static File createTempImageFile(Context context, String id) throws IOException {
        return File.createTempFile(id, ".jpg",
                context.getExternalFilesDir(Environment.DIRECTORY_PICTURES));
    }

    /**
     * False covers both a missing file and a failed delete, such as a non-empty directory, so
     * callers can't tell the two apart.
     */
    public static boolean deleteFile(String path) {
        File file = new File(path);
        if (file.exists()) {
            return file.delete();
        }
        return false;
    }

    // Allows an ad at most once every 40 seconds and records when it was allowed.
    public static boolean shouldShowAd(Context context) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        // With no stored value no ad has been shown yet, so the first call allows one.
        long lastAd = preferences.getLong("last_ad", 0);
        long current = System.currentTimeMillis();
        // Example: with last_ad 100000, a call at 140000 gives a gap of exactly 40000 and returns
        // false; one at 140001 returns true and stores 140001.
        if (current - lastAd > 40000) {
            preferences.edit().putLong("last_ad", current).apply();
            return true;
        }
        return false;
    }

    // List entries are stored joined by a backtick.
    public static ArrayList<String> splitList(String joined) {
        ArrayList<String> items = new ArrayList<>();
        // StringTokenizer skips empty tokens: "a``b" gives [a, b], leading or trailing backticks
        // are dropped and "" gives an empty list, so an empty entry does not survive a joinList
        // round trip.
        StringTokenizer tokenizer = new StringTokenizer(joined, "`");
        while (tokenizer.hasMoreTokens()) {
            items.add(tokenizer.nextToken());

        }
        return items;

    }

    /**
     * Puts a backtick after every entry but the last and trims only the last: ["a ", " b "] gives
     * "a `b", and an empty list gives "".
     */
    public static String joinList(ArrayList<String> list) {
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            if (i == list.size() - 1) {
                stringBuilder.append(list.get(i).trim());
            } else {
                if (i > list.size() - 1) {
                    continue;
                } else {
                    stringBuilder.append(list.get(i)).append("`");
                }

            }
        }
        return stringBuilder.toString();
    }

    public static void showToast(Context context, int resID) {
        Toast.makeText(context, context.getString(resID), Toast.LENGTH_SHORT).show();
    }

    public static void showToastText(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    /**
     * Only an exactly empty string becomes "*"; whitespace-only text is returned as is.
     */
    public static String emptyToStar(String string) {
        return string.isEmpty() ? "*" : string;
    }

    /**
     * Trims only for the test: " * " gives "", while any other text comes back untrimmed.
     */
    public static String starToEmpty(String string) {
        return string.trim().equals("*") ? "" : string;
    }

    public static boolean validateInput(Context context, String text) {
        // The star is checked first, so text with both characters shows only the star message
        // before false is returned.
        if (text.contains("*")) {
            AppUtils.showToastText(context, " *  Not Allowed");
            return false;
        } else if (text.contains("`")) {
            AppUtils.showToastText(context, " ` Not Allowed");
            return false;

        } else {
            return true;
        }
    }
}
