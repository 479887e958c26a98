/*
 * Lists neon shape thumbnails read from the app's assets under "thumb/". Each card is tinted pink
 * when its flag in selections is true and black otherwise. selections and shapePaths are parallel
 * lists indexed by position. The row count comes from shapePaths, so selections must be at least
 * as long. Card taps go to a NeonShapeClickListener built with this adapter and the position.
 */
package com.brilevel.photoeditor.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brilevel.photoeditor.R;

import app.ui.adapter.NeonShapeClickListener;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class NeonShapeAdapter extends RecyclerView.Adapter {
    /**
     * These empty lists are always replaced by the constructor's arguments, which are stored
     * without copying.
     */
    public ArrayList<Boolean> selections = new ArrayList<>();
    public ArrayList<String> shapePaths = new ArrayList<>();
    public Context context;

    public NeonShapeAdapter(Context context, ArrayList<Boolean> selections, ArrayList<String> shapePaths) {
        this.context = context;
        this.selections = selections;
        this.shapePaths = shapePaths;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.adapter_neon_shape, parent, false);
        MyViewHolder myViewHolder = new MyViewHolder(view);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;

        // Example: a shapePaths entry "star.png" is opened as asset "thumb/star.png".
        try {
            // get input stream
            InputStream ims = context.getAssets().open("thumb/"+shapePaths.get(position));
            // load image as Drawable
            Drawable d = Drawable.createFromStream(ims, null);
            ims.close();
            // set image to ImageView
            myViewHolder.shapeImage.setImageDrawable(d);
        }
        catch(IOException ex) {
            // When the asset cannot be opened, the ImageView keeps whatever drawable it already
            // had, which may belong to an earlier recycled row.
            ex.printStackTrace();
        }

        // The colour depends only on selections.get(position). If selections is empty the body
        // never runs and the card keeps its current colour.
        for (int i = 0; i < selections.size(); i++) {
            // set your color
            myViewHolder.maincardView.setCardBackgroundColor(ContextCompat.getColor(context, selections.get(position)?R.color.colorPink: R.color.colorBlack));
        }

        // The listener captures the position current at bind time.
        myViewHolder.maincardView.setOnClickListener(new NeonShapeClickListener(this, position));

    }

    @Override
    public int getItemCount() {
        return shapePaths.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.main_card)
        public CardView maincardView;
        @BindView(R.id.iv_shape)
        public ImageView shapeImage;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }
}
