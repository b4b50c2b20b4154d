/*
 * Holds the getTag response as two lists: tags with a name and image, and interest entries that
 * also carry a numeric id. The nested classes implement Serializable too, because serializing the
 * outer object writes each list element, and any element that is not serializable throws
 * NotSerializableException.
 */
package com.galderio.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Data of getTag; goes into Intent extras.
 */
public class TagBean implements Serializable {
    private List<TagsBean> tags;
    private List<InterestBean> interest;

    public List<TagsBean> getTags() {
        return tags;
    }

    public List<InterestBean> getInterest() {
        return interest;
    }

    public static class TagsBean implements Serializable {
        private String name;
        private String img;

        public String getName() {
            return name;
        }

        public String getImg() {
            return img;
        }
    }

    public static class InterestBean implements Serializable {
        /**
         * Defaults to 0 when the key is absent.
         */
        private int id;
        private String name;
        private String img;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getImg() {
            return img;
        }
    }
}
