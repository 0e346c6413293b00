/*
 * Groups several counts into one object: an overall bean with total, active and deleted counts,
 * two beans each holding a download count, and two lists of per-level counts. Each nested bean is
 * a plain holder keyed by an _id, and every value passes through its setter unchecked, so the
 * beans and lists stay null until something sets them.
 */
package net.talrotro.chinese_art_gallery.entity;

import java.util.List;

public class Status {

    private OverAllStateBean overAllState;
    private DownloadStateBean downloadState;
    private TifDownloadStateBean tifDownloadState;
    /**
     * Both lists default to null rather than to empty lists, so a caller iterating them must check
     * for null first.
     */
    private List<SourceLevelStateBean> sourceLevelState;
    private List<DetailLevelStateBean> detailLevelState;

    public OverAllStateBean getOverAllState() {
        return overAllState;
    }

    public void setOverAllState(OverAllStateBean overAllState) {
        this.overAllState = overAllState;
    }

    public DownloadStateBean getDownloadState() {
        return downloadState;
    }

    public void setDownloadState(DownloadStateBean downloadState) {
        this.downloadState = downloadState;
    }

    public TifDownloadStateBean getTifDownloadState() {
        return tifDownloadState;
    }

    public void setTifDownloadState(TifDownloadStateBean tifDownloadState) {
        this.tifDownloadState = tifDownloadState;
    }

    public List<SourceLevelStateBean> getSourceLevelState() {
        return sourceLevelState;
    }

    public void setSourceLevelState(List<SourceLevelStateBean> sourceLevelState) {
        this.sourceLevelState = sourceLevelState;
    }

    public List<DetailLevelStateBean> getDetailLevelState() {
        return detailLevelState;
    }

    public void setDetailLevelState(List<DetailLevelStateBean> detailLevelState) {
        this.detailLevelState = detailLevelState;
    }

    public static class OverAllStateBean {

        private String _id;
        /**
         * Nothing here keeps totalCount equal to activeCount plus deletedCount; the three are set
         * independently and can disagree, for example total 10, active 7 and deleted 2.
         */
        private int totalCount;
        private int activeCount;
        private int deletedCount;

        public String get_id() {
            return _id;
        }

        public void set_id(String _id) {
            this._id = _id;
        }

        public int getTotalCount() {
            return totalCount;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }

        public int getActiveCount() {
            return activeCount;
        }

        public void setActiveCount(int activeCount) {
            this.activeCount = activeCount;
        }

        public int getDeletedCount() {
            return deletedCount;
        }

        public void setDeletedCount(int deletedCount) {
            this.deletedCount = deletedCount;
        }
    }

    /**
     * DownloadStateBean and TifDownloadStateBean have identical fields but are distinct types, so
     * each field of Status accepts only its own type.
     */
    public static class DownloadStateBean {

        private String _id;
        private int downloadCount;

        public String get_id() {
            return _id;
        }

        public void set_id(String _id) {
            this._id = _id;
        }

        public int getDownloadCount() {
            return downloadCount;
        }

        public void setDownloadCount(int downloadCount) {
            this.downloadCount = downloadCount;
        }
    }

    public static class TifDownloadStateBean {

        private String _id;
        private int downloadCount;

        public String get_id() {
            return _id;
        }

        public void set_id(String _id) {
            this._id = _id;
        }

        public int getDownloadCount() {
            return downloadCount;
        }

        public void setDownloadCount(int downloadCount) {
            this.downloadCount = downloadCount;
        }
    }

    public static class SourceLevelStateBean {

        private String _id;
        private int levelCount;

        public String get_id() {
            return _id;
        }

        public void set_id(String _id) {
            this._id = _id;
        }

        public int getLevelCount() {
            return levelCount;
        }

        public void setLevelCount(int levelCount) {
            this.levelCount = levelCount;
        }
    }

    public static class DetailLevelStateBean {

        /**
         * Unlike the other beans, this _id is typed Object, so it can hold a string, a number or
         * any other value; a reader must check its runtime type before casting, since a wrong cast
         * throws ClassCastException.
         */
        private Object _id;
        private int levelCount;

        public Object get_id() {
            return _id;
        }

        public void set_id(Object _id) {
            this._id = _id;
        }

        public int getLevelCount() {
            return levelCount;
        }

        public void setLevelCount(int levelCount) {
            this.levelCount = levelCount;
        }
    }
}
