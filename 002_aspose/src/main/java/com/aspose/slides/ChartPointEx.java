package com.aspose.slides;

/**
 * <p>Represents a point of a chart series.</p>
 * <p>The point index starts from 0.</p>
 *
 */
public class ChartPointEx {

    private ChartSeriesEx series;
    private FormatEx format;
    private zw pointData = new zw();
    private int index;
    private boolean bubble3D = true;
    private int explosion = 0;
    private boolean invertIfNegative = true;

    /**
     * Each flag keeps its field default (bubble3D true, explosion 0, invertIfNegative true) when
     * its element is absent. The point index is read unconditionally.
     */
    ChartPointEx(ChartSeriesEx series, nk point) {
        this.series = series;
        index = point.int_.do__2;
        if (point.do__2 != null) {
            bubble3D = point.do__2.do__2;
        }
        if (point.if__2 != null) {
            explosion = point.if__2.do__2;
        }
        if (point.new_ != null) {
            invertIfNegative = point.new_.do__2;
        }

        format = new FormatEx(point.case_, this.series.chart);
    }

    /**
     * Builds a fresh point element and appends it to seriesElement. Nothing already in
     * seriesElement is updated.
     */
    void writePoint(bln seriesElement, hw document) {
        nk point = new nk();

		if (format != null) {
			String c = "http://schemas.openxmlformats.org/drawingml/2006/chart";
			String prefix = document.else_().getPrefixOfNamespace(c);

			point.case_ = (bfj) document.createElement(prefix, "spPr", c);
			point.case_.v_();

			format.do__3(point.case_);

			// An spPr that format left without children is dropped, so no empty element is
			// written.
			if (point.case_.getChildNodes().do__3() == 0) {
				point.case_ = null;
			}
		}

        // Zero is the default and is left out; only non-zero values are written.
        if (explosion != 0) {
            point.if__2 = new zi();
			point.if__2.do__2 = explosion;
        }

        // Only false is written; true, the default, is left out.
        if (!getBubble3D()) {
            point.do__2 = new akn();
			point.do__2.do__2 = getBubble3D();
        }

        point.int_ = new ajx();
		// The index is always written, including 0.
		point.int_.do__2 = getIndex();

        // Only false is written; true, the default, is left implicit by setting the element to
        // null.
        if (!getInvertIfNegative()) {
            point.new_ = new akn();
			point.new_.do__2 = getInvertIfNegative();
        } else {
            point.new_ = null;
        }

        seriesElement.const_.addItem(point);
    }

    /**
     * Creates a point belonging to the given series.
     *
     * @param series
     */
    public ChartPointEx(ChartSeriesEx series) {
        // A null series leaves series null. getFormat then passes a null chart.
        if (series == null) {
            return;
        }
        this.series = series;
    }

    /**
     * Gets the index of the point.
     *
     * @return
     */
    public int getIndex() {

        return index;
    }

    /**
     * Sets the index of the point.
     *
     * @param value
     */
    public void setIndex(int value) {
        index = value;
    }

    /**
     * Gets the bubble 3D flag of the point.
     *
     * @return
     */
    public boolean getBubble3D() {
        return bubble3D;
    }

    /**
     * Sets the bubble 3D flag of the point.
     *
     * @param value
     */
    public void setBubble3D(boolean value) {
        bubble3D = value;
    }

    /**
     * Returns or sets the explosion of a data point representing a slice of a pie or donut series or SeriesOfPie as a percentage of the pie diameter.
     *
     * @return
     */
    public int getExplosion() {
        return explosion;
    }

    /**
     * Returns or sets the explosion of a data point representing a slice of a pie or donut series or SeriesOfPie as a percentage of the pie diameter.
     *
     * @param value
     */
    public void setExplosion(int value) {
        explosion = value;
    }

    /**
     * <p>Returns or sets if the data points have inverted fill.</p>
     *
     * @return
     */
    public boolean getInvertIfNegative() {
        return invertIfNegative;
    }

    /**
     * <p>Returns or sets if the data points have inverted fill.</p>
     *
     * @param value
     */
    public void setInvertIfNegative(boolean value) {
        invertIfNegative = value;
    }

    /**
     * Gets format information for data points in a chart series.
     *
     * @return
     */
    public FormatEx getFormat() {
        // Created on first access. This covers points from the public constructor and after
        // setFormat(null).
        if (format == null) {
            format = new FormatEx(null, this.series == null ? null : this.series.chart);
        }

        return format;
    }

    /**
     * Sets format information for data points in a chart series.
     *
     * @param value
     */
    public void setFormat(FormatEx value) {
        format = value;
    }
}
