package app.photo.core.model;

import app.model.ImageItem;

import java.util.ArrayList;

/**
 * A picker album: its name and its images. isAllImages marks the album that holds every image.
 */
public class AlbumItem
{
    public String name;
    public boolean isAllImages;
    public ArrayList<ImageItem> images = new ArrayList<>();

    public void setName(String name)
    {
        this.name = name;
    }
}
