/*
 * Stand-in for the carrier one-key login SDK (com.cmic.gen.sdk), not the real one. The SDK is not
 * served by the Maven repository this build uses; this file gives only what the app calls.
 */
package com.cmic.gen.sdk.view;

import android.view.View;

/**
 * The look of the SDK's authorisation page. This stand-in shows no page (GenAuthnHelper answers from
 * a setting), so the builder takes every setting and keeps none of them: the config holds no views
 * or listeners of the screen that built it.
 */
public class GenAuthThemeConfig {

    private GenAuthThemeConfig() {
    }

    public static class Builder {

        public Builder() {
        }

        public Builder setStatusBar(int color, boolean lightColor) {
            return this;
        }

        public Builder setAuthContentView(View view) {
            return this;
        }

        public Builder setClauseStatusColor(int color) {
            return this;
        }

        public Builder setNavTextSize(int size) {
            return this;
        }

        public Builder setNavTextColor(int color) {
            return this;
        }

        public Builder setNavColor(int color) {
            return this;
        }

        public Builder setFitsSystemWindows(boolean fits) {
            return this;
        }

        public Builder setNavHidden(boolean hidden) {
            return this;
        }

        public Builder setNumberSize(int size, boolean bold) {
            return this;
        }

        public Builder setNumberColor(int color) {
            return this;
        }

        public Builder setNumberOffsetX(int offsetX) {
            return this;
        }

        public Builder setNavTextGetWebViewTittle(boolean useWebViewTitle) {
            return this;
        }

        public Builder setNumFieldOffsetY(int offsetY) {
            return this;
        }

        public Builder setLogBtnTextColor(int color) {
            return this;
        }

        public Builder setLogBtnImgPath(String imageName) {
            return this;
        }

        public Builder setLogBtnText(String text, int color, int size, boolean bold) {
            return this;
        }

        public Builder setLogBtnOffsetY_B(int offsetY) {
            return this;
        }

        public Builder setLogBtnOffsetY(int offsetY) {
            return this;
        }

        public Builder setLogBtn(int width, int height) {
            return this;
        }

        public Builder setLogBtnMargin(int left, int right) {
            return this;
        }

        public Builder setCheckTipText(String text) {
            return this;
        }

        public Builder setGenBackPressedListener(GenBackPressedListener listener) {
            return this;
        }

        public Builder setGenCheckBoxListener(GenCheckBoxListener listener) {
            return this;
        }

        public Builder setGenAuthLoginListener(GenAuthLoginListener listener) {
            return this;
        }

        public Builder setGenCheckedChangeListener(GenCheckedChangeListener listener) {
            return this;
        }

        public Builder setCheckedImgPath(String imageName) {
            return this;
        }

        public Builder setUncheckedImgPath(String imageName) {
            return this;
        }

        public Builder setCheckBoxImgPath(String checkedImageName, String uncheckedImageName, int width, int height) {
            return this;
        }

        public Builder setPrivacyState(boolean checked) {
            return this;
        }

        public Builder setPrivacyAlignment(String text, String clause1Name, String clause1Url, String clause2Name, String clause2Url, String clause3Name, String clause3Url, String clause4Name, String clause4Url) {
            return this;
        }

        public Builder setPrivacyText(int size, int textColor, int clauseColor, boolean gravityCenter, boolean bold) {
            return this;
        }

        public Builder setClauseColor(int textColor, int clauseColor) {
            return this;
        }

        public Builder setPrivacyMargin(int left, int right) {
            return this;
        }

        public Builder setPrivacyOffsetY(int offsetY) {
            return this;
        }

        public Builder setPrivacyOffsetY_B(int offsetY) {
            return this;
        }

        public Builder setCheckBoxLocation(int location) {
            return this;
        }

        public Builder setBackButton(boolean enabled) {
            return this;
        }

        public Builder setWebDomStorage(boolean enabled) {
            return this;
        }

        public Builder setPrivacyAnimation(String animationName) {
            return this;
        }

        public Builder setPrivacyBookSymbol(boolean withBookSymbol) {
            return this;
        }

        /**
         * Each call returns a fresh, empty config, so even setPrivacyState(true) or
         * setGenAuthLoginListener(...) changes nothing here; in the SDK itself, the config built
         * here carries the builder's settings and listeners to the authorisation page.
         */
        public GenAuthThemeConfig build() {
            return new GenAuthThemeConfig();
        }
    }
}
