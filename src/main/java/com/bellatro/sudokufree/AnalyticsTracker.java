package com.bellatro.sudokufree;

import android.app.Activity;

/**
 * Singleton holding a shared tracker created from the application context.
 */
class AnalyticsTracker {

    /** There can be only one instance of AnalyticsTracker */
    private static AnalyticsTracker instance;

    /** shared tracker instance */
    private com.android.volley.RequestQueue tracker;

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
    private com.android.volley.RequestQueue getTracker() {
        if (this.tracker == null) {
            // The first use needs a current activity. Its application context is used, which
            // outlives the activity.
            tracker = com.android.volley.toolbox.Volley.newRequestQueue(((Activity) ActivityRef.getCurrentActivity().get()).getApplicationContext());
        }

        return tracker;
    }

    /**
     * Tag the event and pass it to the tracker
     */
    void send(final com.android.volley.Request event) {
        // Every event is tagged with "G" before it is passed on.
        event.setTag("G");
        getTracker().add(event);
    }
}
