// Stand-in for the ad library's public listener interface: told when an ad is presented, clicked, dismissed or failed.
package api;

public interface AdListener {
    void onPresented();

    void onClick();

    void onDismissed(boolean clicked);

    void onFailed(AdError error);
}
