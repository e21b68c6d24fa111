package callback;

/** An action the main screen keeps until an interstitial closes. */
public interface PendingAction {
    /**
     * Runs the kept action once the interstitial has closed.
     */
    void execute();
}
