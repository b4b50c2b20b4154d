/*
 * Holds the index/init response: a version block, a service entry, navigation entries,
 * word/replacement pairs, a header list and some top-level flags. The class has no setters. Values
 * reach the private fields only through deserialization, and the getters return them unchanged, so
 * JSON keys must match the field names exactly, underscores included.
 */
package com.galderio.bean;

import java.util.List;

/**
 * Data of index/init. It is also stored as fastjson JSON (built from the getters) and read back with
 * Gson (which uses the fields), so every field has a public getter named after it.
 */
public class StartBean {
    private String wdxs;
    /**
     * The top-level is_show_mkf is a String, while NavsBean.is_show_mkf is an int, so the same key
     * has to be compared differently at each level.
     */
    private String is_show_mkf;
    private VersionBean version;
    /**
     * Gson leaves this at 0 when the key is absent, so 0 cannot be told apart from a missing
     * value.
     */
    private int nex_page_show_mkf;
    private List<String> default_headers;
    private ServiceBean service;
    private List<NavsBean> navs;
    /**
     * The key is camelCase, unlike most keys here. Like every list field, it stays null when the
     * key is missing, so check for null before iterating.
     */
    private List<SensitiveRowsBean> sensitiveRows;

    public String getWdxs() {
        return wdxs;
    }

    public String getIs_show_mkf() {
        return is_show_mkf;
    }

    public VersionBean getVersion() {
        return version;
    }

    public int getNex_page_show_mkf() {
        return nex_page_show_mkf;
    }

    public List<String> getDefault_headers() {
        return default_headers;
    }

    public ServiceBean getService() {
        return service;
    }

    public List<NavsBean> getNavs() {
        return navs;
    }

    public List<SensitiveRowsBean> getSensitiveRows() {
        return sensitiveRows;
    }

    public static class VersionBean {
        private String versionCode;
        private String detail;
        /**
         * force is text, not a boolean, so callers compare its string value.
         */
        private String force;

        public String getVersionCode() {
            return versionCode;
        }

        public String getDetail() {
            return detail;
        }

        public String getForce() {
            return force;
        }
    }

    public static class ServiceBean {
        private String id;
        private String nick_name;

        public String getId() {
            return id;
        }

        public String getNick_name() {
            return nick_name;
        }
    }

    public static class NavsBean {
        private String name;
        private int is_show_mkf;

        public String getName() {
            return name;
        }

        public int getIs_show_mkf() {
            return is_show_mkf;
        }
    }

    public static class SensitiveRowsBean {
        private String word;
        private String replaceWord;

        public String getWord() {
            return word;
        }

        public String getReplaceWord() {
            return replaceWord;
        }
    }
}
