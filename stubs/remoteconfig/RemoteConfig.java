package remoteconfig;

/**
 * Stand-in for the remote configuration service behind the premium and trial layout switches; no
 * remote value reaches this machine, so both are off.
 */
public final class RemoteConfig {
    public final boolean isPremium = false;
    public final boolean isTrial = false;
}
