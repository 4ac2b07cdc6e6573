package unnamed;

import android.content.Intent;
import android.os.Looper;

import com.opera.Opera;

import com.opera.android.dashboard.newsfeed.api.DashboardService;

import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import stubs.server.Services;

/**
 * The app's start for the area tests: one set of server stand-ins for the run, named through app.server before the
 * application is created (call servers() from @BeforeClass); the news hosts are loaded on the main thread, which
 * the tests run (BaseActivity.onCreate waits for them there).
 */
public final class AppStart {
    private static Services services;

    public static synchronized Services servers() throws IOException {
        if (services == null) {
            services = Services.start();
        }
        System.setProperty("app.server", services.server.url());
        return services;
    }

    /** Runs the main looper, giving the io threads time, until done or sixty seconds passed (a loaded machine is slow). */
    public static boolean idleUntil(BooleanSupplier done) {
        for (long end = System.currentTimeMillis() + 60000; !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        return done.getAsBoolean();
    }

    /**
     * The launcher with the intro dismissed, run until it hands on the browser's intent. On a first run it waits
     * for the news hosts first (which BrowserActivity then finds loaded); a loaded machine may need a minute.
     */
    public static Intent launch(Intent intent) {
        ShadowActivity eula = Shadows.shadowOf(Robolectric.buildActivity(Opera.class, intent.putExtra("cmd", "DISMISS_INTRO")).setup().get());
        for (int i = 0; i < 3 && eula.peekNextStartedActivity() == null; i++) {
            idleUntil(() -> eula.peekNextStartedActivity() != null);
        }
        if (eula.peekNextStartedActivity() == null) {
            throw new AssertionError("the launcher handed on no browser intent");
        }
        return eula.getNextStartedActivity();
    }

    /**
     * The browser intent that the app started, handed as the system hands it to the running browser screen (singleTask):
     * it names that screen's activity, the one the launcher hands on to.
     */
    public static void handOn(BaseBrowserActivity browser) {
        Intent next = Shadows.shadowOf(browser.getApplication()).getNextStartedActivity();
        org.junit.Assert.assertEquals(browser.getClass().getName(), next.getComponent().getClassName());
        browser.onNewIntent(next);
    }

    /** The browser screen that the launcher hands the intent on to (the layout the news hosts' config chooses), with its intent. */
    @SuppressWarnings("unchecked")
    public static <T extends BaseBrowserActivity> ActivityController<T> browser(Intent intent) {
        Intent next = launch(intent);
        // The engine starts once a process and keeps that start's native interface, in a later test an earlier
        // application's: it is handed this application's downloads, as BrowserStartupManager.startBrowser does.
        com.opera.android.op.JavaBridge.SetNativeInterface(new BrowserNativeInterface(
                ((com.opera.android.OperaApplication) org.robolectric.RuntimeEnvironment.getApplication()).getScopeManager().downloads));
        try {
            return Robolectric.buildActivity((Class<T>) Class.forName(next.getComponent().getClassName()), next);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Lets the application's start finish its news part: the hosts loaded and the device id registered.
     * (BrowserActivity can't be set up here yet: its toolbar reads SearchEngineManager before anything makes it.)
     */
    public static void started() {
        NewsFeedManager news = NewsFeedManager.getInstance();
        // Only this application's own load is waited for: one begun for an earlier test's application (its start task
        // still queued) never ends, as its answer went with that test's looper, which Robolectric reset.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        java.util.List<Runnable> queued = org.robolectric.util.ReflectionHelpers.getField(org.robolectric.util.ReflectionHelpers.getField(news.callbacks, "runnables"), "queue");
        if (queued == null || queued.stream().noneMatch(task -> task instanceof SessionStatsTask && ((SessionStatsTask) task).application != AppServices.getContext())) {
            idleUntil(() -> news.loaded);
        }
        // The singletons outlive an earlier test's application (and its server setting): wire them again.
        loadNews();
        DashboardService dashboard = DashboardService.getInstance();
        idleUntil(() -> !DashboardService.isDefaultId(dashboard.userId));
        if (DashboardService.getNdid(AppServices.getContext()).isEmpty()) { // its store holds the first application
            new PreferenceTextStore(AppServices.getContext(), ExternalStorage.getInstance(AppServices.getContext()), "ndid",
                    PrefKeys.create("id_pref", "ndid", "ndid_checksum", "ndid_from_storage")).write(dashboard.userId);
        }
    }

    /** A device of the test's size, as in a new process: the app's display and settings are read again. */
    public static void newDevice() {
        org.robolectric.util.ReflectionHelpers.setStaticField(com.opera.android.utilities.DisplayUtil.class, "initialized", false);
        org.robolectric.util.ReflectionHelpers.setStaticField(AppServices.class, "settingsManager", null);
    }

    /** The news part of a start: the hosts asked of the config server again and the news services wired to them. */
    public static void loadNews() {
        NewsFeedManager news = NewsFeedManager.getInstance();
        news.loaded = false;
        news.configSubject = null;
        EventBus.unregister(DashboardService.getInstance().observer); // a new process's bus: the news service registers again
        news.load(null);
        idleUntil(() -> news.loaded);
    }

    /**
     * Signs the browser account in through the avatar's e-mail form, with an e-mail account made as the account
     * service's sign-up page makes it (its form post); true once signed in. The news account signs in with its token
     * at the browser's next start.
     */
    public static boolean signInWithEmail(BaseBrowserActivity browser, String name) throws IOException {
        new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(services.server.url() + "account/signup")
                .post(new okhttp3.FormBody.Builder().add("email", name + "@mail.example").add("password", "secret1")
                        .add("fullname", name).build()).build()).execute().close();
        SettingsScreenTest.opened(browser.findViewById(com.opera.android.R.id.user_avatar)).getView()
                .findViewById(com.opera.android.R.id.email_method_button).performClick();
        com.opera.android.browser.CompressionReceiversTest.settle();
        for (android.support.v4.app.Fragment f : browser.getSupportFragmentManager().getFragments()) {
            if (f instanceof LoginFragment) {
                ((android.widget.EditText) f.getView().findViewById(com.opera.android.R.id.email_login)).setText(name + "@mail.example");
                ((android.widget.EditText) f.getView().findViewById(com.opera.android.R.id.password_login)).setText("secret1");
                ((LoginFragment) f).submitButton.performClick();
            }
        }
        boolean signedIn = idleUntil(AppServices.getAccountManager().getProvider(AccountType.OPERA)::isSignedIn);
        // The form, now showing the account, and the sign-in screen under it are left for the browser.
        for (int i = 0; i < 3 && browser.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof LoginFragment || f instanceof SignInFragment); i++) {
            browser.onBackPressed();
            com.opera.android.browser.CompressionReceiversTest.settle();
        }
        return signedIn;
    }

    /**
     * The browser signed in to the news account as the user does it: the browser account through the avatar's e-mail
     * form (unless signed in), then, unless the news account is signed in, the browser closed and started again.
     */
    public static <T extends BaseBrowserActivity> ActivityController<T> newsSignIn(ActivityController<T> start,
            java.util.concurrent.Callable<ActivityController<T>> again, String name) throws Exception {
        if (!AppServices.getAccountManager().getProvider(AccountType.OPERA).isSignedIn() && !signInWithEmail(start.get(), name)) {
            throw new AssertionError("the e-mail form signed no account in");
        }
        if (!NewsFeedAuthManager.isLoggedIn()) {
            start.pause().stop().destroy();
            start = again.call();
            if (!idleUntil(NewsFeedAuthManager::isLoggedIn)) {
                throw new AssertionError("the news account did not sign in");
            }
        }
        return start;
    }

    /** An account made on the account stand-in, then the news account's sign-in as the app does it. */
    public static boolean signIn(String name) throws IOException {
        AuthService auth = new retrofit2.Retrofit.Builder().baseUrl(services.server.url())
                .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create()).build().create(AuthService.class);
        String token = auth.socialSignup(auth.socialLogin("facebook", name).execute().body().token, name,
                name + "@mail.example").execute().body().token;
        return signInWith(token);
    }

    public static boolean signInWith(String token) {
        boolean[] answered = {false};
        LifecycleHooks answer = new LifecycleHooks() { // the account listeners hear the server's answer, yes or no
            @Override
            public void onStart() {
                answered[0] = true;
            }

            @Override
            public void onClear() {
                answered[0] = true;
            }
        };
        DashboardService dashboard = DashboardService.getInstance();
        dashboard.addAccountListener(answer);
        DashboardService.signIn(dashboard, new com.opera.android.oauth2.OperaAccessToken(token, new java.util.Date(System.currentTimeMillis() + 3600000L)));
        idleUntil(() -> answered[0]);
        dashboard.removeAccountListener(answer);
        return NewsFeedAuthManager.isLoggedIn();
    }
}
