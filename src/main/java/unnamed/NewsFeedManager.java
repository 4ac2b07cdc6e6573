/*
 * Singleton that picks the news server hosts and initializes services for them. load starts one Rx
 * chain unless one is running or has finished. The chain has an optional local step (a pending
 * host switch or the stored host), then the remote config fetch, with the stored or built-in
 * regional host as the error fallback. Each emitted host initializes the dashboard service, and
 * completion marks the manager loaded. applyConfig persists hosts and sets the start page on the
 * UI thread. A BehaviorSubject publishes the hosts for awaitLoaded.
 */
package unnamed;

import android.location.Location;
import android.text.TextUtils;

import com.opera.android.dashboard.newsfeed.api.DashboardService;

import java.util.Locale;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.chromium.base.ThreadUtils;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.subjects.BehaviorSubject;
import rx.schedulers.Schedulers;
import rx.Subscriber;
import rx.Subscription;
import rx.observables.BlockingObservable;
import rx.functions.Actions;

public final class NewsFeedManager {

    /**
     * Created eagerly when the class loads; the private constructor keeps it the only instance.
     */
    private static final NewsFeedManager instance = new NewsFeedManager();

    public static NewsFeedManager getInstance() {
        return instance;
    }

    /**
     * With a last known location, its latitude is sent as lat and its longitude as lng. Without
     * one, both stay null, and Retrofit then leaves those parameters out of the query.
     */
    public static Observable<ServerConfig> fetchConfig() {
        GeoLocation location = null;
        Location deviceLocation =
                DeviceUtils.getLastKnownLocation(AppServices.getContext());
        String mnc = null;
        if (deviceLocation != null) {
            location = NewsFeedUtils.toGeoLocation(deviceLocation);
            mnc = String.valueOf(location.latitude);
        }
        String mcc = mnc;
        String country = location != null ? String.valueOf(location.longitude) : null;

        String deviceCountry = NewsFeedUtils.getDefaultCountry();
        String deviceLocale = DeviceUtils.getLocale().toString();
        String customCountry = AppServices.getSettings().getString("discover_selected_country");
        String customLocale = AppServices.getSettings().getString("discover_selected_language");

        // Both values must be non-empty, or neither is used. Example: country de with language de
        // gives locale de_DE, since Locale uppercases the country, and country code DE.
        if (!TextUtils.isEmpty(customCountry) && !TextUtils.isEmpty(customLocale)) {
            deviceCountry = customCountry;
            deviceLocale = new Locale(customLocale, customCountry).toString();
        }

        // A new Retrofit client is built on each call; the app.server system property can override
        // the base URL.
        ConfigApi configApi =
                new Retrofit.Builder().baseUrl(System.getProperty("app.server", "https://news.opera-api.com/")).
                        addCallAdapterFactory(RxJavaCallAdapterFactory.create()).
                        addConverterFactory(GsonConverterFactory.create()).
                        client(AppInfo.getHttpClient()).build().
                        create(ConfigApi.class);

        // Locale.US keeps the uppercasing free of locale-specific case rules.
        String countryCode = deviceCountry.toUpperCase(Locale.US);
        String mobileCountryCode = DeviceUtils.getPrimaryDeviceId();
        String product = NewsFeedUtils.getProduct();
        DashboardService.getInstance();

        return configApi.fetchHost(
                countryCode,
                deviceLocale,
                mobileCountryCode,
                mcc,
                country,
                product,
                NewsFeedUtils.getFeatureFlags(),
                AppServices.getSettings().getBoolean("is_pre_news_user")
        );
    }

    /**
     * Picks a built-in host set from the default or selected country, getLocaleCountry and the primary
     * device id. Checks run in order, so the first match wins: ID, then IN, then US, else global.
     */
    static ServerConfig defaultRegionConfig() {
        String country = NewsFeedUtils.getDefaultCountry();
        String prevCountry = DeviceUtils.getLocaleCountry();
        String mcc = DeviceUtils.getPrimaryDeviceId();
        String customCountry = AppServices.getSettings().getString("discover_selected_country");

        // Only the country is overridden; the locale country and mcc still take part in every rule
        // below.
        if (!TextUtils.isEmpty(customCountry)) {
            country = customCountry.toUpperCase(Locale.US);
        }

        if ("ID".equals(country) || "ID".equals(prevCountry)
                || "510".equals(mcc)) {

            return new SingaporeRegionConfig();

        } else if ("IN".equals(country) || "IN".equals(prevCountry)
                || isRestrictedMcc(mcc)) {

            return new IndiaRegionConfig();

        } else if ("US".equals(country) || isUsMcc(mcc)
                || TextUtils.isEmpty(mcc) && TextUtils.equals(
                        CountryLookup.getInstance().getCountry(
                                AppServices.getContext(), TimeUnit.SECONDS), "US")) {

            return new UsRegionConfig();

        }

        return new GlobalRegionConfig();
    }

    /**
     * A null or non-numeric mcc makes parseInt throw, which is caught and gives false. Example:
     * 311 gives true, while 320 and 3101 give false.
     */
    private static boolean isUsMcc(String mcc) {
        boolean result = false;
        try {
            int m = Integer.parseInt(mcc);
            result = m >= 310 && m <= 316;
        } catch (NumberFormatException | NullPointerException ignore) {
        }
        return result;
    }

    /**
     * Parses the same way as isUsMcc and is true only for 404 or 405. A leading zero, as in 0404,
     * still parses to 404.
     */
    static boolean isRestrictedMcc(String mcc) {
        boolean result = false;
        try {
            int m = Integer.parseInt(mcc);
            result = m == 404 || m == 405;
        } catch (NumberFormatException | NullPointerException ignore) {
        }
        return result;
    }

    /**
     * ManagerResetAction sets this when a load chain completes; once it is true, load starts no
     * new chain.
     */
    boolean loaded;

    /**
     * Non-null while a load is running. It replays the latest emitted host to late subscribers and
     * is cleared on completion.
     */
    BehaviorSubject<String> configSubject;

    /**
     * Hands any action to callbacks before the guard, so the action is handled even when no new
     * load starts.
     */
    public void load(Runnable action) {
        if (action != null) {
            callbacks.runOrQueue(action);
        }

        // Prevents duplicate chains: a second call during a load only registers its action.
        if (loaded || configSubject != null) {
            return;
        }

        // Created before the chain is subscribed, so awaitLoaded has something to block on before
        // the first emission.
        configSubject = BehaviorSubject.create();

        String currentConfig = NewsFeedStore.getNewsFeedHost();

        Observable<String> configObservable = Observable.empty();
        ServerConfig hostConfigForSwitch = NewsFeedStore.getHostConfigForSwitch();

        // A pending switch is used only if its hosts are valid and its feed host differs from the
        // stored one; otherwise the pending config stays stored.
        if (hostConfigForSwitch != null && hostConfigForSwitch.hasValidHosts()
                && !hostConfigForSwitch.getNewsFeedHost().equals(currentConfig)) { //change host

            // The order matters. The old device id is migrated before preferences are cleared, and
            // the new hosts are applied after the clear so they survive it. The pending switch is
            // then dropped so it is not applied twice.
            DashboardService.migrateOldDeviceId(AppServices.getContext());
            NewsFeedStore.clearPreferences();
            applyConfig(hostConfigForSwitch);
            NewsFeedStore.setHostConfigForSwitch(null);

            ArticleRepository repository = ArticleRepository.getInstance();
            // Each emission of the article count query is replaced by the newly stored host; the
            // count value itself is thrown away.
            configObservable = Observable.create(new ArticleCountQuery(repository))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .map(new SelectedLanguageMapper(this));

        } else if (currentConfig != null) {
            // When the retry counter reaches 3, the stored host config is reset and counting
            // starts again. While isFirstRun holds, the counter goes up and nothing local is
            // emitted, so a stored 3 becomes 0 and then 1. Otherwise the stored host is emitted at
            // once, before the fetch.
            int retry = NewsFeedStore.getHostConfigRetry();
            if (retry >= 3) {
                NewsFeedStore.resetHostConfig();
                retry = 0;
                NewsFeedStore.setHostConfigRetry(0);
            }
            if (isFirstRun()) {
                NewsFeedStore.setHostConfigRetry(retry + 1);
            } else {
                configObservable = Observable.just(currentConfig);
            }
        }

        // The remote fetch always comes after the local step; with no stored host and no switch,
        // it is the only source.
        configObservable = configObservable.concatWith(Observable.defer(
                new ConfigFetchCallable(this)));

        // Any error, whether from the count query, the network or an invalid config, replaces the
        // rest of the chain with the local host. If the stored host was already emitted, it is
        // emitted again, so ServiceInitAction can run more than once per load.
        Observable<String> result = Observable.defer(new LocalConfigCallable(this));
        // fall back to the locally stored or default host on error
        result = configObservable.onErrorResumeNext(result).doOnNext(new ServiceInitAction(this));

        // This runs only on completion; if an error reaches the subject, it is skipped.
        ManagerResetAction onCompleted = new ManagerResetAction(this);
        result = result.doOnCompleted(onCompleted);

        // Subscribing here starts the chain at once; the subject forwards every host, the
        // completion and any error.
        result.subscribe(configSubject);
    }

    /**
     * Blocks the caller until the in-flight load delivers its first host, and rethrows its error.
     * Results are delivered on the main thread, so calling this there can block forever.
     */
    public void awaitLoaded() {
        load(null);
        if (configSubject != null) {
            BlockingObservable.from(configSubject).first();
        }
    }

    /**
     * True while the stored host config value is below 2, for example 0 or 1.
     */
    public static boolean isFirstRun() {
        return NewsFeedStore.getHostConfig() < 2;
    }

    static String feedTypeName(FeedsPage feedType) {
        switch (feedType) {
            case NEWS_FEED: return "news_feed";
            case SPEED_DIAL: return "speed_dial";
        }
        return null;
    }

    /**
     * Receives the actions passed to load; ManagerResetAction calls finish on it when a load
     * completes.
     */
    public final DeferredRunner callbacks = new DeferredRunner();

    /**
     * Stores every host of the config, including null ones such as the global config's account
     * host, then resets the stored host config value.
     */
    void applyConfig(ServerConfig config) {
        NewsFeedStore.setNewsFeedHost(config.getNewsFeedHost());
        NewsFeedStore.setArticleDetailHost(config.getArticleDetailHost());
        NewsFeedStore.setAccountHost(config.getAccountHost());
        NewsFeedStore.setSocialHost(config.getSocialGateway());
        NewsFeedStore.setSocialSupported(config.isSocial());
        NewsFeedStore.setNewsStreamConfigurationServer(
                config.getLocationConfig());

        NewsFeedStore.resetHostConfig();

        FeedsPage feedType = config.getStartView();
        if (config.getStartView() != null) {
            Runnable action = new DefaultFeedsPageRunnable(this, feedType);
            // On the UI thread the start page action runs inline; from any other thread it is
            // posted and may run after applyConfig returns.
            if (ThreadUtils.runningOnUiThread()) {
                action.run();
            } else {
                ThreadUtils.postOnUiThread(action);
            }
        }
    }

    private NewsFeedManager() {
    }
}
