package com.galderio.bean;

/**
 * A cell of the upload grid; an empty url is the "add" cell.
 */
public class ImageBean {
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
