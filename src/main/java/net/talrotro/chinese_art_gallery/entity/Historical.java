package net.talrotro.chinese_art_gallery.entity;

import java.util.List;

/**
 * One period as the server returns it: _id is the period, authors its painters.
 */
public class Historical {

    private String _id;
    private List<AuthorsBean> authors;

    public String get_id() {
        return _id;
    }

    public List<AuthorsBean> getAuthors() {
        return authors;
    }

    public static class AuthorsBean {
        private String name;
        private List<String> paintings;

        public String getName() {
            return name;
        }

        public List<String> getPaintings() {
            return paintings;
        }
    }
}
