package com.solrivo.fast.gamebooster.speed.max.freeup.space;

import android.graphics.Typeface;

/**
 * The app's typefaces. Roboto Regular is the platform's sans-serif, so no font file is needed.
 */
public class TextStyle {
    public static Typeface regularRobto = Typeface.create("sans-serif", Typeface.NORMAL);
}
