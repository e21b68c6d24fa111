package app.inappmessage;

/** Stand-in for Firebase In-App Messaging's triggering condition, which CampaignKey carries. */
public final class Trigger {
}
