package adlistener;

/** Told the code of the action an interstitial was shown before, once the ad is done with. */
public interface AdResultListener {
    /**
     * resultCode names the action the ad was shown before, so it can run.
     */
    void onAdResult(int resultCode);
}
