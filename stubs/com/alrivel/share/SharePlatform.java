// Stand-in for the share library com.alrivel.share (not available): where a share went. This stand-in reaches no
// platform; it only copies the shared link or text to the clipboard.
package com.alrivel.share;

public enum SharePlatform {
    CLIPBOARD
}
