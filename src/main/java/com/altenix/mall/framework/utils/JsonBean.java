/*
 * Holds one province parsed from the province JSON. It exposes the cities, each with a name and a
 * list of area names, and gives the province name as the text a picker row shows.
 */
package com.altenix.mall.framework.utils;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.List;

/**
 * A province of assets/province.json:
 * {"name":"...","cityList":[{"name":"...","area":["...", ...]}, ...]}.
 */
public class JsonBean implements IPickerViewData {

    private String name;
    private List<CityBean> cityList;

    public List<CityBean> getCityList() {
        return cityList;
    }

    @Override
    public String getPickerViewText() {
        // The picker calls this for each row, so the province name is the row label.
        return name;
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
