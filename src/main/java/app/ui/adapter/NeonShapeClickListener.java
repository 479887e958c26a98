/*
 * Makes the tapped shape the only selected one, redraws the list and tells the NeonEffect which
 * shape index was chosen.
 */
package app.ui.adapter;

import android.view.View;

import com.brilevel.photoeditor.adapter.NeonShapeAdapter;
import com.brilevel.photoeditor.dashboard.NeonEffect;

public class NeonShapeClickListener implements View.OnClickListener
{
    public final NeonShapeAdapter adapter;
    public final int position;

    public NeonShapeClickListener(NeonShapeAdapter adapter, int position)
    {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v)
    {
        for (int i = 0; i < adapter.selections.size(); ++i)
        {
            // Example: for position 2 in a list of four, the flags become false, false, true,
            // false.
            adapter.selections.set(i, i == position);
        }

        adapter.notifyDataSetChanged();
        ((NeonEffect)adapter.context).selectShape(position);
    }
}
