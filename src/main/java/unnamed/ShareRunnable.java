/*
 * Builds ShareParams from a JSON string and hands them to the TycsShare singleton when run.
 */
package unnamed;

import com.veltavio.tycs.TycsSDK.ShareParams;
import com.veltavio.tycs.TycsSDK.plugin.TycsShare;

import org.json.JSONException;
import org.json.JSONObject;

public final class ShareRunnable implements Runnable {

    final String shareJson;

    public ShareRunnable(String shareJson) {
        this.shareJson = shareJson;
    }

    @Override
    public final void run() {
        // Invalid JSON or any missing required key stops the share entirely; the exception is only
        // printed and nothing is shared.
        try {
            ShareParams params = new ShareParams();
            JSONObject jsonShare = new JSONObject(shareJson);
            // comment is the only optional key, and every field after it must be present.
            if (jsonShare.has("comment")) {
                params.setComment(jsonShare.getString("comment"));
            }
            params.setContent(jsonShare.getString("content"));
            // dialog_mode is read as a boolean and notify_icon as an int; the remaining values are
            // read as strings.
            params.setDialogMode(jsonShare.getBoolean("dialog_mode"));
            params.setImgUrl(jsonShare.getString("image_url"));
            params.setNotifyIcon(jsonShare.getInt("notify_icon"));
            params.setNotifyIconText(jsonShare.getString("notify_text"));
            params.setSourceName(jsonShare.getString("source_name"));
            params.setSourceUrl(jsonShare.getString("source_url"));
            params.setTitle(jsonShare.getString("title"));
            params.setTitleUrl(jsonShare.getString("title_url"));
            params.setUrl(jsonShare.getString("url"));
            params.setThumbImage(jsonShare.getString("thumb_image"));
            params.setThumbSize(jsonShare.getString("thumb_size"));
            params.setMediaType(jsonShare.getString("media_type"));
            params.setVideoPath(jsonShare.getString("video_path"));
            TycsShare.getInstance().share(params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
