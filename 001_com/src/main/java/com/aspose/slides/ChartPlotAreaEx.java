/*
 * Holds a chart plot area's position and size as four raw floats, taken from the data's manual
 * layout, where NaN means unset, plus a FormatEx for its shape properties. A getter returns its
 * raw value when set. Otherwise it returns a computed value read after asking the owning chart to
 * refresh, at most once until a setter marks the cache stale. applyTo writes the raw values and
 * formatting back into a ChartPlotAreaData, creating or removing its manual layout and spPr
 * element.
 */
package com.aspose.slides;

import com.aspose.slides.internal.core.FloatHelper;

public class ChartPlotAreaEx {
    ChartEx chart;
    FormatEx format;

    /**
     * NaN marks a coordinate with no manual value; any other value overrides the computed one in
     * the getters and is written out by applyTo.
     */
    private float rawX = Float.NaN;
    private float rawY = Float.NaN;
    private float rawWidth = Float.NaN;
    private float rawHeight = Float.NaN;
    /**
     * Nothing in this class assigns the computed fields beyond these NaN initializers; the getters
     * read them only after refreshFromChart has called chart.refresh().
     */
    float computedX = Float.NaN;
    float computedY = Float.NaN;
    float computedWidth = Float.NaN;
    float computedHeight = Float.NaN;
    /**
     * True when the position comes from the chart rather than from raw values; every setter clears
     * it.
     */
    private boolean locationAutocalculated;
    private boolean needsRefresh = true;

    ChartPlotAreaEx(ChartPlotAreaData plotArea, ChartEx chart) {
        this.chart = chart;
        if (plotArea.layout != null && plotArea.layout.manualLayout != null) {
            rawWidth = plotArea.layout.manualLayout.widthField.value;
            rawHeight = plotArea.layout.manualLayout.heightField.value;
            rawX = plotArea.layout.manualLayout.xField.value;
            rawY = plotArea.layout.manualLayout.yField.value;
        }
        this.format = new FormatEx(plotArea.shapeProperties, this.chart);
        if (plotArea.layout != null && plotArea.layout.manualLayout != null) {
            // A manual layout whose four values are all NaN counts as automatic, the same as
            // having no manual layout. If even one value is set, say x = 0.1 with the rest NaN,
            // the flag stays false.
            if (FloatHelper.isNaN(rawWidth) && FloatHelper.isNaN(rawHeight) && FloatHelper.isNaN(rawX) && FloatHelper.isNaN(rawY)) {
                locationAutocalculated = true;
            }
        } else {
            locationAutocalculated = true;
        }
    }

    void applyTo(ChartPlotAreaData plotArea) {
        if (plotArea.layout == null) {
            plotArea.layout = new ChartLayout();
        }
        // A manual layout is created, and its x and y modes set to 1, only when some raw value is
        // set. With all four NaN an existing manual layout is removed. None of the field
        // writes below run in that case, so a null manualLayout is never dereferenced.
        if (!FloatHelper.isNaN(rawX) || !FloatHelper.isNaN(rawY) || !FloatHelper.isNaN(rawWidth) || !FloatHelper.isNaN(rawHeight)) {
            if (plotArea.layout.manualLayout == null) {
                plotArea.layout.manualLayout = new ManualLayout();
            }
            plotArea.layout.manualLayout.xMode = 1;
            plotArea.layout.manualLayout.yMode = 1;
        } else {
            plotArea.layout.manualLayout = null;
        }
        if (!FloatHelper.isNaN(rawX)) {
            plotArea.layout.manualLayout.xField.value = rawX;
        }
        if (!FloatHelper.isNaN(rawY)) {
            plotArea.layout.manualLayout.yField.value = rawY;
        }
        if (!FloatHelper.isNaN(rawWidth)) {
            plotArea.layout.manualLayout.widthField.value = rawWidth;
        }
        if (!FloatHelper.isNaN(rawHeight)) {
            plotArea.layout.manualLayout.heightField.value = rawHeight;
        }

        // With formatting, a fresh spPr is created under the prefix the chart document maps to the
        // chart namespace and is filled by writeFormat; without formatting any existing spPr is
        // removed.
        if (format.hasFormatting()) {
            String ns = "http://schemas.openxmlformats.org/drawingml/2006/chart";
            String pr = this.chart.chartDocument.getNamespaceManager().getPrefixOfNamespace(ns);
            plotArea.shapeProperties = (ShapeProperties2) this.chart.chartDocument.createElement(pr, "spPr", ns);
            plotArea.shapeProperties.initialize();
            format.writeFormat(plotArea.shapeProperties);
        } else {
            plotArea.shapeProperties = null;
        }
    }

    public FormatEx getFormat() {
        return format;
    }

    public float getX() {
        if (FloatHelper.isNaN(rawX)) {
            // Refresh runs only while needsRefresh is set, and refreshFromChart clears it when a
            // chart exists, so repeated reads of unset coordinates call chart.refresh() once until
            // a setter runs again.
            if (needsRefresh) {
                refreshFromChart();
            }
            return computedX;
        } else {
            return rawX;
        }
    }

    public void setX(float x) {
        // The other three coordinates keep their state, so after setX alone the y, width and
        // height still come from computed values.
        this.needsRefresh = true;
        this.locationAutocalculated = false;
        this.rawX = x;
    }

    float getRawX() {
        return this.rawX;
    }

    public float getY() {
        if (FloatHelper.isNaN(rawY)) {
            if (needsRefresh) {
                refreshFromChart();
            }
            return computedY;
        } else {
            return rawY;
        }
    }

    public void setY(float y) {
        this.needsRefresh = true;
        this.locationAutocalculated = false;
        this.rawY = y;
    }

    float getRawY() {
        return this.rawY;
    }

    public float getWidth() {
        if (FloatHelper.isNaN(rawWidth)) {
            if (needsRefresh) {
                refreshFromChart();
            }
            return computedWidth;
        } else {
            return rawWidth;
        }
    }

    public void setWidth(float width) {
        this.needsRefresh = true;
        this.locationAutocalculated = false;
        this.rawWidth = width;
    }

    float getRawWidth() {
        return this.rawWidth;
    }

    public float getHeight() {
        if (FloatHelper.isNaN(rawHeight)) {
            if (needsRefresh) {
                refreshFromChart();
            }
            return computedHeight;
        } else {
            return rawHeight;
        }
    }

    public void setHeight(float height) {
        this.needsRefresh = true;
        this.locationAutocalculated = false;
        this.rawHeight = height;
    }

    float getRawHeight() {
        return this.rawHeight;
    }

    public boolean isLocationAutocalculated() {
        return this.locationAutocalculated;
    }

    /**
     * Switching on clears all four raw values so the getters return computed ones again. Switching
     * off refreshes from the chart and copies the four computed values into the raw ones, so the
     * current layout becomes the manual one that applyTo writes. Passing the current value does
     * nothing.
     */
    public void isLocationAutocalculated(boolean value) {
        if (value != this.locationAutocalculated) {
            if (value) {
                this.needsRefresh = true;
                this.rawX = Float.NaN;
                this.rawY = Float.NaN;
                this.rawWidth = Float.NaN;
                this.rawHeight = Float.NaN;
            } else {
                refreshFromChart();
                this.needsRefresh = false;
                this.rawX = this.computedX;
                this.rawY = this.computedY;
                this.rawWidth = this.computedWidth;
                this.rawHeight = this.computedHeight;
            }
            this.locationAutocalculated = value;
        }
    }

    private void refreshFromChart() {
        // With no chart nothing is refreshed and needsRefresh stays true, so each later getter
        // tries again and returns the computed fields unchanged.
        if (chart != null) {
            chart.refresh();
            needsRefresh = false;
        }
    }
}
