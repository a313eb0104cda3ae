/*
 * Finds the current process's name by reading /proc/<pid>/cmdline. Both the pid and the name are
 * cached in static fields, so once a name is found later calls return it without touching the file
 * system.
 */
package app.core;

import android.os.StrictMode;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

import app.io.IoUtils;
import vn.fenmelio.velsaren.ai.R;

public abstract class ProcessName {

    public static int processId = 0;

    public static final int[] indicatorAttrs = {
        R.attr.ci_animator,
        R.attr.ci_animator_reverse,
        R.attr.ci_drawable,
        R.attr.ci_drawable_unselected,
        R.attr.ci_gravity,
        R.attr.ci_height,
        R.attr.ci_margin,
        R.attr.ci_orientation,
        R.attr.ci_width
    };

    public static String processName = null;

    public static String getProcessName() {

        if (processName != null) {
            return processName;
        }

        // A processId of 0 means not yet known; it is filled from Process.myPid on first use.
        int pid = processId;
        if (pid == 0) {
            pid = android.os.Process.myPid();
            processId = pid;
        }

        if (pid > 0) {
            String name = null;
            try {
                String cmdlineFile = "/proc/" + pid + "/cmdline";
                // Disk reads are allowed only while the file is opened, and the previous thread
                // policy is restored in finally even if opening fails.
                StrictMode.ThreadPolicy threadPolicy = StrictMode.allowThreadDiskReads();
                BufferedReader stream;
                try {
                    stream = new BufferedReader(new FileReader(cmdlineFile));
                } finally {
                    StrictMode.setThreadPolicy(threadPolicy);
                }
                try {
                    String cmdline = stream.readLine();
                    IoUtils.checkNotNull(cmdline);
                    // The first line holds the command line; trim strips the trailing NUL
                    // characters /proc leaves after it.
                    name = cmdline.trim();
                } catch (IOException ignored) {
                } finally {
                    IoUtils.closeQuietly(stream);
                }
            } catch (IOException ignored) {
            }
            // A failed read stores null, so the next call tries again.
            processName = name;
        }

        return processName;
    }
}
