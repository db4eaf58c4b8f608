/*
 * Plain mutable holder whose fields stay null when the JSON lacks them.
 */
package models;

/** One entry of EXTRA_DATA.main_splashdata: its picture, what it opens and how ("app" or a link). */
public class MainSplashData {
    public String image;
    public String openLink;
    public String type;
}
