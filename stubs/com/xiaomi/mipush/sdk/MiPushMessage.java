// Stand-in for MiPush's MiPushMessage (com.xiaomi.mipush.sdk): a push as the push service hands it
// to the app; notified tells a tapped notification from a pass-through message.
package com.xiaomi.mipush.sdk;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class MiPushMessage implements Serializable {
    private HashMap<String, String> extra = new HashMap<>();
    private boolean notified;

    public Map<String, String> getExtra() {
        return extra;
    }

    public void setExtra(Map<String, String> extra) {
        this.extra = new HashMap<>(extra);
    }

    public boolean isNotified() {
        return notified;
    }

    public void setNotified(boolean notified) {
        this.notified = notified;
    }

    @Override
    public String toString() {
        return "MiPushMessage{notified=" + notified + ", extra=" + extra + "}";
    }
}
