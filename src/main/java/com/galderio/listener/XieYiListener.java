/*
 * Callback with one method, OK, that hands a yes/no result to its implementer.
 */
package com.galderio.listener;

public interface XieYiListener {
    void OK(boolean isOK);
}
