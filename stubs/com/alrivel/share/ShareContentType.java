// Stand-in for the share library com.alrivel.share (not available): what a share sends.
package com.alrivel.share;

public enum ShareContentType {
    WEB, IMG, TEXT
}
