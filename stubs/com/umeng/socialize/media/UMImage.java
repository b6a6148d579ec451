// Stand-in for Umeng share's UMImage (com.umeng.socialize): an image to share; social sharing is
// not rebuilt here.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {

    public UMImage(Context context, int resId) {
    }
}
