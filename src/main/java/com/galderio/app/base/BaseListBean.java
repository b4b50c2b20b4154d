/*
 * Like BaseBean, but it holds rows; if rows was never set, getRows returns null, not an empty
 * list.
 */
package com.galderio.app.base;

import java.util.List;

/**
 * List envelope {"code":..,"rows":[..]}; code 1 means success.
 */
public class BaseListBean<T> {
    private int code;
    private List<T> rows;

    public boolean isSuccess() {
        return code == 1;
    }

    public List<T> getRows() {
        return rows;
    }
}
