/*
 * Holds one artwork record as plain mutable properties, with nested value classes for the
 * snapshot's focus area, the snapshot's pixel size and the full image size. Each private field has
 * a getter and a setter that read or store it directly, with no checks or copying. A new instance
 * therefore starts with false booleans, zero numbers and null references until its setters are
 * called. toString builds a one-line dump of every field, the nested objects included.
 */
package net.talrotro.chinese_art_gallery.entity;

import java.util.List;

public class Essence {

    /**
     * _id and __v keep their leading underscores, so any code that maps fields by name must use
     * these exact spellings.
     */
    private String _id;
    private int __v;
    private boolean active;
    private String age;
    private String areaSize;
    private String author;
    private String comment;
    private String desc;
    private String descUrl;
    private boolean essence;
    private String essenceComment;
    private String essenceSort;
    private String fileSize;
    /**
     * maxlevel and minlevel are independent ints. Nothing enforces an order between them, so
     * minlevel may be set above maxlevel.
     */
    private int maxlevel;
    private int minlevel;
    private String originalUrl;
    private String overallLevel;
    private String paintingName;
    private String pixels;
    private String resourceLevel;
    private String snapUrl;
    /**
     * updateTime and utime are kept as raw strings here. No parsing or format check happens in
     * this class.
     */
    private String updateTime;
    private String version;
    private String activeSort;
    /**
     * activeTime is typed Object, so it can hold a value of any type, and callers must check or
     * cast what getActiveTime returns.
     */
    private Object activeTime;
    private boolean commented;
    private String mediaType;
    private boolean mylove;
    private String myloveSort;
    private String ownerName;
    private String utime;
    /**
     * In this class isCollection is a boolean. Its accessors are named isIsCollection and
     * setIsCollection.
     */
    private boolean isCollection;
    /**
     * Both counters default to 0, and their setters accept any int, negatives included.
     */
    private int downloadCnt;
    private int viewCnt;
    /**
     * The three nested objects stay null until set, and toString then prints null for them.
     */
    private SnapAreaBean snapArea;
    private SnapSizeBean snapSize;
    private SizeBean size;
    private boolean hasDownloadImage;
    private boolean hasOriginalUrl;
    private String advDesc;
    private String advUrl;
    private String offlineUrl;
    private String commonSort;
    private String collectionSort;
    private String deleteReason;
    private boolean deleted;

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public int get__v() {
        return __v;
    }

    public void set__v(int __v) {
        this.__v = __v;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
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

    public String getEssenceSort() {
        return essenceSort;
    }

    public void setEssenceSort(String essenceSort) {
        this.essenceSort = essenceSort;
    }

    public String getFileSize() {
        return fileSize;
    }

    public void setFileSize(String fileSize) {
        this.fileSize = fileSize;
    }

    public int getMaxlevel() {
        return maxlevel;
    }

    /**
     * Stores the value as given, with no range check against minlevel.
     */
    public void setMaxlevel(int maxlevel) {
        this.maxlevel = maxlevel;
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

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getActiveSort() {
        return activeSort;
    }

    public void setActiveSort(String activeSort) {
        this.activeSort = activeSort;
    }

    public Object getActiveTime() {
        return activeTime;
    }

    /**
     * Accepts any object reference, including null, and getActiveTime returns that same reference.
     */
    public void setActiveTime(Object activeTime) {
        this.activeTime = activeTime;
    }

    public boolean isCommented() {
        return commented;
    }

    public void setCommented(boolean commented) {
        this.commented = commented;
    }

    public String getMediaType() {
        return mediaType;
    }

    public void setMediaType(String mediaType) {
        this.mediaType = mediaType;
    }

    public boolean isMylove() {
        return mylove;
    }

    public void setMylove(boolean mylove) {
        this.mylove = mylove;
    }

    public String getMyloveSort() {
        return myloveSort;
    }

    public void setMyloveSort(String myloveSort) {
        this.myloveSort = myloveSort;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public String getUtime() {
        return utime;
    }

    public void setUtime(String utime) {
        this.utime = utime;
    }

    /**
     * Returns the boolean field, which defaults to false on a new instance.
     */
    public boolean isIsCollection() {
        return isCollection;
    }

    public void setIsCollection(boolean isCollection) {
        this.isCollection = isCollection;
    }

    public int getDownloadCnt() {
        return downloadCnt;
    }

    public void setDownloadCnt(int downloadCnt) {
        this.downloadCnt = downloadCnt;
    }

    public int getViewCnt() {
        return viewCnt;
    }

    public void setViewCnt(int viewCnt) {
        this.viewCnt = viewCnt;
    }

    /**
     * Returns the stored reference itself, so changes made through it show up in this record.
     */
    public SnapAreaBean getSnapArea() {
        return snapArea;
    }

    public void setSnapArea(SnapAreaBean snapArea) {
        this.snapArea = snapArea;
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

    public String getAdvDesc() {
        return advDesc;
    }

    public void setAdvDesc(String advDesc) {
        this.advDesc = advDesc;
    }

    public String getAdvUrl() {
        return advUrl;
    }

    public void setAdvUrl(String advUrl) {
        this.advUrl = advUrl;
    }

    public String getOfflineUrl() {
        return offlineUrl;
    }

    public void setOfflineUrl(String offlineUrl) {
        this.offlineUrl = offlineUrl;
    }

    public String getCommonSort() {
        return commonSort;
    }

    public void setCommonSort(String commonSort) {
        this.commonSort = commonSort;
    }

    public String getCollectionSort() {
        return collectionSort;
    }

    public void setCollectionSort(String collectionSort) {
        this.collectionSort = collectionSort;
    }

    public String getDeleteReason() {
        return deleteReason;
    }

    public void setDeleteReason(String deleteReason) {
        this.deleteReason = deleteReason;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    /**
     * tags is an ordinary instance field like the others, declared after their accessors, and it
     * is null until setTags is called.
     */
    private List<String> tags;

    public List<String> getTags() {
        return tags;
    }

    /**
     * The given list reference is stored as is, so later changes the caller makes to that list
     * show through getTags.
     */
    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes; numbers, booleans, activeTime and tags are
        // not. For example, _id "a1" and __v 3 begin the output as Essence{_id='a1', __v=3. A null
        // string prints as 'null' inside the quotes. snapSize prints through
        // SnapSizeBean.toString, while snapArea and size use Object's default class-name-and-hash
        // text because their classes do not override toString.
        return "Essence{" +
                "_id='" + _id + '\'' +
                ", __v=" + __v +
                ", active=" + active +
                ", age='" + age + '\'' +
                ", areaSize='" + areaSize + '\'' +
                ", author='" + author + '\'' +
                ", comment='" + comment + '\'' +
                ", desc='" + desc + '\'' +
                ", descUrl='" + descUrl + '\'' +
                ", essence=" + essence +
                ", essenceComment='" + essenceComment + '\'' +
                ", essenceSort='" + essenceSort + '\'' +
                ", fileSize='" + fileSize + '\'' +
                ", maxlevel=" + maxlevel +
                ", minlevel=" + minlevel +
                ", originalUrl='" + originalUrl + '\'' +
                ", overallLevel='" + overallLevel + '\'' +
                ", paintingName='" + paintingName + '\'' +
                ", pixels='" + pixels + '\'' +
                ", resourceLevel='" + resourceLevel + '\'' +
                ", snapUrl='" + snapUrl + '\'' +
                ", updateTime='" + updateTime + '\'' +
                ", version='" + version + '\'' +
                ", activeSort='" + activeSort + '\'' +
                ", activeTime=" + activeTime +
                ", commented=" + commented +
                ", mediaType='" + mediaType + '\'' +
                ", mylove=" + mylove +
                ", myloveSort='" + myloveSort + '\'' +
                ", ownerName='" + ownerName + '\'' +
                ", utime='" + utime + '\'' +
                ", isCollection=" + isCollection +
                ", downloadCnt=" + downloadCnt +
                ", viewCnt=" + viewCnt +
                ", snapArea=" + snapArea +
                ", snapSize=" + snapSize +
                ", size=" + size +
                ", hasDownloadImage=" + hasDownloadImage +
                ", hasOriginalUrl=" + hasOriginalUrl +
                ", advDesc='" + advDesc + '\'' +
                ", advUrl='" + advUrl + '\'' +
                ", offlineUrl='" + offlineUrl + '\'' +
                ", commonSort='" + commonSort + '\'' +
                ", collectionSort='" + collectionSort + '\'' +
                ", deleteReason='" + deleteReason + '\'' +
                ", deleted=" + deleted +
                ", tags=" + tags +
                '}';
    }

    /**
     * Describes a snapshot's focus as a center point plus a zoom factor. A new instance has a null
     * center and a zoom of 0.0.
     */
    public static class SnapAreaBean {

        private CenterBean center;
        /**
         * zoom is a plain double with no range check, so 0 and negative values are stored as
         * given.
         */
        private double zoom;

        public double getZoom() {
            return zoom;
        }

        public void setZoom(double zoom) {
            this.zoom = zoom;
        }

        /**
         * Returns null until setCenter has been called, so callers must check before reading x or
         * y.
         */
        public CenterBean getCenter() {
            return center;
        }

        public void setCenter(CenterBean center) {
            this.center = center;
        }

        /**
         * A point given by two doubles. Neither coordinate is range-checked, and both start at
         * 0.0.
         */
        public static class CenterBean {

            private double x;
            private double y;

            public double getX() {
                return x;
            }

            public void setX(double x) {
                this.x = x;
            }

            public double getY() {
                return y;
            }

            public void setY(double y) {
                this.y = y;
            }
        }
    }

    /**
     * Pixel width and height of the snapshot, both 0 until set. Neither setter checks its value.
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
            // With width 800 and height 600 this returns SnapSizeBean{width=800, height=600}.
            return "SnapSizeBean{" +
                    "width=" + width +
                    ", height=" + height +
                    '}';
        }
    }

    /**
     * Holds the same two int dimensions as SnapSizeBean, with height declared first. It has no
     * toString of its own, so inside Essence.toString it prints as class name and hash code.
     */
    public static class SizeBean {

        private int height;
        private int width;

        public int getHeight() {
            return height;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public int getWidth() {
            return width;
        }

        public void setWidth(int width) {
            this.width = width;
        }
    }
}
