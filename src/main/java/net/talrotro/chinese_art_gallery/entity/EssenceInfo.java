/*
 * Holds one gallery item's descriptive data as a mutable bean: text fields for names, author, age,
 * description and links, level and view counts, flags, a tag list and two nested width-and-height
 * pairs. Each field is read and written only through its own getter and setter, with no checks, so
 * any value, null included, is stored exactly as given. toString prints every field and calls the
 * two nested beans' own toString for the size fields.
 */
package net.talrotro.chinese_art_gallery.entity;

import java.util.List;

public class EssenceInfo {

    private String _id;
    private String activeTime;
    private String age;
    private String areaSize;
    private String author;
    private String comment;
    private String desc;
    private String descUrl;
    /**
     * essence is a plain flag, and essenceComment is a separate string; nothing ties the two
     * together, so a comment can be present while the flag is false.
     */
    private boolean essence;
    private String essenceComment;
    /**
     * maxlevel and minlevel are ints that default to 0 when never set, while overallLevel and
     * resourceLevel are strings, so comparing a level string with these ints needs a conversion
     * first.
     */
    private int maxlevel;
    private String mediaType;
    private int minlevel;
    private String originalUrl;
    private String overallLevel;
    private String ownerName;
    private String paintingName;
    private String pixels;
    private String resourceLevel;
    private String snapUrl;
    /**
     * The getter for this flag is named isIsCollection, so JavaBeans-style introspection sees a
     * property called isCollection rather than collection.
     */
    private boolean isCollection;
    private int viewCnt;

    /**
     * snapSize and size stay null until set, and toString then prints them as snapSize=null and
     * size=null.
     */
    private SnapSizeBean snapSize;

    private SizeBean size;
    private boolean hasDownloadImage;
    private boolean hasOriginalUrl;
    private boolean isFreeDownload;
    /**
     * tags defaults to null, not to an empty list, so a reader must handle null before iterating.
     */
    private List<String> tags;

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getActiveTime() {
        return activeTime;
    }

    public void setActiveTime(String activeTime) {
        this.activeTime = activeTime;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getAreaSize() {
        return areaSize;
    }

    public void setAreaSize(String areaSize) {
        this.areaSize = areaSize;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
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

    public String getMediaType() {
        return mediaType;
    }

    public void setMediaType(String mediaType) {
        this.mediaType = mediaType;
    }

    public int getMinlevel() {
        return minlevel;
    }

    public void setMinlevel(int minlevel) {
        this.minlevel = minlevel;
    }

    public String getOriginalUrl() {
        return originalUrl;
    }

    public void setOriginalUrl(String originalUrl) {
        this.originalUrl = originalUrl;
    }

    public String getOverallLevel() {
        return overallLevel;
    }

    public void setOverallLevel(String overallLevel) {
        this.overallLevel = overallLevel;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public String getPaintingName() {
        return paintingName;
    }

    public void setPaintingName(String paintingName) {
        this.paintingName = paintingName;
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

    public String getSnapUrl() {
        return snapUrl;
    }

    public void setSnapUrl(String snapUrl) {
        this.snapUrl = snapUrl;
    }

    public boolean isIsCollection() {
        return isCollection;
    }

    public void setIsCollection(boolean isCollection) {
        this.isCollection = isCollection;
    }

    public int getViewCnt() {
        return viewCnt;
    }

    public void setViewCnt(int viewCnt) {
        this.viewCnt = viewCnt;
    }

    public SnapSizeBean getSnapSize() {
        return snapSize;
    }

    public void setSnapSize(SnapSizeBean snapSize) {
        this.snapSize = snapSize;
    }

    public SizeBean getSize() {
        return size;
    }

    public void setSize(SizeBean size) {
        this.size = size;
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

    public boolean isIsFreeDownload() {
        return isFreeDownload;
    }

    public void setIsFreeDownload(boolean isFreeDownload) {
        this.isFreeDownload = isFreeDownload;
    }

    public List<String> getTags() {
        return tags;
    }

    /**
     * Stores the caller's list itself, not a copy, so later changes the caller makes to that list
     * show through this object and through getTags.
     */
    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    @Override
    public String toString() {
        // String concatenation turns an unset text field into the word null inside the quotes, so
        // an unset author prints as author='null' and a set one as author='X', while booleans and
        // ints print bare, such as essence=false or maxlevel=0.
        return "EssenceInfo{" +
                "_id='" + _id + '\'' +
                ", activeTime='" + activeTime + '\'' +
                ", age='" + age + '\'' +
                ", areaSize='" + areaSize + '\'' +
                ", author='" + author + '\'' +
                ", comment='" + comment + '\'' +
                ", desc='" + desc + '\'' +
                ", descUrl='" + descUrl + '\'' +
                ", essence=" + essence +
                ", essenceComment='" + essenceComment + '\'' +
                ", maxlevel=" + maxlevel +
                ", mediaType='" + mediaType + '\'' +
                ", minlevel=" + minlevel +
                ", originalUrl='" + originalUrl + '\'' +
                ", overallLevel='" + overallLevel + '\'' +
                ", ownerName='" + ownerName + '\'' +
                ", paintingName='" + paintingName + '\'' +
                ", pixels='" + pixels + '\'' +
                ", resourceLevel='" + resourceLevel + '\'' +
                ", snapUrl='" + snapUrl + '\'' +
                ", isCollection=" + isCollection +
                ", viewCnt=" + viewCnt +
                ", snapSize=" + snapSize +
                ", size=" + size +
                ", hasDownloadImage=" + hasDownloadImage +
                ", hasOriginalUrl=" + hasOriginalUrl +
                ", isFreeDownload=" + isFreeDownload +
                ", tags=" + tags +
                '}';
    }

    /**
     * Width and height of the snapshot image, both 0 until set; toString gives, for example,
     * SnapSizeBean{width=300, height=200}.
     */
    public static class SnapSizeBean {
        private int width;
        private int height;

        public int getWidth() {
            return width;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public int getHeight() {
            return height;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        @Override
        public String toString() {
            return "SnapSizeBean{" +
                    "width=" + width +
                    ", height=" + height +
                    '}';
        }
    }

    /**
     * Same shape as SnapSizeBean but a distinct type held only in the size field, so a value of
     * one type can't be assigned to the other without copying width and height across.
     */
    public static class SizeBean {
        private int width;
        private int height;

        public int getWidth() {
            return width;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public int getHeight() {
            return height;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        @Override
        public String toString() {
            return "SizeBean{" +
                    "width=" + width +
                    ", height=" + height +
                    '}';
        }
    }
}
