/*
 * Delayed retry for a failed interstitial load: when run, it asks the listener's
 * NavigationActivity to build and request a new interstitial ad.
 */
package app.dashboard.listeners;

public class InterstitialLoadTask implements Runnable{
    public final InterstitialAdListener interstitialListener;
    
    public InterstitialLoadTask(InterstitialAdListener interstitialListener) {
        this.interstitialListener = interstitialListener;
    }
    
    @Override
    public void run() {
        interstitialListener.activity.loadInterstitialAd();
    }
}
