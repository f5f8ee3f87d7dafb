// Stands in for the sharing SDK's Platform: a share platform that takes the share parameters and
// reports the outcome to its listener. No platform app is here, so nothing leaves the device.
package cn.sharesdk.framework;

import java.util.HashMap;

public class Platform {
    public static final int SHARE_WEBPAGE = 4;
    public static final int ACTION_SHARE = 9;

    private final String name;
    private PlatformActionListener listener;

    Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    /**
     * Reports, from a worker thread as a platform's callbacks come, completion with what was shared,
     * or an error when the parameters hold neither a text nor a link.
     */
    public void share(ShareParams params) {
        PlatformActionListener target = listener;
        HashMap<String, Object> shared = new HashMap<>(params.values);
        new Thread(() -> {
            if (target == null) {
                return;
            }
            if (shared.get("text") == null && shared.get("url") == null && shared.get("titleUrl") == null) {
                target.onError(this, ACTION_SHARE, new IllegalArgumentException("nothing to share"));
            } else {
                target.onComplete(this, ACTION_SHARE, shared);
            }
        }).start();
    }

    public static class ShareParams {
        final HashMap<String, Object> values = new HashMap<>();

        public void setTitle(String title) {
            values.put("title", title);
        }

        public void setText(String text) {
            values.put("text", text);
        }

        public void setUrl(String url) {
            values.put("url", url);
        }

        public void setTitleUrl(String titleUrl) {
            values.put("titleUrl", titleUrl);
        }

        public void setImageUrl(String imageUrl) {
            values.put("imageUrl", imageUrl);
        }

        public void setShareType(int shareType) {
            values.put("shareType", shareType);
        }
    }
}
