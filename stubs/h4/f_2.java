package h4;

/** Stand-in for the ad SDK's ad request (obfuscated h4.f_2) and its builder f_2.a_2; it carries nothing. */
public class f_2 {
    public f_2(a_2 builder) {
    }

    public static class a_2 {
    }
}
