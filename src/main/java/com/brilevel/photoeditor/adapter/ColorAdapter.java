/*
 * Shows one swatch per entry of AppConstants.paletteColors and draws the selected one larger. Each
 * bound row stores its position as a tag and uses the adapter as its click listener. A click
 * updates selectedIndex, passes it to the hosting MainActivity, and rebinds every row so the old
 * and new swatches swap sizes. The context must be a MainActivity, because onClick casts it.
 */
package com.brilevel.photoeditor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brilevel.photoeditor.R;
import com.brilevel.photoeditor.dashboard.MainActivity;

import app.common.AppConstants;

import app.common.AppUtils;

public class ColorAdapter extends RecyclerView.Adapter implements View.OnClickListener {

    /**
     * Index into paletteColors of the highlighted swatch; it starts at the first colour.
     */
    public int selectedIndex = 0;
    public Context context;

    public ColorAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.adapter_color, parent, false);
        ColorHolder colorHolder = new ColorHolder(view);
        return colorHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        ColorHolder colorHolder = (ColorHolder) holder;
        // onClick reads this tag back to learn which colour was tapped; a recycled view is
        // re-tagged here with its new position.
        colorHolder.itemView.setTag(Integer.valueOf(position));
        colorHolder.colorView.setCardBackgroundColor(AppConstants.paletteColors[position]);
        colorHolder.itemView.setOnClickListener(this);

        int width, corner;
        // Selected swatch is 30dp with a 15dp radius, and the others are 24dp with a 12dp radius.
        // Because the radius is half the side, each card is drawn as a circle.
        if (selectedIndex == position) {
            width = AppUtils.dpToPx(context, 30.0F);
            corner = AppUtils.dpToPx(context, 15.0F);
            colorHolder.colorView.setLayoutParams(new RelativeLayout.LayoutParams(width, width));
        } else {
            width = AppUtils.dpToPx(context, 24.0F);
            corner = AppUtils.dpToPx(context, 12.0F);
            colorHolder.colorView.setLayoutParams(new RelativeLayout.LayoutParams(width, width));
        }
        colorHolder.colorView.setRadius(corner);
    }

    @Override
    public int getItemCount() {
        return AppConstants.paletteColors.length;
    }

    @Override
    public void onClick(View v) {
        // Unboxing the tag works only for views tagged in onBindViewHolder, which are the only
        // views given this listener.
        selectedIndex = (int) v.getTag();
        ((MainActivity) context).setTextColorIndex(selectedIndex);
        // refresh the list to show the new selection
        notifyDataSetChanged();
    }

    /**
     * Holder whose colorView is filled by ButterKnife from R.id.cv_color when it is constructed.
     */
    class ColorHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cv_color)
        public CardView colorView;

        public ColorHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
