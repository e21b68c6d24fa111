package com.google.firebase.inappmessaging.model;

/** Stand-in for Firebase In-App Messaging's message kinds, which app/inappmessage names. */
public enum MessageType {
    UNSUPPORTED, MODAL, IMAGE_ONLY, BANNER, CARD
}
