/*
 * Contract for a popup that can hide itself.
 */
package com.m1905.baike.media;

public interface PopupInterface {
    void dismiss();
}
