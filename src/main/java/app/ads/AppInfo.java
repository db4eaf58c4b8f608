/*
 * Immutable record made by AdManager.readApps; grids show name and iconUrl, and clicks pass
 * packageName to StoreUtil.
 */
package app.ads;

/**
 * One app of the stored ad data: its name, icon URL and package name.
 */
public class AppInfo {
    public final String name, iconUrl, packageName;

    public AppInfo(String name, String iconUrl, String packageName) {
        this.name = name;
        this.iconUrl = iconUrl;
        this.packageName = packageName;
    }
}
