/*
 * Banner data contract: BannerAdapter reads getPicUrl to load each page's picture.
 */
package com.alrivel.superemployee.ui.widget.banner;

/**
 * One picture of a banner: its address and the address a click opens (may be null).
 */
public interface BannerItem {

    String getPicUrl();

    String getClickUrl();
}
