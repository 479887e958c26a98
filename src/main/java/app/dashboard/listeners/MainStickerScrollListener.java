/*
 * Endless-scroll listener for the sticker grid. It hands the GridLayoutManager and item list to
 * EndlessScrollListener, keeps the activity, and adds no overrides of its own.
 */
package app.dashboard.listeners;

import androidx.recyclerview.widget.GridLayoutManager;

import com.brilevel.photoeditor.dashboard.MainActivity;

import app.common.EndlessScrollListener;

import java.util.ArrayList;

public class MainStickerScrollListener extends EndlessScrollListener
{
    public final MainActivity activity;

    public MainStickerScrollListener(
        MainActivity activity,
        GridLayoutManager manager,
        ArrayList imageItems
    ) {
        super(manager, imageItems);
        this.activity = activity;
    }
}
