/*
 * Retry step for a failed home banner: when run, asks the HomeActivity held by the listener to
 * call loadAd() again.
 */
package app.dashboard.listeners;

public class HomeBannerRetryTask implements Runnable{
    public final HomeBannerAdListener bannerListener;
    
    public HomeBannerRetryTask(HomeBannerAdListener bannerListener) {
        this.bannerListener = bannerListener;
    }
    
    @Override
    public void run() {
        bannerListener.activity.loadAd();
    }
}
