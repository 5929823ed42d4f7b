/*
 * Holds what the game wants to share, filled through setters before the object goes to the share
 * plugins. Only title and content have getters in this class. Every other field is write-only
 * here, and any plugin that needs it must be given the value some other way. Unset strings stay
 * null, dialogMode defaults to false and notifyIcon to 0.
 */
package com.veltavio.tycs.TycsSDK;

/**
 * What the game shares, handed to the share plugins.
 */
public class ShareParams {
    private String title;
    /**
     * The example game sends title_url as an empty string, so this field can be "" as well as
     * null.
     */
    private String titleUrl;
    private String content;
    private String comment;
    private String url;
    private String imgUrl;
    private String thumbImage;
    private String thumbSize;
    private String mediaType;
    private String videoPath;
    private String sourceName;
    private String sourceUrl;
    /**
     * Defaults to false, which is also what the example's share JSON sends.
     */
    private boolean dialogMode;
    /**
     * An int, unlike the other optional share fields, so it reads 0 when unset.
     */
    private int notifyIcon;
    private String notifyIconText;

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setTitleUrl(String titleUrl) {
        this.titleUrl = titleUrl;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setThumbImage(String thumbImage) {
        this.thumbImage = thumbImage;
    }

    public void setThumbSize(String thumbSize) {
        this.thumbSize = thumbSize;
    }

    public void setMediaType(String mediaType) {
        this.mediaType = mediaType;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    public void setSourceUrl(String sourceUrl) {
        this.sourceUrl = sourceUrl;
    }

    public void setDialogMode(boolean dialogMode) {
        this.dialogMode = dialogMode;
    }

    public void setNotifyIcon(int notifyIcon) {
        this.notifyIcon = notifyIcon;
    }

    public void setNotifyIconText(String notifyIconText) {
        this.notifyIconText = notifyIconText;
    }
}
