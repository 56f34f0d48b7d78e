/*
 * Stand-in for the AndroidAutoSize library (me.jessyan.autosize), not the real one. The library
 * is not served by the Maven repository this build uses; this file gives only what the app calls.
 */
package me.jessyan.autosize;

/**
 * The settings AutoSizeCompat converts by. The setters return the config so that calls chain.
 * The design size is 375 x 667 dp: the app's screens (CustomAdapt) give 667 dp as their height,
 * and the 750 px design width of MainActivity is 375 dp.
 */
public class AutoSizeConfig {
    private static volatile AutoSizeConfig sInstance;

    /**
     * Fixed in this stub, unlike AndroidAutoSize, which takes the design size from the manifest's
     * design_width_in_dp and design_height_in_dp meta-data.
     */
    private final int designWidthInDp = 375;
    private final int designHeightInDp = 667;
    private boolean isBaseOnWidth = true;
    private boolean isUseDeviceSize;
    private boolean isCustomFragment;
    private boolean isExcludeFontScale;

    private AutoSizeConfig() {
    }

    public static AutoSizeConfig getInstance() {
        if (sInstance == null) {
            synchronized (AutoSizeConfig.class) {
                if (sInstance == null) {
                    sInstance = new AutoSizeConfig();
                }
            }
        }
        return sInstance;
    }

    /**
     * true: the screen width is made to measure the design width in dp; false: the height.
     */
    public AutoSizeConfig setBaseOnWidth(boolean baseOnWidth) {
        isBaseOnWidth = baseOnWidth;
        return this;
    }

    /**
     * true: the whole screen height counts; false: the status bar is taken off it first (only
     * matters when converting by height).
     */
    public AutoSizeConfig setUseDeviceSize(boolean useDeviceSize) {
        isUseDeviceSize = useDeviceSize;
        return this;
    }

    /**
     * Whether fragments are adapted apart from their activity. Kept for the callers; this
     * stand-in adapts only what AutoSizeCompat is given.
     */
    public AutoSizeConfig setCustomFragment(boolean customFragment) {
        isCustomFragment = customFragment;
        return this;
    }

    /**
     * true: text (sp) ignores the system font scale and is sized like dp.
     */
    public AutoSizeConfig setExcludeFontScale(boolean excludeFontScale) {
        isExcludeFontScale = excludeFontScale;
        return this;
    }

    int getDesignWidthInDp() {
        return designWidthInDp;
    }

    int getDesignHeightInDp() {
        return designHeightInDp;
    }

    boolean isBaseOnWidth() {
        return isBaseOnWidth;
    }

    boolean isUseDeviceSize() {
        return isUseDeviceSize;
    }

    boolean isExcludeFontScale() {
        return isExcludeFontScale;
    }
}
