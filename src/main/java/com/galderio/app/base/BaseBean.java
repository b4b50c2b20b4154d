/*
 * A response envelope with getters only. isSuccess compares code with 1, so an unset code of 0
 * counts as failure.
 */
package com.galderio.app.base;

/**
 * Response envelope {"code":..,"msg":..,"data":..}; code 1 means success.
 */
public class BaseBean<T> {
    private int code;
    private String msg;
    private T data;

    public boolean isSuccess() {
        return code == 1;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
