/*
 * Holds one gallery record as a plain serializable bean. Each getter and setter reads or writes
 * its field directly, with no checks or conversion, and toString prints every field. SearchAdapter
 * reads galleryId, snapUrl, paintingName, age and author from it to fill a result row. Unset
 * object fields stay null, while unset int and boolean fields default to 0 and false.
 */
package net.talrotro.chinese_art_gallery.dao;

import java.io.Serializable;
import java.util.List;

public class EssenceDao  implements Serializable {
    /**
     * A fixed serialVersionUID lets instances serialized before a compatible field change still
     * deserialize; changing the value makes earlier serialized forms unreadable to this class.
     */
    private static final long serialVersionUID = 1L;

    /**
     * galleryId is also the fallback image key: the adapters build a thumbnail path from it when
     * snapUrl is null or empty.
     */
    private String galleryId;
    /**
     * The adapters append snapUrl to the gallery host with no separator, so any slash the path
     * needs must be part of the value.
     */
    private String snapUrl;
    private String paintingName;
    private String age;
    private String author;
    private String overallLevel;
    /**
     * This flag is a boolean here, while LikeDao stores its isCollection as an int.
     */
    private boolean isCollection;
    private String desc;
    private String originalUrl;
    private boolean hasDownloadImage;
    private boolean hasOriginalUrl;
    private String descUrl;
    private boolean essence;
    private String essenceComment;
    /**
     * maxlevel, minlevel and viewCnt are plain ints that read as 0 until set.
     */
    private int maxlevel;
    private int minlevel;
    private String mediaType;
    private String ownerName;
    private String pixels;
    private String resourceLevel;
    private int viewCnt;
    /**
     * tags may be null when never set, and the getter hands out this same list object, so changes
     * made through it alter this record.
     */
    private List<String> tags;

    public String getGalleryId() {
        return galleryId;
    }

    public void setGalleryId(String galleryId) {
        this.galleryId = galleryId;
    }

    public String getSnapUrl() {
        return snapUrl;
    }

    public void setSnapUrl(String snapUrl) {
        this.snapUrl = snapUrl;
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

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getOverallLevel() {
        return overallLevel;
    }

    public void setOverallLevel(String overallLevel) {
        this.overallLevel = overallLevel;
    }

    /**
     * Under JavaBeans naming, the isCollection and setCollection pair describes a boolean property
     * called collection, not isCollection.
     */
    public boolean isCollection() {
        return isCollection;
    }

    public void setCollection(boolean collection) {
        isCollection = collection;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getOriginalUrl() {
        return originalUrl;
    }

    public void setOriginalUrl(String originalUrl) {
        this.originalUrl = originalUrl;
    }

    public boolean isHasDownloadImage() {
        return hasDownloadImage;
    }

    public void setHasDownloadImage(boolean hasDownloadImage) {
        this.hasDownloadImage = hasDownloadImage;
    }

    public boolean isHasOriginalUrl() {
        return hasOriginalUrl;
    }

    public void setHasOriginalUrl(boolean hasOriginalUrl) {
        this.hasOriginalUrl = hasOriginalUrl;
    }

    public String getDescUrl() {
        return descUrl;
    }

    public void setDescUrl(String descUrl) {
        this.descUrl = descUrl;
    }

    public boolean isEssence() {
        return essence;
    }

    public void setEssence(boolean essence) {
        this.essence = essence;
    }

    public String getEssenceComment() {
        return essenceComment;
    }

    public void setEssenceComment(String essenceComment) {
        this.essenceComment = essenceComment;
    }

    public int getMaxlevel() {
        return maxlevel;
    }

    public void setMaxlevel(int maxlevel) {
        this.maxlevel = maxlevel;
    }

    public int getMinlevel() {
        return minlevel;
    }

    public void setMinlevel(int minlevel) {
        this.minlevel = minlevel;
    }

    public String getMediaType() {
        return mediaType;
    }

    public void setMediaType(String mediaType) {
        this.mediaType = mediaType;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public String getPixels() {
        return pixels;
    }

    public void setPixels(String pixels) {
        this.pixels = pixels;
    }

    public String getResourceLevel() {
        return resourceLevel;
    }

    public void setResourceLevel(String resourceLevel) {
        this.resourceLevel = resourceLevel;
    }

    public int getViewCnt() {
        return viewCnt;
    }

    public void setViewCnt(int viewCnt) {
        this.viewCnt = viewCnt;
    }

    public List<String> getTags() {
        return tags;
    }

    /**
     * The caller's list is stored as is, so the caller's later edits show up here; for Java
     * serialization to succeed, a non-null list must itself be serializable.
     */
    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    @Override
    public String toString() {
        // Null string fields print as 'null' inside quotes, and tags prints through the list's own
        // toString.
        return "EssenceDao{" +
                "galleryId='" + galleryId + '\'' +
                ", snapUrl='" + snapUrl + '\'' +
                ", paintingName='" + paintingName + '\'' +
                ", age='" + age + '\'' +
                ", author='" + author + '\'' +
                ", overallLevel='" + overallLevel + '\'' +
                ", isCollection=" + isCollection +
                ", desc='" + desc + '\'' +
                ", originalUrl='" + originalUrl + '\'' +
                ", hasDownloadImage=" + hasDownloadImage +
                ", hasOriginalUrl=" + hasOriginalUrl +
                ", descUrl='" + descUrl + '\'' +
                ", essence=" + essence +
                ", essenceComment='" + essenceComment + '\'' +
                ", maxlevel=" + maxlevel +
                ", minlevel=" + minlevel +
                ", mediaType='" + mediaType + '\'' +
                ", ownerName='" + ownerName + '\'' +
                ", pixels='" + pixels + '\'' +
                ", resourceLevel='" + resourceLevel + '\'' +
                ", viewCnt=" + viewCnt +
                ", tags=" + tags +
                '}';
    }

}
