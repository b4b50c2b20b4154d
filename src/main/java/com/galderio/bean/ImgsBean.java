package com.galderio.bean;

import java.io.Serializable;

/**
 * An image (banner, album or post image). bid 1 marks the tapped image for the viewer.
 * Lists of it go into Intent extras.
 */
public class ImgsBean implements Serializable {
    private String img;
    private int img_id;
    private String url;
    private String title;
    private int bid;
    private String original_img;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public int getImg_id() {
        return img_id;
    }

    public void setImg_id(int img_id) {
        this.img_id = img_id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public int getBid() {
        return bid;
    }

    public void setBid(int bid) {
        this.bid = bid;
    }

    public String getOriginal_img() {
        return original_img;
    }
}
