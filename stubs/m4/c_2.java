package m4;

/** Stand-in for the ad SDK's initialization listener (obfuscated m4.c_2). */
public interface c_2 {
    void a(b_2 status);
}
