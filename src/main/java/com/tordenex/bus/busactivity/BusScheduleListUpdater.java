/*
 * Replaces a list's contents in place with another list's items.
 */
package com.tordenex.bus.busactivity;

import java.util.List;

/**
 * 刷新并填充列表数据。
 */
final class BusScheduleListUpdater {
    private BusScheduleListUpdater() {
    }

    /**
     * A null source just empties target; the same target is returned.
     */
    public static List replaceItems(List target, List source) {
        target.clear();
        if (source != null) {
            target.addAll(source);
        }
        return target;
    }
}
