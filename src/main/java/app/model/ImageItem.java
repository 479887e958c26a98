package app.model;

/**
 * An image: a photo from MediaStore in the picker, or a sticker from the server (Gson fills path
 * and uri).
 */
public class ImageItem implements Comparable<ImageItem>
{
    public String path;
    public String uri;
    public String albumName;
    public String mimeType;
    public long timestamp;
    public long size;
    public float latitude;
    public float longitude;

    // Newest first.
    @Override
    public int compareTo(ImageItem other)
    {
        return Long.compare(other.timestamp, timestamp);
    }
}
