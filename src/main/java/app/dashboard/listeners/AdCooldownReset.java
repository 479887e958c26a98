/*
 * Clears NavigationActivity's adCooldown flag when run; startAdCooldown() posts it 1500 ms after
 * setting that flag.
 */
package app.dashboard.listeners;

public class AdCooldownReset implements Runnable {
    public final NavigationActivity activity;
    
    public AdCooldownReset(NavigationActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void run() {
        activity.adCooldown = false;
    }
}
