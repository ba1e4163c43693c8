/*
 * Because this class both extends MarkerEditor and implements PointEditor, a chain can move from
 * marker editing into point editing and back without leaving this one object. The shared INSTANCE
 * keeps no state, so all callers can use it.
 */
package com.facebook.quicklog;

/** No-op editor: every call is ignored and returns this instance. */
public final class DisabledMarkerEditor extends MarkerEditor implements PointEditor {
    /**
     * Built with the int constructor, which, like the no-argument one, keeps no state.
     */
    public static final DisabledMarkerEditor INSTANCE = new DisabledMarkerEditor(0);

    public DisabledMarkerEditor() {
    }

    @Override
    public final PointEditor pointCustomTimestamp(long timestamp) {
        return this;
    }

    /**
     * Returns this same object typed as MarkerEditor, so the caller's chain goes on at marker
     * level with nothing recorded.
     */
    @Override
    public final MarkerEditor pointEditingCompleted() {
        return this;
    }

    /**
     * The flag is ignored, so metadata is never attached.
     */
    @Override
    public final PointEditor pointShouldIncludeMetadata(boolean includeMetadata) {
        return this;
    }

    @Override
    public final PointEditor addPointData(String key, double value) {
        return this;
    }

    @Override
    public final PointEditor addPointData(String key, float value) {
        return this;
    }

    @Override
    public final PointEditor addPointData(String key, int value) {
        return this;
    }

    @Override
    public final PointEditor addPointData(String key, long value) {
        return this;
    }

    @Override
    public final PointEditor addPointData(String key, String value) {
        return this;
    }

    @Override
    public final PointEditor addPointData(String key, boolean value) {
        return this;
    }

    /**
     * Array overloads neither read nor keep the array, so a null array is accepted too.
     */
    @Override
    public final PointEditor addPointData(String key, double[] values) {
        return this;
    }

    @Override
    public final PointEditor addPointData(String key, float[] values) {
        return this;
    }

    @Override
    public final PointEditor addPointData(String key, int[] values) {
        return this;
    }

    @Override
    public final PointEditor addPointData(String key, long[] values) {
        return this;
    }

    @Override
    public final PointEditor addPointData(String key, String[] values) {
        return this;
    }

    @Override
    public final PointEditor addPointData(String key, boolean[] values) {
        return this;
    }

    /**
     * The int argument is ignored.
     */
    public DisabledMarkerEditor(int i) {
    }
}
