package app.singleton;

import dagger.hilt.android.flags.FragmentGetContextFix;

/** Hilt's switch for the fragment context fix, which the app leaves on. */
public interface SingletonEntryPoint extends FragmentGetContextFix.FragmentGetContextFixEntryPoint {
}
