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

    /**
     * CitiesInfoBean does not implement Serializable. A CitiesRsponse serializes only when its
     * list is null or empty; any element makes serialization throw
     * java.io.NotSerializableException.
     */
    public static class CitiesInfoBean {
        private String cityName;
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
