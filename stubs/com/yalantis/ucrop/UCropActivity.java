// Stand-in for uCrop's crop screen: it crops nothing (keeps the whole frame). On create it reads
// the photo at the InputUri extra, writes it as a JPEG to the OutputUri extra's path, and
// finishes with RESULT_OK and OutputUri in the result (RESULT_CANCELED when that fails).
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class UCropActivity extends Activity {
    public static final String EXTRA_INPUT_URI = "com.yalantis.ucrop.InputUri";
    public static final String EXTRA_OUTPUT_URI = "com.yalantis.ucrop.OutputUri";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri inputUri = getIntent().getParcelableExtra(EXTRA_INPUT_URI);
        Uri outputUri = getIntent().getParcelableExtra(EXTRA_OUTPUT_URI);
        setResult(RESULT_CANCELED);
        if (inputUri != null && outputUri != null) {
            try {
                Bitmap bitmap = decode(inputUri);
                if (bitmap != null) {
                    try (OutputStream out = new FileOutputStream(outputUri.getPath())) {
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
                    }
                    setResult(RESULT_OK, new Intent().putExtra(EXTRA_OUTPUT_URI, outputUri));
                }
            } catch (IOException e) {
                // The result stays RESULT_CANCELED.
            }
        }
        finish();
    }

    private Bitmap decode(Uri uri) throws IOException {
        if (uri.getScheme() == null || "file".equals(uri.getScheme())) {
            return BitmapFactory.decodeFile(uri.getPath());
        }
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in);
        }
    }
}
