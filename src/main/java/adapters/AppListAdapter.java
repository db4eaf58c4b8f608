/*
 * Feeds the exit screen's grid from the AppInfo list it was given, and every method indexes that
 * same list by position.
 */
package adapters;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.ads.AppInfo;

import com.almevan.mp4downloader.videodownloader.R;
import com.bumptech.glide.Glide;

import java.util.List;

/** The exit screen's grid: each cell an app's icon and name. */
public class AppListAdapter extends BaseAdapter {
    public final Activity activity;
    public final List<AppInfo> appList;

    public AppListAdapter(Activity activity, List<AppInfo> appList) {
        this.activity = activity;
        this.appList = appList;
    }

    @Override
    public int getCount() {
        return appList.size();
    }

    @Override
    public Object getItem(int position) {
        return appList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so AppItemClickListener can index appList with either
        // one.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // A recycled cell keeps its old views, but both the icon request and the name are replaced
        // below for the new position.
        if (view == null) {
            // attachToRoot is false because the grid adds the returned view itself.
            view = activity.getLayoutInflater().inflate(R.layout.item_app, parent, false);
        }
        AppInfo app = appList.get(position);
        Glide.with(activity).load(app.iconUrl).into((ImageView) view.findViewById(R.id.ad_app_icon));
        ((TextView) view.findViewById(R.id.ad_appname)).setText(app.name);
        return view;
    }
}
