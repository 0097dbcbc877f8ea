package com.bellatro.sudokufree;

import android.app.Activity;

/**
 * Singleton holding a shared tracker created from the application context.
 */
class AnalyticsTracker {

    /** There can be only one instance of AnalyticsTracker */
    private static AnalyticsTracker instance;

    /** shared tracker instance */
    private b.a.a.w tracker;

    /**
     * Construct the AnalyticsTracker instance.
     * Invoked privately as part of the singleton
     */
    private AnalyticsTracker() {
        this.tracker = getTracker();
    }

    /**
     * Obtain the AnalyticsTracker instance.
     */
    static synchronized AnalyticsTracker getInstance() {

        // create the AnalyticsTracker instance
        if (instance == null) {
            instance = new AnalyticsTracker();
        }

        return instance;
    }

    /**
     * Return the tracker, creating it from the application context
     * of the current activity if it does not exist yet.
     */
    private b.a.a.w getTracker() {
        if (this.tracker == null) {
            // The first use needs a current activity. Its application context is used, which
            // outlives the activity.
            tracker = b.a.a.i0.s.a(((Activity) ActivityRef.getCurrentActivity().get()).getApplicationContext());
        }

        return tracker;
    }

    /**
     * Tag the event and pass it to the tracker
     */
    void send(final b.a.a.u event) {
        // Every event is tagged with "G" before it is passed on.
        event.b("G");
        getTracker().a(event);
    }
}
