/*
 * Builds ShareParams from a JSON payload and passes them to TycsShare.share. Only comment is
 * optional; the other fourteen keys are required, so a missing key, or a dialog_mode or
 * notify_icon value that cannot be read as boolean or int, throws JSONException, which is printed
 * and the share is skipped.
 */
package unnamed;

import com.veltavio.tycs.TycsSDK.ShareParams;
import com.veltavio.tycs.TycsSDK.plugin.TycsShare;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 分享任务
 */
public final class ShareTask implements Runnable{
    final String json;
    public ShareTask(String json){
        this.json = json;
    }

    @Override
    public void run() {
        try {
            // A new ShareParams is made on each run, so nothing carries over between shares, and
            // comment stays unset when it is absent.
            ShareParams sp = new ShareParams();
            JSONObject job = new JSONObject(json);
            if(job.has("comment")){
                sp.setComment(job.getString("comment"));
            }
            sp.setContent(job.getString("content"));
            sp.setDialogMode(job.getBoolean("dialog_mode"));
            sp.setImgUrl(job.getString("image_url"));
            sp.setNotifyIcon(job.getInt("notify_icon"));
            sp.setNotifyIconText(job.getString("notify_text"));
            sp.setSourceName(job.getString("source_name"));
            sp.setSourceUrl(job.getString("source_url"));
            sp.setTitle(job.getString("title"));
            sp.setTitleUrl(job.getString("title_url"));
            sp.setUrl(job.getString("url"));
            sp.setThumbImage(job.getString("thumb_image"));
            sp.setThumbSize(job.getString("thumb_size"));
            sp.setMediaType(job.getString("media_type"));
            sp.setVideoPath(job.getString("video_path"));
            TycsShare.getInstance().share(sp);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
