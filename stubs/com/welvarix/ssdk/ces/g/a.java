// Stand-in for the SDK's report sender: a local file stands for the SDK's server (outside code).
package com.welvarix.ssdk.ces.g;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Sends reports: each one is added as a line to {@link #FILE} in the app's files folder.
 */
public class a {
    /** The file, in context.getFilesDir(), that receives the reports. */
    public static final String FILE = "ces_reports.txt";

    private final File file;

    /**
     * @param url the server's address; unused, the file stands for the server
     */
    public a(Context context, String url) {
        this.file = new File(context.getFilesDir(), FILE);
    }

    /**
     * Adds the report as a line "type version report" to the file.
     */
    public void a(int type, int version, byte[] report) throws IOException {
        synchronized (a.class) {
            try (OutputStream out = new FileOutputStream(file, true)) {
                out.write((type + " " + version + " ").getBytes(StandardCharsets.US_ASCII));
                out.write(report);
                out.write('\n');
            }
        }
    }
}
