/*
 * Scroll listener for a grid RecyclerView that asks for more stickers once the last item of a
 * shared list is fully visible.
 */
package app.common;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.dashboard.listeners.MainStickerScrollListener;
import app.model.ImageItem;

import java.util.ArrayList;

/**
 * Concrete instances must be MainStickerScrollListener, because onScrolled casts this to that type
 * to reach its activity.
 */
public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {

    public GridLayoutManager layoutManager;
    public ArrayList<ImageItem> items;

    /**
     * The list is kept by reference, so items the caller adds later move the end position that
     * onScrolled checks.
     */
    public EndlessScrollListener(GridLayoutManager layoutManager, ArrayList imageItems) {
        this.layoutManager = layoutManager;
        items = imageItems;
    }

    @Override
    public void onScrolled(final RecyclerView recyclerView, int dx, int dy) {

        if (layoutManager == null) return;

        // Triggers loadStickers(false) when the compared index equals the last position, size - 1.
        // An empty list makes that -1.
        if (layoutManager.findLastCompletelyVisibleItemPosition() == items.size() - 1) {
            ((MainStickerScrollListener) this).activity.loadStickers(false);
        }
    }
}
