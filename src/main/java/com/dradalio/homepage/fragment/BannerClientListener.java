/*
 * Single-method callback that passes an implementer the current position as an int.
 */
package com.dradalio.homepage.fragment;

public interface BannerClientListener {
    void clientListener(int currentPosition);
}
