package com.privanex.bow;

// Background thread that waits briefly, then posts a task to the UI thread
final class ActivityStarterThread extends Thread {

    final MainActivity activity;

    ActivityStarterThread(MainActivity activityRef) {
        this.activity = activityRef;
    }

    @Override
    public void run() {
        try {
            // A 200 ms wait before posting the startup task to the UI thread; if the thread is
            // interrupted, the task is never posted.
            sleep(200);
            activity.runOnUiThread(new StartupRunnable(this, 0));
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
