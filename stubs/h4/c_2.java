package h4;

/** Stand-in for the ad SDK's ad listener (obfuscated h4.c_2): A() opened, p() closed, u(int) failed to load, B() loaded. */
public abstract class c_2 {
    public void A() {
    }

    public void p() {
    }

    public void u(int i) {
    }

    public void B() {
    }
}
