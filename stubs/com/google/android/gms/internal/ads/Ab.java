// Stands in for a class under this ads name with two roles: emoji2's metadata source (c holds the
// MetadataList) and a view binding of a frame with three images (c root, d/e/f_2 the images).
package com.google.android.gms.internal.ads;

import android.widget.FrameLayout;
import android.widget.ImageView;

public final class Ab {
    public Object c;
    public Object d;
    public Object e;
    public Object f_2;

    public Ab() {
    }

    public Ab(FrameLayout root, ImageView first, ImageView second, ImageView third, int kind) {
        this.c = root;
        this.d = first;
        this.e = second;
        this.f_2 = third;
    }
}
