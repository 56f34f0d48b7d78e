/*
 * Holds the search page's module shortcuts. For each module: what to show (name, icon), where to
 * go (link), and whether opening it needs a login or a token.
 */
package com.tordenex.bus.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Search module shortcuts: {code, data: [{moduleCode, moduleName, icon, link, isLogin, isToken}]}.
 * isLogin and isToken are booleans, so their getters are isIsLogin() and isIsToken().
 */
public class ModuleCodeBean implements Serializable {

    private int code;
    /**
     * Null if the reply had no list, and possibly empty; check both before building the shortcut
     * grid.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        private String icon;
        /**
         * Boolean fields default to false, so a module whose reply omits isLogin opens without a
         * login.
         */
        private boolean isLogin;
        /**
         * Also false when absent, in which case no token is needed to open link.
         */
        private boolean isToken;
        /**
         * Null when the module gives no target, so it must be checked before it is opened.
         */
        private String link;
        /**
         * Compared as text to tell modules apart; null if absent.
         */
        private String moduleCode;
        private String moduleName;

        public String getIcon() {
            return icon;
        }

        public boolean isIsLogin() {
            return isLogin;
        }

        public boolean isIsToken() {
            return isToken;
        }

        public String getLink() {
            return link;
        }

        public String getModuleCode() {
            return moduleCode;
        }

        public String getModuleName() {
            return moduleName;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setIsLogin(boolean isLogin) {
            this.isLogin = isLogin;
        }

        public void setIsToken(boolean isToken) {
            this.isToken = isToken;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public void setModuleCode(String moduleCode) {
            this.moduleCode = moduleCode;
        }

        public void setModuleName(String moduleName) {
            this.moduleName = moduleName;
        }

    }
}
