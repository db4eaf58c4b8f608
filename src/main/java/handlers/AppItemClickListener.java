/*
 * Handles taps on the exit grid by position, using the same list that AppListAdapter shows.
 */
package handlers;

import android.view.View;
import android.widget.AdapterView;

import app.ads.AppInfo;

import com.almevan.mp4downloader.videodownloader.SplashExit.Activity.BackActivity;

import java.util.List;

import utils.StoreUtil;

/** Opens the store page of the tapped app in the exit screen's grid. */
public class AppItemClickListener implements AdapterView.OnItemClickListener {
    public final BackActivity activity;
    public final List<AppInfo> appList;

    public AppItemClickListener(BackActivity activity, List<AppInfo> appList) {
        this.activity = activity;
        this.appList = appList;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes appList directly, so this list must be the one handed to the adapter; a
        // different order would open the wrong app.
        StoreUtil.openAppPage(activity, appList.get(position).packageName);
    }
}
