/*
 * Repeats a click: each run schedules the next run holder.interval milliseconds later, then clicks
 * holder.view.
 */
package com.bellatro.sudokufree;

class RepeatClickRunnable implements Runnable {
    final RepeatTouchListener holder;

    RepeatClickRunnable(RepeatTouchListener holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        // Rescheduling before the click keeps the repeat going even if the listener throws, until
        // something removes this runnable from the handler.
        holder.handler.postDelayed(this, holder.interval);
        holder.clickListener.onClick(holder.view);
    }
}
