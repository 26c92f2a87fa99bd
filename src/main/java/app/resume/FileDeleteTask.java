/*
 * Runnable that clears a directory's top level. Mode 0 deletes only files whose names end in .pdf,
 * and any other mode tries every entry. A missing directory is skipped, and each successful delete
 * prints the file's name.
 */
package app.resume;

import java.io.File;
import java.util.Objects;

public final class FileDeleteTask implements Runnable {
    public final String path;
    public final int mode;

    public FileDeleteTask(String path, int mode) {
        this.mode = mode;
        this.path = path;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                File dir = new File(path);
                if (dir.exists()) {
                    // listFiles returns null if path is not a readable directory, and
                    // requireNonNull then throws.
                    File[] files = dir.listFiles();
                    if (Objects.requireNonNull(files).length != 0) {
                        for (File file : files) {
                            // The check is case-sensitive, so a name ending in .PDF is kept.
                            if (file.getName().endsWith(".pdf")) {
                                boolean deleted = file.delete();
                                if (deleted) {
                                    String msg = file.getName() + " deleted";
                                    System.out.println(msg);
                                }
                            }
                        }
                    }
                }
                break;
            default:
                dir = new File(path);
                if (dir.exists()) {
                    File[] files = dir.listFiles();
                    if (Objects.requireNonNull(files).length != 0) {
                        for (File file : files) {
                            // File.delete fails on a non-empty subdirectory, so such folders stay
                            // in place with no message.
                            boolean deleted = file.delete();
                            if (deleted) {
                                String msg = file.getName() + " deleted";
                                System.out.println(msg);
                            }
                        }
                    }
                }
        }
    }
}
