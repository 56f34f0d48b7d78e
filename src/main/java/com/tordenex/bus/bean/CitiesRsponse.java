/*
 * Holds a list of cityName and cityNo pairs. The list keeps whatever order and duplicates it was
 * given, and there is no lookup by number, so finding a city means scanning the list.
 */
package com.tordenex.bus.bean;

import java.io.Serializable;
import java.util.List;

public class CitiesRsponse implements Serializable {

    private List<CitiesInfoBean> citiesInfoBeanList;

    public List<CitiesInfoBean> getCitiesInfoBeanList() {
        return citiesInfoBeanList;
    }

    public void setCitiesInfoBeanList(List<CitiesInfoBean> citiesInfoBeanList) {
        this.citiesInfoBeanList = citiesInfoBeanList;
    }

    public static class CitiesInfoBean implements Serializable {
        private String cityName;
        /**
         * Text, so any leading zeros in a number survive.
         */
        private String cityNo;

        public String getCityName() {
            return cityName;
        }

        public String getCityNo() {
            return cityNo;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public void setCityNo(String cityNo) {
            this.cityNo = cityNo;
        }
    }
}
