// Stand-in for the house-ad layer's event listener (package ads).
package ads;

public interface AdEventListener {
    void onAdShown(String eventName, String details);

    void onAdClicked(String eventName, String details);

    void onAdFailedToShow();

    void onAdClosed();
}
