package com.fenriria.nepalpolice.utils.media;

/**
 * A file kind with its mime type and the file-name extension (without the dot) used when creating
 * a document of that kind. AUDIO_ALL matches any audio, so it has no single extension.
 */
public enum FileType {
    IMAGE_JPEG("image/jpeg", "jpg"),
    CSV("text/csv", "csv"),
    AUDIO_ALL("audio/*", ""),
    HTML("text/html", "html"),
    PDF("application/pdf", "pdf");

    private final String mimeType;
    private final String extension;

    FileType(String mimeType, String extension) {
        this.mimeType = mimeType;
        this.extension = extension;
    }

    public String getMimeType() {
        return mimeType;
    }

    public String getExtension() {
        return extension;
    }
}
