/*
 * Dismiss listener for a dialog on the main screen. The constructor and onDismiss both have empty
 * bodies, so dismissal runs no code here.
 */
package app.dashboard.listeners;

import android.content.DialogInterface;

import com.brilevel.photoeditor.dashboard.MainActivity;

public class MainDismissListener implements DialogInterface.OnDismissListener
{
    public MainDismissListener(MainActivity activity) {
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
    }
}
