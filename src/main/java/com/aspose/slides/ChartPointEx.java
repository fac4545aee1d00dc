/*
 * Wraps one chart data point, with its index, its bubble3D, explosion and invertIfNegative
 * settings and a FormatEx, loaded from a ChartDataPoint and written back as a new one appended to
 * a series model. writeTo omits each optional element whose value equals the default the loading
 * constructor assumes, so a point saved and reloaded keeps its values.
 */
package com.aspose.slides;

public class ChartPointEx {
    private ChartSeriesEx series;
    private FormatEx format;
    private EffectStyle dataHolder = new EffectStyle();

    private int index;
    private boolean bubble3D = true;
    private int explosion = 0;
    private boolean invertIfNegative = true;

    /**
     * Optional elements that are absent keep the defaults: bubble3D true, explosion 0,
     * invertIfNegative true. The data point's bubble3D, explosion and invertIfNegative parts
     * supply them.
     */
    ChartPointEx(ChartSeriesEx series, ChartDataPoint dp) {
        this.series = series;
        this.index = dp.index.index;
        if (dp.bubble3D != null) this.bubble3D = dp.bubble3D.value;
        if (dp.explosion != null) this.explosion = dp.explosion.value;
        if (dp.invertIfNegative != null) this.invertIfNegative = dp.invertIfNegative.value;
        this.format = new FormatEx(dp.shapeProperties, this.series.chart);
    }

    void writeTo(ChartSeriesModel seriesModel, ChartDocument document) {
        ChartDataPoint dp = new ChartDataPoint();
        if (this.format != null) {
            String ns = "http://schemas.openxmlformats.org/drawingml/2006/chart";
            String pr = document.getNamespaceManager().getPrefixOfNamespace(ns);
            dp.shapeProperties = (ShapeProperties2) document.createElement(pr, "spPr", ns);
            dp.shapeProperties.initialize();
            this.format.writeFormat(dp.shapeProperties);
            // An spPr that writeFormat left empty is dropped instead of being written as an empty
            // element.
            if (dp.shapeProperties.getChildNodes().getCount() == 0) dp.shapeProperties = null;
        }
        // Explosion 25 writes an ExplosionFlag of 25, while 0 writes none, and the constructor
        // reads a missing flag back as 0.
        if (this.explosion != 0) {
            dp.explosion = new ExplosionFlag();
            dp.explosion.value = this.explosion;
        }
        // Only false is written for bubble3D and invertIfNegative, because true is what a missing
        // element loads as.
        if (!this.getBubble3D()) {
            dp.bubble3D = new Bubble3DFlag();
            dp.bubble3D.value = this.getBubble3D();
        }
        dp.index = new PointIndex();
        dp.index.index = this.getIndex();
        if (!this.getInvertIfNegative()) {
            dp.invertIfNegative = new InvertIfNegativeFlag();
            dp.invertIfNegative.value = this.getInvertIfNegative();
        } else {
            dp.invertIfNegative = null;
        }
        seriesModel.pointList.addItem(dp);
    }

    /**
     * A null series returns early and leaves series and format null; format is then built lazily
     * by getFormat, and writeTo skips spPr while it stays null.
     */
    public ChartPointEx(ChartSeriesEx chartSeriesEx) {
        if (chartSeriesEx == null) return;
        this.series = chartSeriesEx;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int value) {
        index = value;
    }

    public boolean getBubble3D() {
        return bubble3D;
    }

    public void setBubble3D(boolean value) {
        bubble3D = value;
    }

    public int getExplosion() {
        return explosion;
    }

    public void setExplosion(int value) {
        explosion = value;
    }

    public boolean getInvertIfNegative() {
        return invertIfNegative;
    }

    public void setInvertIfNegative(boolean value) {
        invertIfNegative = value;
    }

    public FormatEx getFormat() {
        // Lazy creation with null shape properties; with no series, the chart passed is null as
        // well.
        if (format == null) {
            format = new FormatEx(null, series == null ? null : series.chart);
        }
        return format;
    }

    public void setFormat(FormatEx format) {
        this.format = format;
    }
}
