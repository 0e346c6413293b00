/*
 * Holds one liked painting as a serializable bean whose getters and setters read and write its
 * fields directly, with toString printing every field. LikeAdpater reads the text fields, snapUrl,
 * galleryId and the int isCollection flag from it to draw a row.
 */
package net.talrotro.chinese_art_gallery.dao;

import java.io.Serializable;
import java.util.Date;

public class LikeDao  implements Serializable {
    /**
     * A fixed serialVersionUID means field changes that stay compatible do not invalidate
     * instances serialized earlier.
     */
    private static final long serialVersionUID = 1L;

    private String galleryId;
    private String paintingName;
    private String age;
    private String overallLevel;
    private String author;
    /**
     * This description field is named des, while EssenceDao names its description field desc.
     */
    private String des;
    private String originalUrl;
    private String snapUrl;
    private int isSaved;
    /**
     * isCollection is an int, not a boolean; LikeAdpater shows its collection marker only when the
     * value is 0, which is also the default, so an instance where this was never set shows the
     * marker.
     */
    private int isCollection;
    /**
     * Date is mutable and the getter and setter pass the same instance, so changing a returned
     * Date changes this record.
     */
    private Date updateTime;

    public String getGalleryId() {
        return galleryId;
    }

    public void setGalleryId(String galleryId) {
        this.galleryId = galleryId;
    }

    public String getPaintingName() {
        return paintingName;
    }

    public void setPaintingName(String paintingName) {
        this.paintingName = paintingName;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getOverallLevel() {
        return overallLevel;
    }

    public void setOverallLevel(String overallLevel) {
        this.overallLevel = overallLevel;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getOriginalUrl() {
        return originalUrl;
    }

    public void setOriginalUrl(String originalUrl) {
        this.originalUrl = originalUrl;
    }

    public String getSnapUrl() {
        return snapUrl;
    }

    public void setSnapUrl(String snapUrl) {
        this.snapUrl = snapUrl;
    }

    public int getIsSaved() {
        return isSaved;
    }

    public void setIsSaved(int isSaved) {
        this.isSaved = isSaved;
    }

    public int getIsCollection() {
        return isCollection;
    }

    public void setIsCollection(int isCollection) {
        this.isCollection = isCollection;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    @Override
    public String toString() {
        return "LikeDao{" +
                "galleryId='" + galleryId + '\'' +
                ", paintingName='" + paintingName + '\'' +
                ", age='" + age + '\'' +
                ", overallLevel='" + overallLevel + '\'' +
                ", author='" + author + '\'' +
                ", des='" + des + '\'' +
                ", originalUrl='" + originalUrl + '\'' +
                ", snapUrl='" + snapUrl + '\'' +
                ", isSaved=" + isSaved +
                ", isCollection=" + isCollection +
                ", updateTime=" + updateTime +
                '}';
    }
}
