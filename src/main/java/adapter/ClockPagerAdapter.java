/*
 * Supplies a ViewPager2 with one new clock fragment per page, chosen by position.
 * FragmentStateAdapter calls getItemCount to size the pager and createFragment whenever a page has
 * to be built, so the switch and the count must stay in step.
 */
package adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.clock.ui.Clock0Fragment;
import app.clock.ui.Clock10Fragment;
import app.clock.ui.Clock11Fragment;
import app.clock.ui.Clock1Fragment;
import app.clock.ui.Clock2DigitalFragment;
import app.clock.ui.Clock3Fragment;
import app.clock.ui.Clock4Fragment;
import app.clock.ui.Clock5Fragment;
import app.clock.ui.Clock6Fragment;
import app.clock.ui.Clock7Fragment;
import app.clock.ui.Clock8MinimalFragment;
import app.clock.ui.Clock9RomanFragment;

/** The main screen's pages: the twelve clock designs in page order. */
public final class ClockPagerAdapter extends FragmentStateAdapter {
    /**
     * Both arguments go straight to FragmentStateAdapter, which adds the pages to that fragment
     * manager and ties their state to that lifecycle.
     */
    public ClockPagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    @Override
    public Fragment createFragment(int position) {
        // Positions 0 to 10 each map to a design of their own; position 11, and any other value,
        // falls to the default.
        switch (position) {
            case 0:
                return new Clock0Fragment();
            case 1:
                return new Clock1Fragment();
            case 2:
                return new Clock2DigitalFragment();
            case 3:
                return new Clock3Fragment();
            case 4:
                return new Clock4Fragment();
            case 5:
                return new Clock5Fragment();
            case 6:
                return new Clock6Fragment();
            case 7:
                return new Clock7Fragment();
            case 8:
                return new Clock8MinimalFragment();
            case 9:
                return new Clock9RomanFragment();
            case 10:
                return new Clock10Fragment();
            default:
                return new Clock11Fragment();
        }
    }

    @Override
    public int getItemCount() {
        // Pages run from 0 to 11; raising this without adding a case would make every extra page
        // another Clock11Fragment.
        return 12;
    }
}
