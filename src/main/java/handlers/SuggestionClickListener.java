/*
 * Click handler bound at construction to one index of a promoted-app list.
 */
package handlers;

import android.view.View;

import app.ads.AppInfo;

import com.almevan.mp4downloader.videodownloader.SplashExit.Activity.MainActivity;

import java.util.List;

import utils.StoreUtil;

/** Opens the store page of the promoted app at position. */
public class SuggestionClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final List<AppInfo> appList;
    public final int position;

    public SuggestionClickListener(MainActivity activity, List<AppInfo> appList, int position) {
        this.activity = activity;
        this.appList = appList;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The index is fixed when the listener is made; if appList has fewer than position + 1
        // entries at click time, get throws IndexOutOfBoundsException.
        StoreUtil.openAppPage(activity, appList.get(position).packageName);
    }
}
