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

import d.b.a.g.f_2;
import d.b.a.l;

import app.photo.editor.model.GalleryImage;
import app.ui.adapter.ImageSelectClickListener;

import java.util.ArrayList;

/**
 * images starts empty, and getItemCount returns 0 if images is set to null.
 */
public class ImageSelectAdapter extends RecyclerView.Adapter {

    public Context context;
    public ArrayList<GalleryImage> images = new ArrayList<>();
    public boolean enabled = false;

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
        // Each bind starts a new load for the path at this position, so a recycled holder's
        // ImageView is given the new image.
        l<Drawable> request = d.b.a.b_2.b(context).a(images.get(position).path);
        // shared options, created once
        if (f_2.A == null) {
            f_2 options = new f_2().c();
            options.b();
            f_2.A = options;
        }
        request.a(f_2.A).a(myViewHolder.selectedImageView);

        // A new listener is made on each bind so that it carries this bind's position.
        myViewHolder.selectedImageView.setOnClickListener(new ImageSelectClickListener(this, position));

    }

    @Override
    public int getItemCount() {
        // A null list gives 0 here, but onBindViewHolder does no null check of its own.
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
