/*
 * Builds the test photo, a GROUND bitmap with a FIGURE block over the middle third of the width
 * and middle half of the height, and saves it as a PNG for code that loads images from a path.
 */
package com.brilevel.photoeditor;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Photos the tests make: a plain ground with a figure (a dark block) in the middle. */
public final class Photos {
    public static final int GROUND = Color.rgb(40, 160, 220);
    public static final int FIGURE = Color.rgb(200, 40, 40);

    private Photos() {
    }

    public static Bitmap figure(int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Integer division sets the bounds: 300 x 200 gives x 100..199, y 50..149, and 60
                // x 40 gives x 20..39, y 10..29.
                boolean inFigure = x >= width / 3 && x < width * 2 / 3 && y >= height / 4 && y < height * 3 / 4;
                bitmap.setPixel(x, y, inFigure ? FIGURE : GROUND);
            }
        }
        return bitmap;
    }

    /** Writes figure(width, height) as a PNG file. */
    public static File write(File file, int width, int height) throws IOException {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so decoding gives back exactly GROUND and FIGURE.
            figure(width, height).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
