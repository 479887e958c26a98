package app.dashboard.listeners;

import android.util.Log;

import com.brilevel.photoeditor.dashboard.MainActivity;
import com.brilevel.photoeditor.service.Response;

import app.model.ImageItem;

import h.E;
import h.b_2;
import h.d_2;

import java.util.ArrayList;

/**
 * Feed request callback. The progress indicator is hidden on both the success and the failure
 * path.
 */
public class MainFeedCallback implements d_2<Response<ArrayList<ImageItem>>>
{
    public final MainActivity activity;

    public MainFeedCallback(MainActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void a(
        b_2<Response<ArrayList<ImageItem>>> call,
        E<Response<ArrayList<ImageItem>>> response
    ) {
        activity.hideProgress();

        // When response.b is null the sticker list is unchanged. Otherwise its data is appended,
        // not replacing what is already listed.
        if (response.b != null)
        {
            activity.stickerItems.addAll(response.b.data);
            activity.stickerAdapter.a_5.a();
        }
    }

    @Override
    public void a(
        b_2<Response<ArrayList<ImageItem>>> call,
        Throwable t
    ) {
        Log.e(String.valueOf(t), "t");
        activity.hideProgress();
    }
}
