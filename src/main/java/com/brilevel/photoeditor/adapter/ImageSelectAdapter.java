/*
 * Shows the images in `images`, each loaded by Glide from its ImageItem.path and centre-cropped to
 * fit its ImageView. Taps go to an ImageSelectClickListener that is built with this adapter and
 * the row's position.
 */
package com.brilevel.photoeditor.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brilevel.photoeditor.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;

import app.model.ImageItem;
import app.ui.adapter.ImageSelectClickListener;

import java.util.ArrayList;

public class ImageSelectAdapter extends RecyclerView.Adapter {

    public Context context;
    /**
     * Row count comes from this list, and getItemCount reports 0 when it is null, so no row is
     * then bound.
     */
    public ArrayList<ImageItem> images = new ArrayList<>();
    public boolean busy = false;

    public ImageSelectAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.adapter_image_select, parent, false);
        MyViewHolder myViewHolder = new MyViewHolder(view);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        MyViewHolder myViewHolder = (MyViewHolder) holder;
        // Glide.with(context) ties the load to that context's lifecycle; a rebound holder starts a
        // new load into the same view.
        RequestBuilder<Drawable> request = Glide.with(context).load(images.get(position).path);
        // shared centre-crop options, created once
        request.apply(RequestOptions.centerCropTransform()).into(myViewHolder.selectedImageView);

        // A new listener is made on each bind and captures the position current at bind time.
        myViewHolder.selectedImageView.setOnClickListener(new ImageSelectClickListener(this, position));

    }

    @Override
    public int getItemCount() {
        if (images != null) {
            return images.size();
        } else {
            return 0;
        }
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_selected_image)
        public ImageView selectedImageView;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
