/*
 * Lists saved files by path, showing each as a centre-cropped Glide thumbnail. Tapping a row
 * builds a MyCreationClickListener from this adapter and the row's position.
 */
package com.brilevel.photoeditor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brilevel.photoeditor.R;

import com.bumptech.glide.Glide;

import app.ui.adapter.MyCreationClickListener;

import java.util.ArrayList;

public class MyCreationAdapter extends RecyclerView.Adapter {
    /**
     * The constructor keeps the caller's list itself, so it must be non-null. Any change the
     * caller makes to it is seen on the next bind and count.
     */
    public ArrayList<String> filePaths;
    public Context context;

    public MyCreationAdapter(Context context, ArrayList<String> newFilePaths) {
        this.context = context;
        this.filePaths = newFilePaths;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.adapter_mycreation, parent, false);
        MyViewHolder myViewHolder = new MyViewHolder(view);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;

        // Each path string is handed straight to Glide as the model to load.
        Glide.with(context).load(filePaths.get(position)).centerCrop().into(myViewHolder.imageView);
        // The listener is set on the whole row and captures the position current at bind time.
        myViewHolder.itemView.setOnClickListener(new MyCreationClickListener(this, position));

    }

    @Override
    public int getItemCount() {
        // Throws if filePaths is null.
        return this.filePaths.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_video_image)
        public ImageView imageView;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }
}
