// Stand-in for PRDownloader (com.downloader): only the members this app calls; not the library's code.
package com.downloader.request;

/** Describes a download; {@link #build} makes the request. */
public class DownloadRequestBuilder {

    final String url;
    final String dirPath;
    final String fileName;

    public DownloadRequestBuilder(String url, String dirPath, String fileName) {
        this.url = url;
        this.dirPath = dirPath;
        this.fileName = fileName;
    }

    public DownloadRequest build() {
        return new DownloadRequest(this);
    }
}
