/*
 * Base for the Robolectric tests that need the network. Before each test it writes the apps list
 * and a picture into a temporary folder, serves that folder with a local HTTP server on a free
 * port and routes the JVM's plain HTTP traffic to it as a proxy. After each test it stops the
 * server. It also has helpers to launch Principal, poll a condition while running the main looper,
 * and unwrap a chooser intent.
 */
package com.peldario.cantodogaribaldi;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import api.ApiStandIn;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;

/** Starts the API stand-in with three apps (two "passaros") and points the app at it. */
abstract class AppTest {
    /**
     * Every picture link points to a.png, which startServer copies in; through the proxy only the
     * path picks the file, so any host name reaches the same folder.
     */
    static final String APPS = "[{\"id\":\"1\",\"nome\":\"Sabiá\",\"tipo\":\"passaros\",\"link_image\":\"http://x/a.png\",\"link_play\":\"market://a\"},"
            + "{\"id\":\"2\",\"nome\":\"Bem-te-vi\",\"tipo\":\"passaros\",\"link_image\":\"http://x/a.png\",\"link_play\":\"market://b\"},"
            + "{\"id\":\"3\",\"nome\":\"Rádio\",\"tipo\":\"radio\",\"link_image\":\"http://x/a.png\",\"link_play\":\"market://c\"}]";
    ApiStandIn server;

    @Before
    public void startServer() throws Exception {
        Path folder = Files.createTempDirectory("api");
        Files.createDirectories(folder.resolve("api"));
        Files.writeString(folder.resolve("api/api_aplicativos1.php"), APPS);
        Files.copy(Path.of("src/main/res/drawable/icon_app.png"), folder.resolve("a.png"));
        // Port 0 lets the system pick a free port, which port() reads back.
        server = new ApiStandIn(0, folder);
        proxyTo(server.port());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    static void proxyTo(int port) {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
    }

    static Principal launch() {
        return Robolectric.buildActivity(Principal.class).setup().get();
    }

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // At most 500 rounds of 10 ms, about five seconds; idling runs the Volley listeners that
        // were posted to the main looper.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    static Intent shared(Principal activity) {
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertTrue(Intent.ACTION_CHOOSER.equals(chooser.getAction()));
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }
}
