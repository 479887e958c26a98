/*
 * Shows sticker thumbnails that Glide loads from ImageItem.uri, with a placeholder shown while
 * each loads. Every row is tagged with its position and uses the adapter as its click listener. A
 * click sends the sticker's path, with slashes normalised, to MainActivity.downloadFile and then
 * records the position with setStickerOffset. The context must be a MainActivity, because onClick
 * casts it.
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
import com.brilevel.photoeditor.dashboard.MainActivity;

import com.bumptech.glide.Glide;

import app.model.ImageItem;

import java.util.ArrayList;

public class StickerAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    public Context context;
    public ArrayList<ImageItem> stickers;

    /**
     * The raw list is stored unchecked, so any element that is not an ImageItem only fails later,
     * when it is read as one.
     */
    public StickerAdapter(Context context, ArrayList stickers) {
        this.context = context;
        this.stickers = stickers;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.adapter_sticker, parent, false);
        MyViewHolder myViewHolder = new MyViewHolder(view);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        ImageItem imageItem = this.stickers.get(position);
        // onClick reads this tag back to find the sticker; a recycled view is re-tagged here.
        myViewHolder.itemView.setTag(Integer.valueOf(position));
        myViewHolder.itemView.setOnClickListener(this);
        Glide.with(this.context).load(imageItem.uri).placeholder(R.drawable.ic_sticker).into(myViewHolder.stickerImageView);
    }

    @Override
    public int getItemCount() {
        return this.stickers.size();
    }

    @Override
    public void onClick(View view) {
        int position = (Integer) view.getTag();
        MainActivity activity = (MainActivity) context;
        ImageItem imageItem = stickers.get(position);
        // Each backslash becomes a forward slash, so a path like stickers\neon\1.png becomes
        // stickers/neon/1.png.
        activity.downloadFile(imageItem.path.replace("\\", "/"));
        // The download is requested before the offset is recorded.
        activity.setStickerOffset(position);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_emoji)
        public ImageView stickerImageView;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
