/*
 * Tests how MainActivity obtains its remote Config. A stored config whose saved time is older than
 * 12 hours is fetched again from a local ConfigServer, stored with a fresh time and passed on. A
 * younger config, or one whose fetch fails, is passed on unchanged. A versionApp above the app's
 * own shows the update dialog. serve starts the server on a free port and publishes its address
 * through the config.server.url system property, and store writes a config with a back-dated save
 * time. stopServer stops the server and clears the property after each test, so every test gets
 * its own.
 */
package com.hd.backup.apk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import com.hd.backup.apk.data.network.response.Config;
import com.sun.net.httpserver.HttpServer;

import configserver.ConfigServer;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/**
 * MainActivity refreshes the stored config from the config server when it is older than 12
 * hours, else (or when the fetch fails) hands on the stored one; a newer versionApp asks for an update.
 */
public class ConfigTest extends AppTestBase {
    /**
     * The age limit in milliseconds: 12 × 60 × 60 × 1000 = 43,200,000.
     */
    private static final long HOURS_12 = 12 * 60 * 60 * 1000L;
    private static final String UPDATE = "Please update new version!";
    private HttpServer server;

    @After
    public void stopServer() {
        if (server != null) {
            server.stop(0);
        }
        System.clearProperty("config.server.url");
    }

    /** Serves a config with this versionApp; the app reads the address when it first builds Retrofit. */
    private void serve(int versionApp) throws Exception {
        Path file = Files.createTempFile("config", ".json");
        Files.write(file, ("{\"isShowIAP\":true,\"trialDay\":3,\"versionApp\":" + versionApp + "}")
                .getBytes(StandardCharsets.UTF_8));
        // Port 0 lets the system pick a free port, which is read back from getAddress to build the
        // URL.
        server = ConfigServer.start(0, file);
        System.setProperty("config.server.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    private void store(int versionApp, long age) {
        prefs.saveConfig(Config.newBuilder().versionApp(versionApp).build());
        // Back-dating the saved time by age makes the config look that old. The tests use the
        // limit plus or minus 60,000 ms to land one minute inside or outside it.
        prefs.setTime(System.currentTimeMillis() - age);
    }

    private void openMainUntil(BooleanSupplier done) throws Exception {
        launchMain();
        // The fetch goes over a real socket and returns asynchronously. So this polls up to 40
        // times at 250 ms each, about 10 seconds, stopping early once done holds.
        for (int i = 0; i < 40 && !done.getAsBoolean(); i++) {
            settle(250);
        }
    }

    private static String prompt() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Gives the message of the latest dialog only while it shows, else null, so null means no
        // update prompt is up.
        return dialog == null || !dialog.isShowing() ? null
                : ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void staleConfigIsFetchedStoredAndANewerVersionAsksForUpdate() throws Exception {
        serve(119);
        openMainUntil(() -> prefs.getConfig() != null);

        assertEquals(119, prefs.getConfig().getVersionApp());
        // A fresh fetch stores the current time, so the saved time is under a minute old.
        assertTrue(System.currentTimeMillis() - prefs.getTime() < 60_000);
        assertEquals(UPDATE, prompt());
    }

    @Test
    public void configYoungerThan12HoursIsHandedOnAndOlderIsFetched() throws Exception {
        serve(118);
        // Stored 119, one minute short of the limit, is handed on without a fetch. So the prompt
        // shows for 119 even though the server holds 118.
        store(119, HOURS_12 - 60_000);
        openMainUntil(() -> prompt() != null);
        // Two seconds more give any fetch time to land. Had one run, the stored version would read
        // 118 below.
        settle(2000);
        assertEquals("the stored config reached the view", UPDATE, prompt());
        assertEquals(119, prefs.getConfig().getVersionApp());

        Dialog first = ShadowDialog.getLatestDialog();
        // Now one minute past the limit, so opening MainActivity fetches 118 and overwrites the
        // stored 119. The same latest dialog shows that 118 raises no new prompt.
        store(119, HOURS_12 + 60_000);
        openMainUntil(() -> prefs.getConfig().getVersionApp() == 118);
        assertEquals(118, prefs.getConfig().getVersionApp());
        assertSame("no prompt for the same version", first, ShadowDialog.getLatestDialog());
    }

    @Test
    public void failedFetchHandsOnTheStoredConfig() throws Exception {
        serve(118);
        // Stopping the server at once leaves the URL pointing at a closed port, so the fetch
        // fails.
        server.stop(0);
        store(119, HOURS_12 + 60_000);
        long storedAt = prefs.getTime();
        openMainUntil(() -> prompt() != null);

        assertEquals(UPDATE, prompt());
        assertEquals(119, prefs.getConfig().getVersionApp());
        // A failed fetch leaves the saved time as it was, so the next launch will try again.
        assertEquals(storedAt, prefs.getTime());
    }
}
