/*
 * Immutable pair sent through EventBus. Subscribers tell events apart by the int key. The
 * one-argument constructor leaves the tag null, so readers must allow for a missing value.
 */
package com.alrivel.superemployee.common;

/**
 * EventBus event: key names what happened, tag carries an optional value.
 */
public class ViewTag {
    private final int key;
    private final Object tag;

    public ViewTag(int key) {
        this(key, null);
    }

    public ViewTag(int key, Object tag) {
        this.key = key;
        this.tag = tag;
    }

    public int getKey() {
        return key;
    }

    public Object getTag() {
        return tag;
    }
}
