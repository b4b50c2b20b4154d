package com.galderio.bean;

import java.util.List;

/**
 * One page of a list response: its rows and whether another page follows.
 */
public class PageBean<T> {
    private boolean hasNext;
    private List<T> data;

    public boolean isHasNext() {
        return hasNext;
    }

    public List<T> getData() {
        return data;
    }
}
