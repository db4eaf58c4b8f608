/*
 * Runnable that attaches a ready adapter to BackActivity.appGrid; setAdapter touches views, so it
 * has to run on the main thread, for example when posted through a main-looper Handler.
 */
package handlers;

import adapters.AppListAdapter;

import com.almevan.mp4downloader.videodownloader.SplashExit.Activity.BackActivity;

/** Sets the app list's adapter on the exit screen's grid. */
public class AppListUpdater implements Runnable {
    public final BackActivity activity;
    public final AppListAdapter adapter;

    public AppListUpdater(BackActivity activity, AppListAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public void run() {
        activity.appGrid.setAdapter(adapter);
    }
}
