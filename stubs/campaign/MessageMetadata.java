package campaign;

/** Stand-in for Firebase In-App Messaging's campaign metadata, which app/inappmessage carries. */
public final class MessageMetadata {
}
