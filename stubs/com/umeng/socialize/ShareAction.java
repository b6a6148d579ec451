// Stand-in for Umeng share's ShareAction (com.umeng.socialize): social sharing is not rebuilt here.
// open() finds no sharing client and says so through the listener's onError.
package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {
    private SHARE_MEDIA[] displayList = new SHARE_MEDIA[0];
    private UMShareListener listener;

    public ShareAction(Activity activity) {
    }

    public ShareAction withText(String text) {
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        return this;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... list) {
        displayList = list;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * No share board is shown here, unlike Umeng's open(), which lets the user pick a platform
     * from the display list; the stub reports only the list's first entry, or null for an empty
     * list.
     */
    public void open() {
        if (listener != null) {
            SHARE_MEDIA platform = displayList.length > 0 ? displayList[0] : null;
            listener.onError(platform, new IllegalStateException("no sharing client is installed"));
        }
    }
}
