/*
 * Counts down while updating a circular progress indicator; when it ends, it dismisses the owner's
 * loadingDialog, calls admobInterstitial.e() and sets AdManager.adShowing.
 */
package app.ads;

import android.os.CountDownTimer;

import antonkozyriatskyi.circularprogressindicator.CircularProgressIndicator;

public class ProgressCountdownTimer extends CountDownTimer {
    public final CircularProgressIndicator progressIndicator;
    public final AdManager owner;

    public ProgressCountdownTimer(AdManager adManager, long millisInFuture, long countDownInterval, CircularProgressIndicator progressIndicator) {
        super(millisInFuture, countDownInterval);
        this.owner = adManager;
        this.progressIndicator = progressIndicator;
    }

    @Override
    public void onFinish() {
        this.owner.loadingDialog.dismiss();
        this.owner.admobInterstitial.e();
        AdManager.adShowing = true;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Both divisions are long integer math done before the double conversion, so 1999 ms gives
        // 199 / 2 = 99, not 99.95; the value equals the 100.0 maximum at 2000 ms remaining.
        double value = millisUntilFinished / 10 / 2;
        progressIndicator.setProgress(value, 100.0);
    }

}
