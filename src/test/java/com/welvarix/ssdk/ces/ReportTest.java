/*
 * Each test makes one call on objects built around a fresh owner and checks what it leaves: a file
 * under the application's files directory whose JSON holds the report text, or the static d.h.
 */
package com.welvarix.ssdk.ces;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ReportTest {
    final d owner = new d();

    @Test
    public void reportIsSent() throws Exception {
        owner.context = RuntimeEnvironment.getApplication();
        new c(owner, "x").run();
        File sent = new File(owner.context.getFilesDir(), com.welvarix.ssdk.ces.g.a.FILE);
        assertTrue(Files.readString(sent.toPath()).contains("\"report\":\"x\""));
    }

    @Test
    public void emptyReportClearsSendFlag() {
        // d.h is set to the opposite value first, so the result proves the call changed it rather
        // than leaving a default.
        d.h = true;
        new c(owner, "").run();
        assertFalse(d.h);
    }

    @Test
    public void callbackSetsSendFlag() {
        d.h = false;
        new b(owner).a("any");
        assertTrue(d.h);
    }
}
