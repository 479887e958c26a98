/*
 * Confirm button of MainActivity's exit dialog: it dismisses the dialog, then finishes the
 * activity.
 */
package app.dashboard.listeners;

import android.view.View;

import com.brilevel.photoeditor.dashboard.MainActivity;

public class MainExitListener implements View.OnClickListener {
    public final MainActivity activity;
    
    public MainExitListener(MainActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        // Dismissed first so the dialog's window is not left attached to an activity that is
        // finishing.
        activity.exitDialog.dismiss();
        activity.finish();
        
    }
}
