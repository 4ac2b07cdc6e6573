/*
 * Started service that initializes on its first start command. It creates a TaskScheduleStore and
 * goes foreground under id 100, also starting AuxService on API 18 and later. It then cancels and
 * reposts one HandlerTask per RefreshPolicy value on a Handler. STATS starts the analytics and
 * news-feed services with push-data actions, and NEWS_BAR starts the news bar service. Later start
 * commands change nothing before returning the superclass result.
 */
package com.opera.android.phantom.service;

import android.app.Notification;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;

import com.opera.android.analytics.AnalyticsService;
import com.opera.android.dashboard.newsfeed.newsbar.NewsBarService;
import com.opera.android.dashboard.newsfeed.statistic.NewsFeedService;

import java.util.EnumMap;
import java.util.Iterator;
import java.util.Map;

import unnamed.HandlerTask;
import unnamed.RefreshPolicy;
import unnamed.StartServicesTask;
import unnamed.TaskScheduleStore;
import unnamed.TextDirectionUtils;

public class HandlerService extends Service {
	/**
	 * Null until the first start command, so it doubles as the initialized flag.
	 */
	private TaskScheduleStore scheduler;
	private final Map<RefreshPolicy, HandlerTask> tasks = new EnumMap<RefreshPolicy, HandlerTask>(
			RefreshPolicy.class);
	/**
	 * Created with the service, so tasks run on the thread whose Looper that was.
	 */
	private final Handler handler = new Handler();

	/**
	 * Static accessors exposing private state to code outside the service.
	 */
	public static TaskScheduleStore getScheduler(HandlerService service) {
		return service.scheduler;
	}

	public static Handler getHandler(HandlerService service) {
		return service.handler;
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		boolean init;
		String action = intent != null ? intent.getAction() : null;
		// Only the first start command, when the store is still null, runs the setup below.
		if (this.scheduler != null) {
			init = false;
		} else {
			init = true;
		}
		Context context;
		if (init) {
			this.scheduler = new TaskScheduleStore(this);
			// Below API 18 a blank Notification is used; newer versions get a built notification
			// and also start AuxService.
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
				Notification notification = new Notification();
				startForeground(100, notification);
			} else {
				this.startForeground(100, TextDirectionUtils.createForegroundNotification(this));
				context = getApplicationContext();
				Intent auxIntent = new Intent();
				auxIntent.setClass(context, AuxService.class);
				startService(auxIntent);
			}
		}
		if (init) {
			// Pending posts are removed and the map cleared before rescheduling, so each task is
			// created fresh and starts from its initial delay.
			cancelTasks();
			scheduleTasks();
		}
		return super.onStartCommand(intent, flags, startId);
	}

	private void scheduleTasks() {
		for (RefreshPolicy task : RefreshPolicy.values()) {
			long delay;
			HandlerTask runnable = this.tasks.get(task);
			if (runnable == null) {
				switch (task) {
				case STATS:
					Intent analyticsIntent = createIntent(AnalyticsService.class,
							"com.opera.android.browser.PUSH_DATA");
					Intent newsFeedIntent = createIntent(NewsFeedService.class,
							"com.opera.android.dashboard.newsfeed.PUSH_DATA");
					runnable = new StartServicesTask(this,
							task, analyticsIntent, newsFeedIntent);
					break;
				case NEWS_BAR:
					Intent newsBarIntent = createIntent(NewsBarService.class,
							"com.opera.android.newsbar.REFRESH_DATA");
					runnable = new StartServicesTask(this,
							task, newsBarIntent);
					break;
				default:
					runnable = null;
				}
				delay = task.initialDelayMs;
				this.tasks.put(task, runnable);
			} else {
			delay = 0;
			}
			boolean overdue;
			if (!task.exact) {
				long lastRun = this.scheduler.preferences.getLong(task.toString(), 0);
				// Overdue when now is past last run plus period; a task never run has last run 0,
				// so it counts as overdue.
				overdue = System.currentTimeMillis() > task.periodMs + lastRun;
			} else {
			overdue = false;
			}
			// A task that ran recently waits until its interval has passed.
			if (!task.exact && !overdue) {
				long lastRun = this.scheduler.preferences.getLong(task.toString(), 0);
				// e.g. period 3,600,000 ms and last run 1,000,000 ms ago leave 2,600,000 ms; the
				// delay is the larger of that and the initial delay.
				delay = Math.max(delay, Math.max(0L, (lastRun + task.periodMs)
						- System.currentTimeMillis()));
			}
			// Exact tasks use only the delay set above, with no last-run adjustment.
			this.handler.postDelayed(runnable, delay);
		}
	}

	private void cancelTasks() {
		Iterator<HandlerTask> iter = this.tasks.values().iterator();
		while (iter.hasNext()) {
			HandlerTask runnable = iter.next();
			this.handler.removeCallbacks(runnable);
		}
		// Cleared after removal so the next scheduleTasks builds every task anew.
		this.tasks.clear();
	}

	private Intent createIntent(Class<?> cls, String action) {
		Context context;
		// The application context anchors the explicit component in each intent.
		context = getApplicationContext();
		Intent intent = new Intent();
		intent.setClass(context, cls);
		intent.setAction(action);
		return intent;
	}
}
