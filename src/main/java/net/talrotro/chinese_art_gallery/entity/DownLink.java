package net.talrotro.chinese_art_gallery.entity;

/**
 * One download link of a painting as the server returns it.
 */
public class DownLink {

    private String downloadUrl;
    private String fileSize;
    private int scaleLevel;

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getFileSize() {
        return fileSize;
    }

    public int getScaleLevel() {
        return scaleLevel;
    }
}
