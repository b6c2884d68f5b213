/*
 * Robolectric tests for CustomAlertActivity's download alert, run against a local HttpServer. The
 * server serves fixed bytes or a bare error status for one path, and a JVM-wide URL handler sends
 * every https URL to it over plain http. runDownload opens the activity with the downloading flag,
 * pumps the main looper until it finishes and checks its exit animation. One test then checks that
 * the old database file was overwritten, RESULT_OK, the layout widths and the lock-screen flag.
 * The other checks that a 404 gives RESULT_CANCELED and leaves no file.
 */
package tv.pelnoren.CTSRadioNetwork;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.WindowManager;


import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class CustomAlertActivityTest {

    /**
     * The tests compare the downloaded file with these exact bytes.
     */
    private final byte[] served = "SQLite format 3 성경".getBytes(StandardCharsets.UTF_8);
    private HttpServer server;
    /**
     * The server reads this on each request, so a test sets it before runDownload.
     */
    private int status = 200;

    static {
        // https 주소만 이 기계의 서버로 보낸다 (TLS 없이)
        URL.setURLStreamHandlerFactory(protocol -> !protocol.equals("https") ? null : new URLStreamHandler() {
            @Override
            protected URLConnection openConnection(URL url) throws IOException {
                // The port is read from the system property on every connection so it follows the
                // current test's server, and url.getFile keeps the path the server asserts on.
                return new URL("http", "127.0.0.1", Integer.getInteger("bible.port"), url.getFile()).openConnection();
            }
        });
    }

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port, which is published below for the URL handler.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            assertEquals("/cts/etc/app_bible.db", exchange.getRequestURI().getPath());
            // A length of -1 sends no body, so error responses carry only the status; a 200
            // declares the exact body length.
            exchange.sendResponseHeaders(status, status == 200 ? served.length : -1);
            try (OutputStream out = exchange.getResponseBody()) {
                if (status == 200) {
                    out.write(served);
                }
            }
        });
        server.start();
        System.setProperty("bible.port", String.valueOf(server.getAddress().getPort()));
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private CustomAlertActivity runDownload() throws Exception {
        Bundle bundle = new Bundle();
        bundle.putString("alertFlag", "LOCK_SCREEN_BIBLE_DB_DOWNLOADING");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CustomAlertActivity.class)
                .putExtra("ALERT_INFORMATION", bundle);
        CustomAlertActivity activity = Robolectric.buildActivity(CustomAlertActivity.class, intent).setup().get();
        // At most 500 rounds of 20 ms, about 10 seconds: the download runs on its own thread, and
        // its result only reaches the activity once the main looper is idled.
        for (int i = 0; i < 500 && !activity.isFinishing(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(activity.isFinishing());
        assertEquals(R.anim.hide_with_alpha, shadowOf(activity).getPendingTransitionExitAnimationResourceId());
        return activity;
    }

    @Test
    public void downloadsBibleDbInPlaceOfOldOne() throws Exception {
        // An old file is written first so the test shows the download replaces it rather than
        // creating it fresh.
        File db = RuntimeEnvironment.getApplication().getDatabasePath("app_bible.db");
        db.getParentFile().mkdirs();
        Files.write(db.toPath(), "old".getBytes(StandardCharsets.UTF_8));

        CustomAlertActivity activity = runDownload();

        assertArrayEquals(served, Files.readAllBytes(db.toPath()));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        assertEquals(width, activity.findViewById(R.id.rootRelativeLayout).getLayoutParams().width);
        // The int cast truncates; a width of 1080 gives 864.
        assertEquals((int) (width * 0.8), activity.alertLinearLayout.getLayoutParams().width);
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED) != 0);
    }

    @Test
    public void httpErrorCancels() throws Exception {
        status = 404;

        CustomAlertActivity activity = runDownload();

        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        // A 404 returns before the output file is opened, so no database file may exist
        // afterwards.
        assertFalse(RuntimeEnvironment.getApplication().getDatabasePath("app_bible.db").exists());
    }
}
