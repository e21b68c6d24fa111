package app.component;

import dagger.hilt.internal.GeneratedComponent;

/** Marks the app's hand-written Hilt components. */
public interface ComponentMarker extends GeneratedComponent {
}
