package app.cache;

final class UserAgentFetchTask implements Runnable {
    final Callback callback;

    UserAgentFetchTask(Callback callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        // This runs on the pool thread that RunOnPoolTask hands it to.
        String ua = PlatformCompat.getInstance().getUserAgent(AppContext.get());
        callback.accept(ua);
    }
}
