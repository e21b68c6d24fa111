package app.service;

import dagger.hilt.android.components.ActivityRetainedComponent;

/** The component that lives as long as an activity across configuration changes. */
public interface ActivityRetainedMarker extends ActivityRetainedComponent {
}
