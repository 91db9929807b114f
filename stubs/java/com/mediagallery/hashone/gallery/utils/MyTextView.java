// Stands in for the com.mediagallery.hashone gallery's MyTextView (not served here): its text view, a plain
// AppCompatTextView here (the library's own font is left out).
package com.mediagallery.hashone.gallery.utils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class MyTextView extends AppCompatTextView {
    public MyTextView(Context context) {
        super(context);
    }

    public MyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
