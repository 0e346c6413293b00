/*
 * Holds one download link of a painting: its URL, its file size as text and its scale level. It
 * has plain getters and setters with no checks, so any field can be null or zero until it is set.
 * toString prints all three fields for logging.
 */
package net.talrotro.chinese_art_gallery.dao;

/**
 * The download link of a painting's image, copied from the first DownLink the server returns.
 */
public class DownLinkDao {

    private String downloadUrl;
    private String fileSize;
    private int scaleLevel;

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public String getFileSize() {
        return fileSize;
    }

    public void setFileSize(String fileSize) {
        this.fileSize = fileSize;
    }

    public int getScaleLevel() {
        return scaleLevel;
    }

    public void setScaleLevel(int scaleLevel) {
        this.scaleLevel = scaleLevel;
    }

    @Override
    public String toString() {
        // Fields are printed as they are, so an unset URL shows as the word null.
        return "DownLinkDao{" +
                "downloadUrl='" + downloadUrl + '\'' +
                ", fileSize='" + fileSize + '\'' +
                ", scaleLevel=" + scaleLevel +
                '}';
    }
}
