package com.galderio.bean;

import java.util.List;

/**
 * A province of assets province.json: [{"name":..,"city":[{"name":..,"area":[..]}]}].
 */
public class JsonBean {
    private String name;
    private List<CityBean> city;

    /**
     * The label the picker shows: the province name.
     */
    public String getPickerViewText() {
        return name;
    }

    public List<CityBean> getCityList() {
        return city;
    }

    public static class CityBean {
        private String name;
        private List<String> area;

        public String getName() {
            return name;
        }

        public List<String> getArea() {
            return area;
        }
    }
}
