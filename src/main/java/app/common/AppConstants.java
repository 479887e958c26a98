package app.common;

public class AppConstants {


    public static String secretToken = "Bt0m3thi";

    public static String savedImagesDir = "saved_images";
    public static String currentPositionKey = "current_image_position";

    public static String croppedImagePathKey = "Cropped_image_path";


    /**
     * These are packed ARGB ints, and fully opaque colours have the top bit set, so they are
     * negative.
     */
    public static int[] paletteColors = new int[]{-1, -16777216, -65536, -16711936, -16776961, -256, -16711681, -65281};

    public static String shareMessage = "Download Neon Editor 2020 - Photo Editor";
    public static String appStoreUrl = "https://play.google.com/store/apps/details?id=com.brilevel.photoeditor";
    public static String storeUrlPrefix = "https://play.google.com/store/apps/details?id=";
    public static String developerStoreUrl = "https://play.google.com/store/apps/developer?id=Example+Studio";

    /**
     * The key string is used as spelled. Changing it loses any values saved under the old key.
     */
    public static String fullScreenDisplayTimeKey = "full_screen_dislay_time";
    public static int fullScreenDisplayTime = 5000;

    public static int maxRecentCount = 20;

    public static String casePathKey = "case_path";


}
