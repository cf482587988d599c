package com.ixtevan.emutation.imageBase64;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

/**
 * Turns a Base64 image (a stored signature) into a Bitmap.
 */
public class ImageBase64 {

    /**
     * null when the text is not Base64 or not an image (so "" and "null" give null).
     */
    public static Bitmap decodeBase64(String input, Context context) {
        try {
            byte[] bytes = Base64.decode(input, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
