/*
 * Receives the asynchronous result of a Retrofit request for a list of image items and feeds it
 * into the main activity's sticker list. Both outcomes first hide the progress indicator. A
 * response with a body appends its data to the activity's stickerItems list and tells
 * stickerAdapter to redraw. A failure only logs the throwable, using its text as the log tag.
 */
package app.dashboard.listeners;

import android.util.Log;

import com.brilevel.photoeditor.dashboard.MainActivity;
import com.brilevel.photoeditor.service.Response;

import app.model.ImageItem;

import retrofit2.Call;
import retrofit2.Callback;

import java.util.ArrayList;

public class MainFeedCallback implements Callback<Response<ArrayList<ImageItem>>>
{
    public final MainActivity activity;

    public MainFeedCallback(MainActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onResponse(
        Call<Response<ArrayList<ImageItem>>> call,
        retrofit2.Response<Response<ArrayList<ImageItem>>> response
    ) {
        activity.hideProgress();

        // When response.body() is null the sticker list is unchanged. Otherwise its data is
        // appended, not replacing what is already listed.
        if (response.body() != null)
        {
            activity.stickerItems.addAll(response.body().data);
            activity.stickerAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onFailure(
        Call<Response<ArrayList<ImageItem>>> call,
        Throwable t
    ) {
        Log.e(String.valueOf(t), "t");
        activity.hideProgress();
    }
}
