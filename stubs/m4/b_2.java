package m4;

/** Stand-in for the ad SDK's initialization status (obfuscated m4.b_2). */
public class b_2 {
}
