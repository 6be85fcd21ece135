// Stand-in for PRDownloader (com.downloader): only the members this app calls; not the library's code.
package com.downloader;

/** Called on the main thread when a download is paused with PRDownloader.pause. */
public interface OnPauseListener {

    void onPause();
}
