/*
 * Colours a text view's background by entry type; the grid and both dialogs share it so a type
 * shows in the same colour everywhere.
 */
package com.daltevo.enumbershalalchecker;

import android.content.Context;
import android.widget.TextView;

public class TextViewExtension {

    /**
     * Each case looks up a colour resource through the given context.
     */
    public static void SetBackground(Context context, TextView textView, ENumberType type) {
        switch (type) {
            case HALAL:
                textView.setBackgroundColor(context.getResources().getColor(R.color.colorHalal));
                break;
            case MUSHBOOH:
                textView.setBackgroundColor(context.getResources().getColor(R.color.colorMushbooh));
                break;
            case HARAAM:
                textView.setBackgroundColor(context.getResources().getColor(R.color.colorHaraam));
                break;
        }
    }
}
