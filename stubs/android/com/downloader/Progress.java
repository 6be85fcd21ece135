// Stand-in for PRDownloader (com.downloader): only the members this app calls; not the library's code.
package com.downloader;

import java.io.Serializable;

/** How far a download has got. totalBytes is -1 while the size is unknown. */
public class Progress implements Serializable {

    public long currentBytes;
    public long totalBytes;

    public Progress(long currentBytes, long totalBytes) {
        this.currentBytes = currentBytes;
        this.totalBytes = totalBytes;
    }

    @Override
    public String toString() {
        return "Progress{currentBytes=" + currentBytes + ", totalBytes=" + totalBytes + '}';
    }
}
