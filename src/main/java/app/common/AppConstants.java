/*
 * Collects app-wide static values: key strings, a folder name, an eight-color palette, share and
 * store text, a display time and a recent-item limit. Every field is public and non-final, so any
 * code may reassign it at runtime.
 */
package app.common;

import android.graphics.Color;

public class AppConstants {


    public static String secretToken = "Bt0m3thi";

    public static String savedImagesDir = "saved_images";
    public static String currentPositionKey = "current_image_position";

    public static String croppedImagePathKey = "Cropped_image_path";


    /**
     * The order is white, black, red, green, blue, yellow, cyan, magenta, so index 0 is white.
     */
    public static int[] paletteColors = new int[]{Color.WHITE, Color.BLACK, Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW, Color.CYAN, Color.MAGENTA};

    public static String shareMessage = "Download Neon Editor 2020 - Photo Editor";
    public static String appStoreUrl = "https://play.google.com/store/apps/details?id=com.brilevel.photoeditor";
    public static String storeUrlPrefix = "https://play.google.com/store/apps/details?id=";
    public static String developerStoreUrl = "https://play.google.com/store/apps/developer?id=Example+Studio";

    public static String fullScreenDisplayTimeKey = "full_screen_dislay_time";
    public static int fullScreenDisplayTime = 5000;

    public static int maxRecentCount = 20;

    public static String casePathKey = "case_path";


}
