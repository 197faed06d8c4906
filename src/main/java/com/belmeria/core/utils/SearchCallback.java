/*
 * Interface with one method, seachKey, that returns a String.
 */
package com.belmeria.core.utils;

public interface SearchCallback {
    String seachKey();
}
