// Stand-in for PRDownloader (com.downloader): only the members this app calls; not the library's code.
package com.downloader;

/** Called on the main thread as bytes arrive. */
public interface OnProgressListener {

    void onProgress(Progress progress);
}
