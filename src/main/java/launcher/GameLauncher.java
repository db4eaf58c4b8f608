/*
 * Opens a game tile's target, choosing the route by data.type.
 */
package launcher;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import models.MainSplashData;

import utils.StoreUtil;

public class GameLauncher {

    /** Type "app": the store page of the package in openLink; any other type: openLink in the browser. */
    public static void open(Activity activity, MainSplashData data) {
        if ("app".equals(data.type)) {
            StoreUtil.openAppPage(activity, data.openLink);
        } else {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(data.openLink)));
        }
    }
}
