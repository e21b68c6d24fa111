/*
 * Decides per minute whether to speak the time, turns it into words and hands them to a
 * TextToSpeech engine made on the first speak call. Text asked for before the engine is ready
 * waits in pending and is spoken by the init callback; only the latest text waits.
 */
package app.utils;

import android.content.Context;
import android.speech.tts.TextToSpeech;

import java.util.Calendar;
import java.util.Locale;

import clock.settings.ClockSettings;

/**
 * Speaks the time through TextToSpeech when the spoken time is on, at the chosen intervals and
 * within the chosen from/to range, in the 12 or 24 hour form.
 */
public final class SpeakManager {
    public final Context context;
    public final ClockSettings settings;
    /**
     * Null until the first speak call; ready is set only by the init callback of this engine.
     */
    public TextToSpeech textToSpeech;
    public boolean ready;
    public String pending;

    public SpeakManager(Context context, ClockSettings settings) {
        this.context = context;
        this.settings = settings;
    }

    /** Whether the time is to be spoken at this minute. */
    public boolean isDue(Calendar time) {
        if (!settings.speakTime || !settings.speakTimePeriodically) {
            return false;
        }
        int minuteOfDay = time.get(Calendar.HOUR_OF_DAY) * 60 + time.get(Calendar.MINUTE);
        int from = minuteOf(settings.speakFromTime);
        int to = minuteOf(settings.speakToTime);
        // Both ends are inclusive; when from is after to, the range wraps midnight: from 22:00
        // (1320) to 06:00 (360), 23:30 (1410) is in range and 12:00 (720) is not.
        boolean inRange = from <= to ? minuteOfDay >= from && minuteOfDay <= to : minuteOfDay >= from || minuteOfDay <= to;
        if (!inRange) {
            return false;
        }
        // Intervals count from midnight and any chosen one matching is enough: with 45 minutes,
        // 00:45 (45) and 01:30 (90) are spoken, 01:00 (60) is not.
        int[] intervals = {5, 10, 15, 20, 25, 30, 45, 50, 60};
        boolean[] chosen = {settings.interval5Minutes, settings.interval10Minutes, settings.interval15Minutes,
                settings.interval20Minutes, settings.interval25Minutes, settings.interval30Minutes,
                settings.interval45Minutes, settings.interval50Minutes, settings.interval1Hour};
        for (int i = 0; i < intervals.length; i++) {
            if (chosen[i] && minuteOfDay % intervals[i] == 0) {
                return true;
            }
        }
        return false;
    }

    /** Speaks the time when it is due at this minute. */
    public void speakIfDue(Calendar time) {
        if (isDue(time)) {
            speak(time);
        }
    }

    /** The words for a time, such as "3 05 PM" or "15 05". */
    public String text(Calendar time) {
        int minute = time.get(Calendar.MINUTE);
        String minutes = minute == 0 ? "o'clock" : String.format(Locale.US, "%02d", minute);
        if (settings.speak12Hour) {
            // HOUR runs 0 to 11, so noon and midnight give 0, which is spoken as 12.
            int hour = time.get(Calendar.HOUR);
            return (hour == 0 ? 12 : hour) + " " + minutes + (time.get(Calendar.AM_PM) == Calendar.AM ? " AM" : " PM");
        }
        return time.get(Calendar.HOUR_OF_DAY) + " " + minutes;
    }

    public void speak(Calendar time) {
        pending = "It's " + text(time);
        if (textToSpeech == null) {
            // Init is asynchronous; a failed init leaves ready false, so later calls only replace
            // pending.
            textToSpeech = new TextToSpeech(context, status -> {
                ready = status == TextToSpeech.SUCCESS;
                flush();
            });
        } else {
            flush();
        }
    }

    private void flush() {
        if (ready && pending != null) {
            // QUEUE_FLUSH drops any speech still playing in favour of this text.
            textToSpeech.speak(pending, TextToSpeech.QUEUE_FLUSH, null, "time");
            pending = null;
        }
    }

    public static int minuteOf(String time) {
        // Expects "H:MM" with optional spaces around the parts, e.g. "22:30" gives 1350; text
        // without a colon or with non-digits throws.
        String[] parts = time.split(":");
        return Integer.parseInt(parts[0].trim()) * 60 + Integer.parseInt(parts[1].trim());
    }
}
