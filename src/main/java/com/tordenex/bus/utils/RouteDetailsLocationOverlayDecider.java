/*
 * Pure decision logic with no map types. decide turns two inputs, whether a marker exists and an
 * optional fix, into an immutable Decision that the map screen then carries out.
 */
package com.tordenex.bus.utils;

/**
 * Decides what the route-details map does with the user's location marker when the location
 * style is set up: nothing without a fix, move the marker when there is one, else add one.
 */
public class RouteDetailsLocationOverlayDecider {

    public enum Action {
        /** No fix yet: leave the map as it is. */
        NONE,
        /** A marker exists: move it to the fix. */
        UPDATE,
        /** No marker yet: add one at the fix. */
        ADD
    }

    /**
     * The chosen action and the position it applies to (0 for NONE).
     */
    public static class Decision {
        private final Action action;
        private final double latitude;
        private final double longitude;

        /**
         * The constructor is package-private, so decisions outside the package come only from
         * decide.
         */
        Decision(Action action, double latitude, double longitude) {
            this.action = action;
            this.latitude = latitude;
            this.longitude = longitude;
        }

        public Action getAction() {
            return action;
        }

        public double getLatitude() {
            return latitude;
        }

        public double getLongitude() {
            return longitude;
        }
    }

    /**
     * latitude is null while there is no fix; longitude is then ignored.
     */
    public static Decision decide(boolean hasMarker, Double latitude, double longitude) {
        // A boxed Double lets null mean no fix. Example: decide(true, 31.2, 121.5) gives UPDATE at
        // (31.2, 121.5), and decide(false, null, 121.5) gives NONE at (0, 0).
        if (latitude == null) {
            return new Decision(Action.NONE, 0d, 0d);
        }
        // latitude is unboxed only after the null check above.
        return new Decision(hasMarker ? Action.UPDATE : Action.ADD, latitude, longitude);
    }
}
