/*
 * Base widget provider that gives each clock subclass its CommonRepository before any broadcast is
 * handled. The int kind picks, through the switch in injectDependencies, which subclass this
 * object is taken to be. The matching inject method casts this to that subclass and fills its
 * commonRepository from the component returned by ScreenUtils.getComponent. onReceive always
 * injects first and only then lets AppWidgetProvider dispatch the intent. The volatile initialized
 * flag and the lock object make injection happen at most once per provider instance, even under
 * concurrent calls.
 */
package app.widget.refresh;

import android.content.Context;
import android.content.Intent;

import com.prilavex.braneza.widgets.Clock0Widget;
import com.prilavex.braneza.widgets.Clock10Widget;
import com.prilavex.braneza.widgets.Clock11Widget;
import com.prilavex.braneza.widgets.Clock1Widget;
import com.prilavex.braneza.widgets.Clock2DigitalWidget;
import com.prilavex.braneza.widgets.Clock3Widget;
import com.prilavex.braneza.widgets.Clock4Widget;
import com.prilavex.braneza.widgets.Clock5Widget;
import com.prilavex.braneza.widgets.Clock6Widget;
import com.prilavex.braneza.widgets.Clock7Widget;
import com.prilavex.braneza.widgets.Clock8MinimalWidget;
import com.prilavex.braneza.widgets.Clock9RomanWidget;

import app.injection.AppComponent;
import coroutines.CoroutineJob;
import utils.ScreenUtils;
import repository.CommonRepository;
import android.appwidget.AppWidgetProvider;

/**
 * Subclasses pass their kind to the constructor; a kind that does not match the subclass type
 * makes the cast in the chosen inject method throw ClassCastException.
 */
public abstract class HiltClockWidget extends AppWidgetProvider {
  // Selects which widget subclass this instance is and therefore which field gets injected
  public final int kind;
  /**
   * Monitor for the double-checked injection; there is one per instance, so separate provider
   * instances inject independently.
   */
  public final Object lock;
  /**
   * Volatile so that the unlocked first check sees a true written by another thread inside the
   * lock, along with the repository write made before it; without it, that thread could read a
   * stale value.
   */
  public volatile boolean initialized;
  /** The update the subclass's onUpdate launched last. */
  public CoroutineJob update;

  /**
   * kind is fixed for the instance's lifetime, and the lock is created once here and never
   * replaced, which every synchronized block relies on.
   */
  public HiltClockWidget(int kind) {
    super();
    this.kind = kind;
    initialized = false;
    lock = new Object();
  }

  /**
   * The outer check skips the lock once injection is done; the inner check stops a thread that was
   * waiting on the lock from injecting a second time. Every injectX method and case 0 follow this
   * pattern.
   */
  private void injectClock10Widget(Context context) {
    if (!initialized) {
      synchronized(lock) {
        if (!initialized) {
          // The component is cast to the subclass's injector interface and then to AppComponent,
          // whose commonRepository provider yields the instance stored on this widget; either cast
          // throws if the component is another type.
          Clock10WidgetInjector component = (Clock10WidgetInjector) ScreenUtils.getComponent(context);
          ((Clock10Widget) this).commonRepository = (CommonRepository) ((AppComponent) component).commonRepository.get();
          // Set only after the field is written, so a thread that sees true through the volatile
          // read also sees the repository.
          initialized = true;
        }
      }
    }
  }

  private void injectClock11Widget(Context context) {
    if (!initialized) {
      synchronized(lock) {
        if (!initialized) {
          Clock11WidgetInjector component = (Clock11WidgetInjector) ScreenUtils.getComponent(context);
          ((Clock11Widget) this).commonRepository = (CommonRepository) ((AppComponent) component).commonRepository.get();
          initialized = true;
        }
      }
    }
  }

  private void injectClock1Widget(Context context) {
    if (!initialized) {
      synchronized(lock) {
        if (!initialized) {
          Clock1WidgetInjector component = (Clock1WidgetInjector) ScreenUtils.getComponent(context);
          ((Clock1Widget) this).commonRepository = (CommonRepository) ((AppComponent) component).commonRepository.get();
          initialized = true;
        }
      }
    }
  }

  private void injectClock2DigitalWidget(Context context) {
    if (!initialized) {
      synchronized(lock) {
        if (!initialized) {
          Clock2DigitalWidgetInjector component = (Clock2DigitalWidgetInjector) ScreenUtils.getComponent(context);
          ((Clock2DigitalWidget) this).commonRepository = (CommonRepository) ((AppComponent) component).commonRepository.get();
          initialized = true;
        }
      }
    }
  }

  private void injectClock3Widget(Context context) {
    if (!initialized) {
      synchronized(lock) {
        if (!initialized) {
          Clock3WidgetInjector component = (Clock3WidgetInjector) ScreenUtils.getComponent(context);
          ((Clock3Widget) this).commonRepository = (CommonRepository) ((AppComponent) component).commonRepository.get();
          initialized = true;
        }
      }
    }
  }

  private void injectClock4Widget(Context context) {
    if (!initialized) {
      synchronized(lock) {
        if (!initialized) {
          Clock4WidgetInjector component = (Clock4WidgetInjector) ScreenUtils.getComponent(context);
          ((Clock4Widget) this).commonRepository = (CommonRepository) ((AppComponent) component).commonRepository.get();
          initialized = true;
        }
      }
    }
  }

  private void injectClock5Widget(Context context) {
    if (!initialized) {
      synchronized(lock) {
        if (!initialized) {
          Clock5WidgetInjector component = (Clock5WidgetInjector) ScreenUtils.getComponent(context);
          ((Clock5Widget) this).commonRepository = (CommonRepository) ((AppComponent) component).commonRepository.get();
          initialized = true;
        }
      }
    }
  }

  private void injectClock6Widget(Context context) {
    if (!initialized) {
      synchronized(lock) {
        if (!initialized) {
          Clock6WidgetInjector component = (Clock6WidgetInjector) ScreenUtils.getComponent(context);
          ((Clock6Widget) this).commonRepository = (CommonRepository) ((AppComponent) component).commonRepository.get();
          initialized = true;
        }
      }
    }
  }

  private void injectClock7Widget(Context context) {
    if (!initialized) {
      synchronized(lock) {
        if (!initialized) {
          Clock7WidgetInjector component = (Clock7WidgetInjector) ScreenUtils.getComponent(context);
          ((Clock7Widget) this).commonRepository = (CommonRepository) ((AppComponent) component).commonRepository.get();
          initialized = true;
        }
      }
    }
  }

  private void injectClock8MinimalWidget(Context context) {
    if (!initialized) {
      synchronized(lock) {
        if (!initialized) {
          Clock8MinimalWidgetInjector component = (Clock8MinimalWidgetInjector) ScreenUtils.getComponent(context);
          ((Clock8MinimalWidget) this).commonRepository = (CommonRepository) ((AppComponent) component).commonRepository.get();
          initialized = true;
        }
      }
    }
  }

  private void injectClock9RomanWidget(Context context) {
    if (!initialized) {
      synchronized(lock) {
        if (!initialized) {
          Clock9RomanWidgetInjector component = (Clock9RomanWidgetInjector) ScreenUtils.getComponent(context);
          ((Clock9RomanWidget) this).commonRepository = (CommonRepository) ((AppComponent) component).commonRepository.get();
          initialized = true;
        }
      }
    }
  }

  /**
   * Maps kind to a subclass: 0 Clock0Widget, 1 Clock10Widget, 2 Clock11Widget, 3 Clock1Widget, 4
   * Clock2DigitalWidget, 5 through 9 Clock3Widget to Clock7Widget, 10 Clock8MinimalWidget, and any
   * other value, such as 11 or -1, Clock9RomanWidget.
   */
  public final void injectDependencies(Context context) {
    switch (kind) {
      case 0:
        if (!initialized) {
          synchronized(lock) {
            if (!initialized) {
              // Case 0 runs inline the same double-checked injection that the other cases delegate
              // to.
              Clock0WidgetInjector component = (Clock0WidgetInjector) ScreenUtils.getComponent(context);
              ((Clock0Widget) this).commonRepository = (CommonRepository) ((AppComponent) component).commonRepository.get();
              initialized = true;
            }
          }
        }
        // Each case returns, so only kinds that match no case reach the call below.
        return;

      case 1: 
        injectClock10Widget(context);
        return;

      case 2: 
        injectClock11Widget(context);
        return;

      case 3: 
        injectClock1Widget(context);
        return;

      case 4: 
        injectClock2DigitalWidget(context);
        return;

      case 5: 
        injectClock3Widget(context);
        return;

      case 6: 
        injectClock4Widget(context);
        return;

      case 7: 
        injectClock5Widget(context);
        return;

      case 8: 
        injectClock6Widget(context);
        return;

      case 9: 
        injectClock7Widget(context);
        return;

      case 10: 
        injectClock8MinimalWidget(context);
        return;

    }
    // The default for every unlisted kind, so a mismatched kind ends here and throws on the
    // Clock9RomanWidget cast unless the object really is one.
    injectClock9RomanWidget(context);

  }

  /**
   * Injection must come before super.onReceive, so that commonRepository, which
   * Clock8MinimalWidgetUpdate and Clock9RomanWidgetUpdate read, is set before AppWidgetProvider
   * dispatches the intent.
   */
  @Override
  public void onReceive(Context context, Intent intent) {
    // Every branch, and the fall-through, makes the same call, so onReceive always injects
    // regardless of kind, then hands the intent on to AppWidgetProvider (onUpdate and the rest).
    switch (kind) {
      case 0:
        injectDependencies(context);
        super.onReceive(context, intent);
        return;
      case 1:
        injectDependencies(context);
        super.onReceive(context, intent);
        return;
      case 2:
        injectDependencies(context);
        super.onReceive(context, intent);
        return;
      case 3:
        injectDependencies(context);
        super.onReceive(context, intent);
        return;
      case 4:
        injectDependencies(context);
        super.onReceive(context, intent);
        return;
      case 5:
        injectDependencies(context);
        super.onReceive(context, intent);
        return;
      case 6:
        injectDependencies(context);
        super.onReceive(context, intent);
        return;
      case 7:
        injectDependencies(context);
        super.onReceive(context, intent);
        return;
      case 8:
        injectDependencies(context);
        super.onReceive(context, intent);
        return;
      case 9:
        injectDependencies(context);
        super.onReceive(context, intent);
        return;
      case 10:
        injectDependencies(context);
        super.onReceive(context, intent);
        return;
    }
    // Kinds outside 0 to 10 take this path, which behaves exactly like every case above.
    injectDependencies(context);
    super.onReceive(context, intent);
  }
}
