/*
 * Collects a stream URL, request headers and optional playback settings, then turns them into
 * explicit ACTION_VIEW intents for the external player or cast activity. Setters can be called in
 * any order before building; each intent reads the current fields when it is built. getHeaders
 * returns the live internal map, so changes through it affect later intents.
 */
package com.elvatro.sdk;

import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

public class Media {

    // headers
    private HashMap<String, String> mHeaders;
    // url
    private String mUrl;
    // referer
    private String mReferer;
    // subtitle url
    private String mSubtitle;
    // title
    private String mTitle;
    // image
    private String mImage;
    // vr format
    private VrFormat mVrFormat;
    // use opensles?
    private Boolean mOpenSl;
    // use hardware mode?
    private Boolean mHwMode;


    public Media(String url) {
        mUrl = url;
        mHeaders = new HashMap<>();
    }

    public void addHeader(String key, String value) {
        mHeaders.put(key, value);
    }

    /**
     * Existing keys are overwritten by the incoming values; a null map makes putAll throw.
     */
    public void addHeaders(Map<String, String> headers) {
        mHeaders.putAll(headers);
    }

    /**
     * Stays null until setHardwareAcceleration is called, and getIntent uses that null to leave
     * the hw extra out.
     */
    public Boolean getHardwareAcceleration() {
        return mHwMode;
    }

    public Map<String, String> getHeaders() {
        return mHeaders;
    }

    public String getImage() {
        return mImage;
    }

    public Boolean getOpenSLES() {
        return mOpenSl;
    }

    public String getReferer(){
        return mReferer;
    }

    public String getSubtitleUrl() {
        return mSubtitle;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getUrl() {
        return mUrl;
    }

    public VrFormat getVrFormat() {
        return mVrFormat;
    }

    /**
     * The argument is boxed, so after any call the field can't return to null and hw is always
     * sent.
     */
    public void setHardwareAcceleration(boolean hwMode) {
        mHwMode = hwMode;
    }

    public void setImage(String image) {
        mImage = image;
    }

    public void setOpenSLES(boolean openSl) {
        mOpenSl = openSl;
    }

    public void setReferer(String referer) {
        mReferer = referer;
    }

    public void setSubtitleUrl(String subtitle) {
        mSubtitle = subtitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public void setVrFormat(VrFormat vrFormat) {
        mVrFormat = vrFormat;
    }

    /**
     * Only headers, url, image and title go to the cast activity; referer, subtitle, VR, OpenSL
     * and hardware settings are left out.
     */
    public Intent getCastIntent() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setClassName(Constants.PACKAGE, Constants.Activity.CAST);
        intent.putExtra("headers", mHeaders);
        intent.putExtra("url", mUrl);
        // Optional
        if (mImage != null)
            intent.putExtra("image", mImage);
        if (mTitle != null)
            intent.putExtra("title", mTitle);
        return intent;
    }

    /**
     * Each optional extra is added only when its field is non-null, so the receiver can tell unset
     * from false.
     */
    public Intent getIntent() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setClassName(Constants.PACKAGE, Constants.Activity.PLAYER);
        intent.putExtra("headers", mHeaders);
        intent.putExtra("url", mUrl);
        // Optional
        if (mHwMode != null)
            intent.putExtra("hw", mHwMode);
        if (mOpenSl != null)
            intent.putExtra("opensl", mOpenSl);
        if (mReferer != null)
            intent.putExtra("referer", mReferer);
        if (mSubtitle != null)
            intent.putExtra("subtitle", mSubtitle);
        if (mTitle != null)
            intent.putExtra("title", mTitle);
        // Sent by constant name, for example STEREO_360_TB, not by ordinal.
        if (mVrFormat != null)
            intent.putExtra("vr", mVrFormat.name());
        return intent;
    }
}
