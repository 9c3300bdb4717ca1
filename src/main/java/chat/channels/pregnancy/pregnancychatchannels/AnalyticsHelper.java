/*
 * Lazily creates one Google Analytics tracker per TrackerName key and caches it in the Application
 * object, so repeated calls with the same key share one Tracker.
 */
package chat.channels.pregnancy.pregnancychatchannels;

import android.app.Application;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

import java.util.HashMap;

public class AnalyticsHelper extends Application {

    public enum TrackerName {
        GLOBAL_TRACKER
    }

    private final HashMap<TrackerName, Tracker> mTrackers = new HashMap<>();

    /**
     * Synchronized so the check and the put act as one step, and two threads asking for a new key
     * cannot each create a tracker.
     */
    public synchronized Tracker getTracker(TrackerName trackerId) {
        if (!mTrackers.containsKey(trackerId)) {
            mTrackers.put(trackerId, GoogleAnalytics.getInstance(this).newTracker("UA-00000000-1"));
        }
        return mTrackers.get(trackerId);
    }
}
