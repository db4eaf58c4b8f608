package k4;

/**
 * Stand-in for the ad SDK's unified native ad (obfuscated k4.k_2): a() advertiser, b() body,
 * c() call to action, d() headline, f() star rating; a_2 is its loaded listener.
 */
public class k_2 {
    public String advertiser, body, callToAction, headline;
    public Double starRating;

    public String a() {
        return advertiser;
    }

    public String b() {
        return body;
    }

    public String c() {
        return callToAction;
    }

    public String d() {
        return headline;
    }

    public Double f() {
        return starRating;
    }

    public interface a_2 {
        void f(k_2 unifiedNativeAd);
    }
}
