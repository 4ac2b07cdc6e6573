/*
 * Runs for each host the config load emits and wires DashboardService to it. It sets the session
 * provider and host, builds the APIs, restores or requests a device id, then either attaches a
 * listener or fetches user info. It also reloads categories, checks the news bar config, opens the
 * HTTP cache in the app cache directory and requests the region list when a location config URL is
 * stored.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.opera.android.dashboard.newsfeed.api.DashboardService;
import com.opera.android.dashboard.newsfeed.newsbar.NewsBarService;

import java.io.IOException;
import rx.Observable;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

final class ServiceInitAction implements Action1 {

    final NewsFeedManager manager;
    /**
     * Each instance keeps its own flag, and load creates one instance per chain, so this guards
     * against repeat registration only within one load.
     */
    private boolean registered;

    ServiceInitAction(NewsFeedManager manager) {
        this.manager = manager;
    }

    @Override
    public final void call(Object o) {
        String accountHost = (String) o;

        DashboardService.getInstance().sessionProvider = AppServices.getSettings();
        DashboardService service = DashboardService.getInstance();

        service.accountId = accountHost;
        // The stored host and then the fetched one both come through here: the observer is registered once.
        if (!registered) {
            EventBus.register(service.observer);
            registered = true;
        }

        service.initApis(accountHost);

        AppServices.getContext();
        String storedId = service.ndidStorage.read().toString();
        // An empty stored id means nothing was saved, so a new device id is requested.
        if (!TextUtils.isEmpty(storedId)) {
            service.userId = storedId;
        } else {
            service.requestDeviceId();
        }
        // While the default id is still in place, a ServiceUnsubscriber listener is attached
        // instead of fetching user info.
        if (DashboardService.isDefaultId(service.userId)) {
            service.addNewsListener(new ServiceUnsubscriber(service));
        } else {
            service.fetchUserInfo();
        }

        CategoryManager.getInstance().loadCategories(true);
        NewsBarService.checkConfig();

        CacheHolder cacheHolder = CacheHolder.getInstance();
        Context context = AppServices.getContext();
        // If the cache cannot be created, the exception is dropped and the previous cache value
        // stays in place.
        try {
            cacheHolder.cache = HttpCaches.create(context.getCacheDir());
        } catch (IOException ignore) {
        }

        // An empty relative URL resolves to the configuration server base URL. Without a stored
        // URL, the empty Observable completes without calling either action.
        RegionLoader regionLoader = new RegionLoader();
        (regionLoader.api == null ? Observable.empty()
                : regionLoader.api.fetchUrl("")
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()))
                .subscribe(
                        new RegionSelectionSuccessAction(regionLoader),
                        new RegionSelectionErrorAction(regionLoader));
    }
}
