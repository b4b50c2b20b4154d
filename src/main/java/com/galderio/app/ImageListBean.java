/*
 * Serializable bean type with no fields or methods of its own.
 */
package com.galderio.app;

import java.io.Serializable;

public class ImageListBean implements Serializable {
}
