/*
 * Static checks run before actions that need a network or shared storage.
 */
package utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.File;

public class NetworkUtil {

    /** True when there is an active, connected network. */
    public static boolean isOnline(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when no network is active, which counts as offline;
        // MainActivityTest's offline() relies on this.
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** True when the external cache dir, which the shared picture is written to, exists. */
    public static boolean canShare(Context context) {
        // getExternalCacheDir returns null when shared storage is unavailable.
        File dir = context.getExternalCacheDir();
        return dir != null && dir.exists();
    }
}
