package com.bellatro.sudokufree;

/**
 * Singleton holding the shared Volley request queue, created from the application context.
 */
class RequestQueueHolder {

    /** There can be only one instance of RequestQueueHolder */
    private static RequestQueueHolder instance;

    /** shared request queue */
    private com.android.volley.RequestQueue requestQueue;

    /**
     * Construct the RequestQueueHolder instance.
     * Invoked privately as part of the singleton
     */
    private RequestQueueHolder() {
        this.requestQueue = getRequestQueue();
    }

    /**
     * Obtain the RequestQueueHolder instance.
     */
    static synchronized RequestQueueHolder getInstance() {

        // create the RequestQueueHolder instance
        if (instance == null) {
            instance = new RequestQueueHolder();
        }

        return instance;
    }

    /**
     * Return the request queue, creating it from the application context
     * of the current activity if it does not exist yet.
     */
    private com.android.volley.RequestQueue getRequestQueue() {
        if (this.requestQueue == null) {
            // The first use needs a current activity. Its application context is used, which
            // outlives the activity.
            requestQueue = com.android.volley.toolbox.Volley.newRequestQueue(ActivityRef.getCurrentActivity().get().getApplicationContext());
        }

        return requestQueue;
    }

    /**
     * Tag the request and add it to the queue
     */
    void send(final com.android.volley.Request request) {
        // Every request is tagged with "G" before it is passed on.
        request.setTag("G");
        getRequestQueue().add(request);
    }
}
