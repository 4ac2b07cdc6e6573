/*
 * Keeps one eagerly created instance holding the news-feed client state: persisted id stores, the
 * current userId, two listener lists and the API clients. The constructor fills every API slot
 * with a placeholder object, and initApis later swaps in Retrofit clients for the configured
 * hosts. scheduleFetch loads the feed config once. requestDeviceId posts the Android id while
 * userId is still "0", and setUserId persists an id and notifies the news listeners. Many static
 * helpers take an instance argument and read or write its fields directly.
 */
package com.opera.android.dashboard.newsfeed.api;

import android.content.Context;
import android.text.TextUtils;

import com.opera.android.dashboard.newsfeed.auth.data.NewsFeedAccount;
import com.opera.android.dashboard.newsfeed.newsbar.NewsBarService;
import com.opera.android.oauth2.OperaAccessToken;
import com.opera.android.oauth2.OperaAccessTokenProvider;

import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import unnamed.AppInfo;
import unnamed.AppServices;
import unnamed.RequestParams;
import unnamed.NewsfeedApi;
import unnamed.DashboardConfig;
import unnamed.ServiceNotInitializedException;
import unnamed.DeviceIdHandler;
import unnamed.DeviceIdErrorHandler;
import unnamed.ServiceRefreshAction;
import unnamed.DeviceIdValidFilter;
import unnamed.NewsfeedResultHandler;
import unnamed.DashboardConfigErrorIgnorer;
import unnamed.ActiveUserFilter;
import unnamed.EventSubscriber;
import unnamed.DefaultRequestParams;
import unnamed.BooleanResultListener;
import unnamed.ConfigResponseHandler;
import unnamed.ConfigErrorIgnorer;
import unnamed.LifecycleHooks;
import unnamed.OnReadyListener;
import unnamed.NewsFeedManager;
import unnamed.RegionLoader;
import unnamed.NewsFeedAuthApi;
import unnamed.AuthApiFactory;
import unnamed.UninitializedAuthApi;
import unnamed.NewsFeedAuthManager;
import unnamed.LoginResponseHandler;
import unnamed.NotLoggedInHandler;
import unnamed.LoginRequest;
import unnamed.CommentApi;
import unnamed.CommentApiFactory;
import unnamed.ApiDownException;
import unnamed.ApiNotInitializedException;
import unnamed.CommentRepository;
import unnamed.BaseResponse;
import unnamed.NewsEntryRequest;
import unnamed.ReadReport;
import unnamed.LocaleSetting;
import unnamed.SocialApi;
import unnamed.SocialApiFactory;
import unnamed.ServiceDownApi;
import unnamed.NotInitializedApi;
import unnamed.SocialRepository;
import unnamed.FeedTracker;
import unnamed.NewsFeedStore;
import unnamed.RetryOperator;
import unnamed.NewsFeedUtils;
import unnamed.NewsServerSwitchInterceptor;
import unnamed.ExternalStorage;
import unnamed.SafeTextStore;
import unnamed.SettingsManager;
import unnamed.PreferenceTextStore;
import unnamed.PrefKeys;
import unnamed.DeviceUtils;
import unnamed.MainThread;
import unnamed.ListenerList;
import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

public class DashboardService {
    private static final String TAG = DashboardService.class.getSimpleName();

    /**
     * Created when the class loads; the constructor calls AppServices.getContext(), so an
     * application context must be available before this class is first used.
     */
    private static DashboardService instance = new DashboardService(new DashboardConfig());

    /**
     * setUserId notifies newsListeners, and notifyAccountListeners notifies accountListeners.
     */
    private final ListenerList<OnReadyListener> newsListeners;
    private final ListenerList<LifecycleHooks> accountListeners;

    /**
     * Shared by buildRequestParams and by the comment, auth and social repositories built in the
     * constructor.
     */
    private final RequestParams requestInfo;

    /**
     * Persisted store under the "ndid" keys; setUserId writes each new id here before updating the
     * in-memory field.
     */
    public final PreferenceTextStore ndidStorage;
    public final CommentRepository newsFeedApi;
    private final PreferenceTextStore oldDeviceIdStorage;
    /**
     * Cached and wrapped store under the "user_migrated" keys, read by isUserMigrated.
     */
    private final SafeTextStore secureStore;

    /**
     * Must be set before initApis, which calls getServerSelection on it.
     */
    public SettingsManager sessionProvider;
    private DashboardConfig config;
    public OperaAccessTokenProvider tokenProvider;
    public final NewsFeedAuthManager accountRepo;
    public String accountId;
    /**
     * "0" means no id yet; fetchUserInfo does nothing and requestDeviceId can run only while it
     * holds this value.
     */
    public String userId;

    /**
     * Holds a placeholder object until initApis builds the Retrofit client.
     */
    public NewsfeedApi dashboardApi;

    /**
     * Locale selection behind getAccountId and getDeviceId, which fall back to defaults when its
     * region is empty.
     */
    private LocaleSetting account;
    public final Object observer;
    /**
     * Guards scheduleFetch so the config fetch starts at most once per instance.
     */
    private boolean started;
    private boolean deviceIdRequested;
    /**
     * While this is non-null, requestDeviceId starts no new request; clearDeviceIdSubscription
     * resets it.
     */
    private Subscription deviceIdSubscription;
    public final SocialRepository newsBarRepo;

    /**
     * Returns the value it stores, so a call can be used inside an expression.
     */
    public static LocaleSetting setAccount(DashboardService dashboardService, LocaleSetting account) {
        dashboardService.account = account;
        return account;
    }

    public static SettingsManager getSessionProvider(DashboardService dashboardService) {
        return dashboardService.sessionProvider;
    }

    /**
     * Joins four parts with plus signs; ("a", "b", "c", "d") gives "a+b+c+d", and a null part
     * appears as the text "null".
     */
    public static String joinWithPlus(String part1, String part2, String part3, String part4) {
        return String.format("%s+%s+%s+%s", part1, part2, part3, part4);
    }

    public static void setUserId(DashboardService dashboardService, String userId) {
        MainThread.init();
        // The id is persisted first and kept in memory second; each news listener then sees the
        // new value through userId.
        dashboardService.ndidStorage.write(userId);
        dashboardService.userId = userId;
        Iterator<OnReadyListener> listeners = dashboardService.newsListeners.iterator();

        while (listeners.hasNext()) {
            OnReadyListener listener = listeners.next();
            listener.onReady();
        }
        // Notify NewsBar service
        NewsBarService.checkConfig();
    }

    /**
     * Without a user, onStop is called whatever isLoggedIn says.
     */
    public static void notifyAccountListeners(DashboardService dashboardService, boolean hasUser, boolean isLoggedIn) {
        // A user who is logged in gets onStart and one who is not gets onClear.
        Iterator<LifecycleHooks> listeners = dashboardService.accountListeners.iterator();

        while (listeners.hasNext()) {
            LifecycleHooks listener = listeners.next();
            if (!hasUser) {
                listener.onStop();
            } else {
                if (isLoggedIn) {
                    listener.onStart();
                } else {
                    listener.onClear();
                }
            }
        }
    }

    public static void scheduleFetch(DashboardService dashboardService) {
        // started is set before subscribing, so later calls do nothing even when this fetch fails.
        if (!dashboardService.started) {
            dashboardService.started = true;
            NewsFeedManager.getInstance();
            // Errors pass to RetryOperator, built with 1000 ms, before reaching the subscriber.
            // The network work runs on the io scheduler and results arrive on the main thread.
            // ActiveUserFilter decides which results reach NewsfeedResultHandler.
            NewsFeedManager.fetchConfig()
                           .retryWhen(new RetryOperator(1000L))
                           .subscribeOn(Schedulers.io())
                           .observeOn(AndroidSchedulers.mainThread())
                           .filter(new ActiveUserFilter(dashboardService))
                           .subscribe(new NewsfeedResultHandler(dashboardService), new DashboardConfigErrorIgnorer(dashboardService));
        }
    }

    /** Starts the instance's config fetch, once, before the first screen uses the service. */
    public static void ensureInitialized() {
        scheduleFetch(instance);
    }

    public static String getAccountIdOf(DashboardService dashboardService) {
        return dashboardService.getAccountId();
    }

    /**
     * True only if every comma-separated entry parses as a non-negative int after trimming. "1,
     * 2,3" is true and "1,-2" or "1,a" is false. "" is false, because split yields one empty entry
     * that fails to parse. "1,2," is true, because split drops trailing empty entries.
     */
    public static boolean isValidIds(String ids) {
        return allIdsNonNegative(ids);
    }

    public static String getDeviceIdOf(DashboardService dashboardService) {
        return dashboardService.getDeviceId();
    }

    public static void refreshNewsFeed(DashboardService dashboardService) {
        dashboardService.fetchUserInfo();
    }

    public static NewsFeedAuthManager getAccountRepo(DashboardService dashboardService) {
        return dashboardService.accountRepo;
    }

    public static PreferenceTextStore getOldDeviceIdStorage(DashboardService dashboardService) {
        return dashboardService.oldDeviceIdStorage;
    }

    /**
     * Only nulls the field, which lets requestDeviceId start a new request; the return value is
     * always null.
     */
    public static Subscription clearDeviceIdSubscription(DashboardService dashboardService) {
        dashboardService.deviceIdSubscription = null;
        return null;
    }

    /**
     * Builds a report from the FeedTracker singleton's primary keys, secondary keys and pending
     * topics, each read at the time of the call.
     */
    public static ReadReport createRequestInfo() {
        return new ReadReport(FeedTracker.getInstance()
                .getPrimaryKeys(),
        FeedTracker.getInstance().getSecondaryKeys(), FeedTracker.getInstance().getPendingTopics());
    }

    private static boolean allIdsNonNegative(String ids) {
        String[] idsArray = ids.split(",");
        int length = idsArray.length;
        int idx = 0;

        String id;
        for (; idx < length; ++idx) {
            id = idsArray[idx];

            try {
                if (Integer.parseInt(id.trim()) < 0) {
                    return false;
                }
            } catch (NumberFormatException e) {
                return false;
            }
        }
        return true;
    }

    /**
     * Returns the country code of the selected locale, or the default country when its region is
     * empty.
     */
    public final String getAccountId() {
        return RegionLoader.isEmptyRegion(account) ? NewsFeedUtils.getDefaultCountry() : account.getCountry().getCode();
    }

    /**
     * Returns the language code of the selected locale, or the device locale string when its
     * region is empty.
     */
    public final String getDeviceId() {
        return RegionLoader.isEmptyRegion(account) ? DeviceUtils.getLocaleString() : account.getLanguage().getCode();
    }

    /**
     * A LinkedHashMap keeps insertion order: uid, ac, country, lang, then action if non-null,
     * load_more_count if pageNum is at least 0, and features. For example, ("more", 2) adds
     * action=more and load_more_count=2, while (null, -1) adds neither.
     */
    public final Map<String, String> buildRequestParams(String action, int pageNum) {
        Map params = new LinkedHashMap();

        params.put("uid", requestInfo.getUid());
        params.put("ac", requestInfo.getAccessCode());
        params.put("country", requestInfo.getCountry());
        params.put("lang", requestInfo.getLanguage());
        if (action != null) {
            params.put("action", action);
        }
        if (pageNum >= 0) {
            params.put("load_more_count", String.valueOf(pageNum));
        }
        params.put("features", String.valueOf(NewsFeedUtils.getFeatureFlags()));
        return params;
    }

    public final Observable<BaseResponse> fetchNewsFeed(String action, String cookie, String appVersion, NewsEntryRequest news) {
        // Uses the base parameters only; action travels as a separate argument to postFeedback,
        // not as a query entry.
        return dashboardApi.postFeedback(buildRequestParams(null, -1), action, cookie, appVersion, news);
    }

    public static String getNdid(Context context) {
        // Builds a fresh store on every call and returns whatever it currently reads.
        return newDeviceIdStorage(context).read().toString();
    }

    public static void migrateOldDeviceId(Context context) {
        PreferenceTextStore oldDeviceIdStorage = oldDeviceIdStorage(context);
        PreferenceTextStore newDeviceIdStorage = newDeviceIdStorage(context);

        // Read before clearing: the new-store value is copied into the old store, and only then is
        // the new store emptied.
        oldDeviceIdStorage.write(newDeviceIdStorage.read());
        newDeviceIdStorage.write("");
    }

    /**
     * Unlike the old store, this one is given a fourth key name, "ndid_from_storage".
     */
    private static PreferenceTextStore newDeviceIdStorage(Context context) {
        PrefKeys prefKeys = PrefKeys.create("id_pref", "ndid", "ndid_checksum", "ndid_from_storage");

        ExternalStorage externalStorage = ExternalStorage.getInstance(context);

        return new PreferenceTextStore(context, externalStorage, "ndid", prefKeys);
    }

    private static PreferenceTextStore oldDeviceIdStorage(Context context) {
        PrefKeys prefKeys = PrefKeys.create("id_pref", "oldid", "oldid_checksum", null);

        ExternalStorage externalStorage = ExternalStorage.getInstance(context);

        return new PreferenceTextStore(context, externalStorage, "oldid", prefKeys);
    }

    /**
     * Boolean.valueOf is true only for the text "true" in any letter case, so an empty or missing
     * value reads as false.
     */
    public final boolean isUserMigrated() {
        return Boolean.valueOf(this.secureStore.read()
                                               .toString());
    }

    /**
     * Reads the boolean under the store's source key, which defaults to false when it is unset.
     */
    public final boolean isUserIdStored() {
        return ndidStorage.getPreferences().getBoolean(ndidStorage.prefKeys.sourceKey, false);
    }

    /**
     * Both social host values must be non-empty; createSocialApi and createSocialCommentV2Api
     * depend on this check.
     */
    public static boolean hasApiUrls() {
        return !TextUtils.isEmpty(NewsFeedStore.getSocialHost()) && !TextUtils.isEmpty(NewsFeedStore.getStoredSocialHost());
    }

    private DashboardService(DashboardConfig config) {
        newsListeners = new ListenerList();
        accountListeners = new ListenerList();
        // Starts at "0", the value isDefaultId treats as no id.
        userId = "0";
        observer = new EventSubscriber(this);

        ndidStorage = newDeviceIdStorage(AppServices.getContext());
        oldDeviceIdStorage = oldDeviceIdStorage(AppServices.getContext());

        Context context = AppServices.getContext();

        PrefKeys prefKeys = PrefKeys.create("id_pref", "user_migrated", "user_migrated_checksum", null);

        ExternalStorage externalStorage = ExternalStorage.getInstance(context);

        // Two wraps are applied: the cached wrap around the preference store, and the safe wrap
        // around that.
        this.secureStore = ExternalStorage.wrapSafe(
                ExternalStorage.wrapCached(new PreferenceTextStore(context, externalStorage, "ndm", prefKeys)));
        requestInfo = new DefaultRequestParams(this);
        newsFeedApi = new CommentRepository(requestInfo);
        accountRepo = new NewsFeedAuthManager(requestInfo);
        this.config = config;
        // Each API slot gets a placeholder object here, so the fields are non-null before initApis
        // runs.
        dashboardApi = new ServiceNotInitializedException();
        new CommentApiFactory();
        newsFeedApi.api = new ApiNotInitializedException();
        new AuthApiFactory();
        accountRepo.authApi = new UninitializedAuthApi();
        new SocialApiFactory();
        newsBarRepo = new SocialRepository(new NotInitializedApi(), requestInfo);
    }

    public static DashboardService getInstance() {
        return instance;
    }

    public static boolean isSignedIn() {
        return NewsFeedAuthManager.isLoggedIn();
    }

    public final void addNewsListener(OnReadyListener newsListener) {
        newsListeners.add(newsListener);
    }

    public final void removeNewsListener(OnReadyListener newsListener) {
        newsListeners.remove(newsListener);
    }

    public final void addAccountListener(LifecycleHooks listener) {
        accountListeners.add(listener);
    }

    public final void removeAccountListener(LifecycleHooks accountListener) {
        accountListeners.remove(accountListener);
    }

    public final void initApis(String host) {
        // Throws if sessionProvider has not been set yet, because it is dereferenced here.
        account = sessionProvider.getServerSelection();
        OkHttpClient client = AppInfo.getHttpClient();
        // Every client shares the app's HTTP client configuration, with a
        // NewsServerSwitchInterceptor added as a network interceptor, RxJava call adapters and
        // Gson conversion.
        dashboardApi = new Retrofit.Builder().baseUrl(host)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .client(client.newBuilder()
                .addNetworkInterceptor(new NewsServerSwitchInterceptor())
                .build())
                .build()
                .create(NewsfeedApi.class);

        new CommentApiFactory();
        // The comment API's base URL comes from the stored social host or the given host, and it
        // gets a placeholder when hasApiUrls is false.
        this.newsFeedApi.api = createSocialApi(host);
        new SocialApiFactory();
        // The social API gets a placeholder when hasApiUrls is false.
        this.newsBarRepo.api = createSocialCommentV2Api();

        String socialHost = NewsFeedStore.getSocialHost();
        // With no social host, the auth API keeps its previous value, which is the placeholder on
        // the first call.
        if (!TextUtils.isEmpty(socialHost)) {
            new AuthApiFactory();
            accountRepo.authApi = createAuthApi(socialHost);
        }
    }

    private static CommentApi createSocialApi(String host) {
        if (!hasApiUrls()) {
            return new ApiDownException();
        }
        // Falls back to the dashboard host when no separate social host is configured
        String socialHost = NewsFeedStore.getStoredSocialHost();
        // The base URL falls back to the host argument when the stored social host is empty.
        String baseUrl = !TextUtils.isEmpty(socialHost) ? socialHost : host;
        return new Retrofit.Builder().baseUrl(baseUrl)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .client(AppInfo.getHttpClient().newBuilder().addNetworkInterceptor(new NewsServerSwitchInterceptor()).build())
                .build()
                .create(CommentApi.class);
    }

    /**
     * Targets the stored social host when both hosts are set, and returns a ServiceDownApi
     * placeholder otherwise.
     */
    private static SocialApi createSocialCommentV2Api() {
        return hasApiUrls() ? new Retrofit.Builder().baseUrl(NewsFeedStore.getStoredSocialHost())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .client(AppInfo.getHttpClient().newBuilder().addNetworkInterceptor(new NewsServerSwitchInterceptor()).build())
                .build()
                .create(SocialApi.class)
                : new ServiceDownApi();
    }

    private static NewsFeedAuthApi createAuthApi(String host) {
        return new Retrofit.Builder().baseUrl(host)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .client(AppInfo.getHttpClient().newBuilder()
                        .addNetworkInterceptor(new NewsServerSwitchInterceptor())
                        .build())
                .build()
                .create(NewsFeedAuthApi.class);
    }

    public final void fetchUserInfo() {
        // Runs only once a real id is known; errors go to ConfigErrorIgnorer and responses to
        // ConfigResponseHandler on the main thread.
        if (!"0".equals(userId)) {
            dashboardApi.fetchFeedConfig(userId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ConfigResponseHandler(this), new ConfigErrorIgnorer(this));
        }
    }

    public final void requestDeviceId() {
        // Runs only while no id is known and no request is outstanding.
        if ("0".equals(userId) && !deviceIdRequested && "0".equals(userId) && deviceIdSubscription == null) {
            String androidId = DeviceUtils.getAndroidId(AppServices.getContext());

            // Sends the feature flags and the Android id. RetryOperator is built with 500 ms and
            // network work runs on io. Results reach DeviceIdHandler on the main thread only if
            // DeviceIdValidFilter accepts them, errors go to DeviceIdErrorHandler, and
            // ServiceRefreshAction runs on completion.
            deviceIdSubscription = dashboardApi.postDeviceId(NewsFeedUtils.getFeatureFlags(), new DashboardService$DeviceIdRequestBody(androidId, (byte) 0))
                    .retryWhen(new RetryOperator(500L))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .filter(new DeviceIdValidFilter(this))
                    .subscribe(new DeviceIdHandler(this), new DeviceIdErrorHandler(this), new ServiceRefreshAction(this));
        }
    }

    /**
     * Null-safe, because the literal is the receiver; null returns false.
     */
    public static boolean isDefaultId(String id) {
        return "0".equals(id);
    }

    public static void signIn(DashboardService dashboardService, OperaAccessToken token) {
        NewsFeedAuthManager accountRepo = dashboardService.accountRepo;
        String token1 = token.accessToken;
        Date expires = token.expiresAt;
        BooleanResultListener listener = new BooleanResultListener(dashboardService);
        // When no auth API is set, or a user is already logged in, the listener is told the user
        // is not logged in and no request is made.
        if (accountRepo.authApi == null) {
            new IllegalStateException("Not initialized.");
            NewsFeedAuthManager.reportNotLoggedIn(listener);
        } else if (NewsFeedAuthManager.isLoggedIn()) {
            new IllegalStateException("Already signed in.");
            NewsFeedAuthManager.reportNotLoggedIn(listener);
        } else {
            NewsFeedAuthApi authApi = accountRepo.authApi;
            NewsFeedAccount.AccountType accountType = NewsFeedAccount.AccountType.OPERA;
            LoginRequest loginRequest = new LoginRequest();
            // The device id comes from the static instance's userId, while the access code,
            // country, language and product come from the auth manager's store.
            loginRequest.setDeviceId(instance.userId);
            loginRequest.setAccessCode(accountRepo.store.getAccessCode());
            loginRequest.setCountry(accountRepo.store.getCountry());
            loginRequest.setLanguage(accountRepo.store.getLanguage());
            loginRequest.setProduct(accountRepo.store.getProduct());
            loginRequest.setExpirationDate(expires);
            loginRequest.setToken(token1);
            // The account type is always OPERA here.
            loginRequest.setAccountType(accountType);

            // Login runs on the io scheduler. Success goes to LoginResponseHandler and failure to
            // NotLoggedInHandler, both on the main thread, both given the auth manager and
            // listener.
            authApi.login(loginRequest).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new LoginResponseHandler(accountRepo, listener), new NotLoggedInHandler(accountRepo, listener));
        }
    }
}
