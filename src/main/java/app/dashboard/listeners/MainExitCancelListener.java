/*
 * Cancel button of MainActivity's exit dialog: it dismisses the dialog and leaves the activity
 * running.
 */
package app.dashboard.listeners;

import android.view.View;

import com.brilevel.photoeditor.dashboard.MainActivity;

public class MainExitCancelListener implements View.OnClickListener {
    public final MainActivity activity;
    
    public MainExitCancelListener(MainActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        activity.exitDialog.dismiss();
    }
}
