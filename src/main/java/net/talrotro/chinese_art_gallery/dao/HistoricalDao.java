package net.talrotro.chinese_art_gallery.dao;

import java.util.List;

/**
 * One row of the historical list: a period header holds only its tag, an author row holds the
 * period's tag, the author's name and the names of the author's paintings.
 */
public class HistoricalDao {

    private String tag;
    private String name;
    private List<String> paintings;

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<String> getPaintings() {
        return paintings;
    }

    public void setPaintings(List<String> paintings) {
        this.paintings = paintings;
    }
}
