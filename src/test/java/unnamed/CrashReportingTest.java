/*
 * Checks that crashes and errors of the app in the Robolectric sandbox reach the stub collector's
 * crashReports list, with their metadata. Each test notes the list's size before it provokes a
 * crash, then reportWith polls only the entries added after that point for an expected text. The
 * stub servers start once for the class and stop after its last test. The minidump tests write a
 * file into the crash handler's dump folder and check that it is uploaded and then deleted.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.FileObserver;

import com.opera.android.crashhandler.CrashExtrasProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;

import stubs.server.Services;

/** Crashes of the running app reach the crash collector stand-in with their metadata. */
@RunWith(RobolectricTestRunner.class)
public class CrashReportingTest {
    /**
     * Shared by every test: started once in startServers, stopped in stopServers.
     */
    private static Services services;

    @BeforeClass
    public static void startServers() throws Exception {
        services = AppStart.servers();
    }

    @AfterClass
    public static void stopServers() {
        services.server.stop();
    }

    /** Waits for the collector to store a report holding the text (other reports may come too). */
    private static String reportWith(int before, String text) throws InterruptedException {
        // Polls up to 100 times, 20 ms apart (about 2 s), since uploads arrive after the crash has
        // happened.
        for (int i = 0; i < 100; i++) {
            // The list is read under the lock of services.uploads, the same lock the no-crash test
            // takes while scanning it.
            synchronized (services.uploads) {
                // Only entries from index before onward are scanned, so reports of earlier tests
                // are skipped; with before 3 and size 5, indexes 3 and 4 are checked.
                for (String report : services.uploads.crashReports.subList(before, services.uploads.crashReports.size())) {
                    if (report.contains(text)) {
                        return report;
                    }
                }
            }
            Thread.sleep(20);
        }
        throw new AssertionError("no report with " + text);
    }

    @Test
    public void uncaughtExceptionIsReportedWithItsMetadata() throws Exception {
        // Taken before the crash so that reportWith ignores reports that already exist.
        int before = services.uploads.crashReports.size();
        Thread crashing = new Thread(() -> {
            throw new IllegalStateException("crash in a worker");
        });
        crashing.start();
        // join ensures the thread has thrown before polling starts; the upload itself may still
        // come later.
        crashing.join();
        String report = reportWith(before, "IllegalStateException: crash in a worker");
        assertTrue(report, report.contains("IsJavaCrash"));
    }

    @Test
    public void crashOfTheRunningBrowserCarriesTheGpuAndThePageShown() throws Exception {
        AppStart.started();
        BaseBrowserActivity browser = AppStart.browser(new Intent(Intent.ACTION_VIEW, Uri.parse("http://example.com/crashed"))).setup().get();
        // Waits until the crash id holds the page's URL, so the report can carry it.
        AppStart.idleUntil(() -> browser.activityState.started && "http://example.com/crashed".equals(CrashExtrasProvider.getCrashIdSanitized()));
        // Taken after the start, so reports made during the start are not counted.
        int before = services.uploads.crashReports.size();
        Thread crashing = new Thread(() -> {
            throw new IllegalStateException("crash while browsing");
        });
        crashing.start();
        crashing.join();
        String report = reportWith(before, "crash while browsing");
        assertTrue(report, report.contains("Google SwiftShader"));
        assertTrue(report, report.contains("http://example.com/crashed"));
    }

    /** An error logged while the start's task makes the first tab (a tab observer fails) is reported, and the start goes on. */
    @Test
    public void errorLoggedByAStartTaskIsReportedAndTheStartGoesOn() throws Exception {
        AppStart.started();
        int before = services.uploads.crashReports.size();
        ActivityController<BaseBrowserActivity> controller = AppStart.browser(new Intent(Intent.ACTION_MAIN)).create();
        BaseBrowserActivity browser = controller.get();
        // Added between create and start, so the observer is in place when the start's task makes
        // the first tab.
        browser.tabManager.addObserver(new TabModelObserver() {
            @Override
            public void onTabMoved(Tab2 tab, Tab2 anchor) {
                throw new IllegalStateException("tab observer failed");
            }
        });
        // Drives the rest of the lifecycle; the observer throws during this start.
        controller.start().postCreate(null).resume().visible();
        AppStart.idleUntil(() -> browser.activityState.started);
        // The start still produces a tab despite the failing observer.
        assertTrue(browser.tabManager.currentTab != null);
        reportWith(before, "tab observer failed");
    }

    /** The classic layout's start, its feed's articles shown and stored as seen, reports no crash. */
    @Test
    public void classicStartReportsNoCrash() throws Exception {
        System.setProperty("server.social", "false");
        AppStart.loadNews();
        int before = services.uploads.crashReports.size();
        com.opera.android.BrowserActivity browser = com.opera.android.browser.CompressionReceiversTest.startBrowser();
        // Cleared once the browser has started, so later starts use the default layout.
        System.clearProperty("server.social");
        assertTrue(AppStart.idleUntil(() -> NewsFeedTest.texts(browser.findViewById(com.opera.android.R.id.view_pager)).contains("City opens new river park")));
        com.opera.android.browser.CompressionReceiversTest.settle(); // the workers store the articles seen; a report takes a moment
        // An absence can't be polled for, so the test waits a fixed time for any late report.
        Thread.sleep(2000);
        synchronized (services.uploads) {
            // Only new reports marked IsJavaCrash count as crashes here.
            assertTrue(services.uploads.crashReports.subList(before, services.uploads.crashReports.size()).stream().noneMatch(r -> r.contains("IsJavaCrash")));
        }
    }

    @Test
    public void minidumpMovedIntoTheDumpFolderIsUploadedAndRemoved() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        CrashHandler handler = CrashHandler.getInstance();
        // A dump's file name and a multipart body whose first part is named upload_file_minidump.
        String name = "chromium-renderer-minidump-0123456789abcdef.dmp1";
        File dump = new File(CrashHandler.getDumpDirectory(app), name);
        String boundary = "------------------------0123456789abcdef01";
        try (FileOutputStream out = new FileOutputStream(dump)) {
            out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"upload_file_minidump\"\r\n\r\nMDMP")
                    .getBytes(StandardCharsets.UTF_8));
        }
        int before = services.uploads.crashReports.size();
        // The system's inotify event, which Robolectric's FileObserver doesn't give for MOVED_TO.
        handler.observer.onEvent(FileObserver.MOVED_TO, name);
        reportWith(before, "MDMP");
        // After the upload the dump file is deleted and the stored native crash count is raised.
        assertFalse(dump.exists());
        assertTrue(app.getSharedPreferences("crashhandler", 0).getInt("nativecrashcount", 0) > 0);
    }

    /** A dump that a crash of the last run left in the dump folder is sent once the library has started, and removed. */
    @Test
    @Config(instrumentedPackages = {"com.opera.android", "rx.internal.util", "unnamed.crashstart"}) // a new process: the library starts anew
    public void dumpLeftByTheLastRunIsUploadedAtTheNextStart() throws Exception {
        // Written before the browser starts, so the file is already there when the library starts
        // in this fresh sandbox.
        File dump = new File(CrashHandler.getDumpDirectory(RuntimeEnvironment.getApplication()), "chromium-renderer-minidump-fedcba9876543210.dmp1");
        try (FileOutputStream out = new FileOutputStream(dump)) {
            out.write(("--------------------------0123456789abcdef01\r\nContent-Disposition: form-data; name=\"upload_file_minidump\"\r\n\r\nMDMP last run")
                    .getBytes(StandardCharsets.UTF_8));
        }
        int before = services.uploads.crashReports.size();
        com.opera.android.browser.CompressionReceiversTest.startBrowserController();
        // The dump's removal is awaited first; the report may already be stored or arrive shortly
        // after.
        assertTrue(AppStart.idleUntil(() -> !dump.exists()));
        reportWith(before, "MDMP last run");
    }

    @Test
    public void otherProcessesReadTheCrashContextFromTheProvider() {
        CrashExtrasProvider.addBreadcrumb(this, "Tab opened");
        // Read through the content resolver, as another process would; the first row's first
        // column must hold the breadcrumb added just before.
        Cursor cursor = RuntimeEnvironment.getApplication().getContentResolver()
                .query(Uri.parse("content://com.opera.android.crashhandler/3"), null, null, null, null);
        assertTrue(cursor.moveToFirst());
        assertTrue(cursor.getString(0), cursor.getString(0).contains("Tab opened"));
    }
}
