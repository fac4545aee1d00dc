package com.aspose.slides;

import java.util.Iterator;

/**
 * Represents the chart series.
 *
 */
public class ChartSeriesEx {

    ChartEx chart;
    /** The chart, as the data labels call it. */
    ChartEx do__2;
	FormatEx format;
    int type;
    int axisIndex;
    int order;
    int markerSize;
    int markerSymbol = -1;
    FormatEx markerFill;
    DataLabelsEx labels;
    byte smooth;
    int explosion;
    String name = "";
    int id;
    int bubbleScale;
    boolean colorVaried;
    int firstSliceAngle;
    boolean hasSeriesLines = false;

	String formula = "";
	ChartCellCollection nameCells = new ChartCellCollection();
	ChartCellCollection values = new ChartCellCollection();
	ChartCellCollection xValues = new ChartCellCollection();
	ChartCellCollection yValues = new ChartCellCollection();
	ChartCellCollection bubbleSizes = new ChartCellCollection();
	ChartPointCollectionEx points = new ChartPointCollectionEx();

	private ua plusErrorBars;
	private ua minusErrorBars;
    private boolean hasErrorBars = false;

    private TrendlineExCollection trendLines = new TrendlineExCollection();
    private boolean invertIfNegative = true;
	boolean plotOnSecondAxis = false;
	
	String importName;

	/**
	 * A null series means a new one: default values are used instead of file content, and order
	 * comes after all current series.
	 */
	ChartSeriesEx(ChartEx chart, ChartSeriesModel series, int type) {
		this.chart = chart;
		this.do__2 = chart;
		this.type = type;

		if (series != null) {
			if (series.order != null) {
				this.order = series.order.value;
			}
			if (series.index != null) {
				this.id = series.index.index;
			}
		} else {
			int idx = 0;
			int ord = 0;
			Iterator iterSer = chart.getChartData().getSeries().iterator();

			while (iterSer.hasNext()) {
				ChartSeriesEx SerEx = (ChartSeriesEx) iterSer.next();

				if (SerEx.getOrder() > ord) {
					ord = SerEx.getOrder();
				}

				if (SerEx.id > idx) {
					idx = SerEx.id;
				}
			}

			// Starts from 0, so the first new series gets 1; existing orders 0, 2, 5 give 6.
			// Negative orders never lower the result.
			this.order = ord + 1;
			int nextId = idx + 1;
			this.id = nextId;
		}

		dq ax = null;
		if (series != null && series.chartGroup != null) {
			ax = series.chartGroup;

			for (int i = 0; i < chart.chartSpace.plotArea.chartGroups.size(); i++) {
				// Matched by reference, not by equality; the first identical entry wins.
				if ((dq) ((chart.chartSpace.plotArea.chartGroups.get_Item(i) instanceof dq) ? chart.chartSpace.plotArea.chartGroups.get_Item(i) : null) == ax) {
					axisIndex = i;
					break;
				}
			}
		}

		// When no axis is given, the index comes from the chart, as it also does in setType and
		// setPlotOnSecondAxis.
		if (ax == null) {
			this.axisIndex = chart.do__11(this);
			ax = (dq) chart.chartSpace.plotArea.chartGroups.get_Item(axisIndex);
		}

		this.plotOnSecondAxis = ax.plotOnSecondAxis;

		// Default error bars are created up front so these fields are never null. They are
		// replaced only when the file has them.
		this.plusErrorBars = new ua(this);
		this.minusErrorBars = new ua(this);

		// Default format; replaced below only when the series has shape properties.
		format = new FormatEx(null, this.chart);

		if (series != null) {
			if (series.seriesText != null && series.seriesText.text != null) {
				name = series.seriesText.text.getInnerText();
			}

			if (series.smooth != null) {
				// Three states: 1 or 0 from the file, -1 when the element is absent.
				smooth = series.smooth.smooth ? (byte) 1 : (byte) 0;
			} else {
				smooth = -1;
			}

			if (series.shapeProperties != null) {
				format = new FormatEx(series.shapeProperties, this.chart);
			}

			if (series.getSeriesMarkerSize() != null) {
				markerSize = series.getSeriesMarkerSize().value;
			}

			if (series.getSeriesMarkerSymbol() != null) {
				markerSymbol = series.getSeriesMarkerSymbol().value;
			}

			if (series.getSeriesMarkerShapeProperties() != null) {
				markerFill = new FormatEx(series.getSeriesMarkerShapeProperties(), this.chart);
			} else {
				markerFill = new FormatEx(null, this.chart);
			}

			// labels is set only on this branch, so a series built without a source element has
			// null labels.
			if (series.dataLabels == null) {
				labels = new DataLabelsEx(this);
			} else {
				labels = new DataLabelsEx(this, series.dataLabels);
			}

			// bsr series never load their points here, so points stays empty for them.
			if(!(series instanceof bsr))
			{
				Iterator iterPt = series.pointList.iterator();

				while (iterPt.hasNext()) {
					ChartDataPoint point = (ChartDataPoint) iterPt.next();
					points.add(new ChartPointEx(this, point));
				}
			}

			// hasErrorBars becomes true if the element exists, even when neither the plus nor the
			// minus part is present.
			if (series.getErrorBars() != null) {
				this.hasErrorBars = true;

				if (series.getErrorBars().getErrBarsPlus() != null) {
					this.plusErrorBars = new ua(this, series.getErrorBars().getErrBarsPlus());
				}

				if (series.getErrorBars().getErrBarsMinus() != null) {
					this.minusErrorBars = new ua(this, series.getErrorBars().getErrBarsMinus());
				}
			}

			if (series.getTrendlines() != null) {
				Iterator iterTrend = series.getTrendlines().iterator();

				while (iterTrend.hasNext()) {
					TrendlineContainer tEx = (TrendlineContainer) iterTrend.next();
					TrendlineEx trend = new TrendlineEx(this, tEx);
					trendLines.add(trend);
				}
			}

			// bubbleScale is read only for de series and otherwise stays 0.
			if (series instanceof de) {
				de tEx = (de) series;

				if (tEx.try_ != null) {
					bubbleScale = tEx.try_.do__2;
				}
			}

			this.invertIfNegative = series.isInvertIfNegative();
		} else {
			switch (type) {
			case 53:
				// new series of this chart type get their line fill type reset
				getFormat().getLine().getFillFormat().setFillType((byte) 0);
				break;
			default:
				break;
			}
			markerFill = new FormatEx(null, this.chart);
		}
	}

	/**
	 * Writes only shape properties and invertIfNegative into series; other fields are not written
	 * by this method.
	 */
	void writeSeries(ChartSeriesModel series) {
		String c = "http://schemas.openxmlformats.org/drawingml/2006/chart";
		String prefix = chart.document.else_().getPrefixOfNamespace(c);

		// Existing shape properties are replaced or removed, never merged.
		if (this.format.do__2()) {
			series.shapeProperties = (ShapeProperties2) chart.document.createElement(prefix, "spPr", c);
			series.shapeProperties.v_();

			this.format.do__3(series.shapeProperties);
		} else {
			series.shapeProperties = null;
		}

		series.setInvertIfNegative(this.invertIfNegative);
	}

    /**
     * Returns "" when there are no name cells. The " " step runs only once n is non-empty.
     */
    String joinNameCells() {
        String n = "";
        Iterator iterator = nameCells.iterator();

        while (iterator.hasNext()) {
            ChartDataCell cell = (ChartDataCell) iterator.next();
            if (!"".equals(n)) {
                n = com.aspose.ms.System.StringExtensions.concat(n, " ");
            }
            n = com.aspose.ms.System.StringExtensions.concat(n, cell.new_());
        }
        return n;
    }
	
    /**
     * Gets the fill attributes of markers in the chart series.
     *
     * @return
     */
    public FormatEx getMarkerFill() {
        return markerFill;
    }

    /**
     * Sets the fill attributes of markers in the chart series.
     *
     * @param value
     */
    public void setMarkerFill(FormatEx value) {
        markerFill = value;
    }


    /**
     * <p>Returns or sets the explosion of a data point representing a slice of a pie or donut series or SeriesOfPie as a percentage of the pie diameter.</p>
     *
     * @return
     */
    public int getExplosion() {
        return explosion;
    }

    /**
     * <p>Returns or sets the explosion of a data point representing a slice of a pie or donut series or SeriesOfPie as a percentage of the pie diameter.</p>
     *
     * @param value
     */
    public void setExplosion(int value) {
        explosion = value;
    }

    /**
     * Gets the attributes of the lines connecting points of the chart series.
     *
     * @return
     */
    public byte getSmooth() {
        return smooth;
    }

    /**
     * Sets the attributes of the lines connections points of the chart series.
     *
     * @param value
     */
    public void setSmooth(byte value) {
        smooth = value;
    }

    /**
     * Gets the size of the marker.
     *
     * @return
     */
    public int getMarkerSize() {
        return markerSize;
    }

    /**
     * Sets the size of the marker.
     *
     * @param value
     */
    public void setMarkerSize(int value) {
        markerSize = value;
    }

    /**
     * Gets the marker symbol.
     *
     * @return
     */
    public int getMarkerSymbol() {
        return markerSymbol;
    }

    /**
     * Sets the marker symbol.
     *
     * @param value
     */
    public void setMarkerSymbol(int value) {
        markerSymbol = value;
    }

    /**
     * Gets the series name data. Use this property for access to name of series.
     *
     * @return
     */
    public ChartCellCollection getNameCells() {
        return nameCells;
    }

    /**
     * Gets the x values of the series.
     *
     * @return
     */
    public ChartCellCollection getXValues() {
        return xValues;
    }

    /**
     * Gets the y values of the series.
     *
     * @return
     */
    public ChartCellCollection getYValues() {
        return yValues;
    }

    /**
     * Gets the size of bubbles in the bubble series. Use this property for access to the size of bubbles in the bubble series.
     *
     * @return
     */
    public ChartCellCollection getBubbleSize() {
        return bubbleSizes;
    }

    /**
     * Gets the values of the series.
     *
     * @return
     */
    public ChartCellCollection getValues() {
        return values;
    }

    /**
     * Gets the chart series type.
     *
     * @return
     */
    public int getType() {
        return type;
    }

    /**
     * Sets the chart series type.
     *
     * @param value
     */
    public void setType(int value) {
        type = value;

        // The type changed, so the axis index is looked up again from the chart.
        this.axisIndex = chart.do__11(this);
    }

    /**
     * Gets format information for a chart series.
     *
     * @return
     */
    public FormatEx getFormat() {
        return format;
    }

    /**
     * Gets the order of the series in the collection.
     *
     * @return
     */
    public int getOrder() {
        return order;
    }

    /**
     * Sets the order of the series in the collection.
     *
     * @param value
     */
    public void setOrder(int value) {
        order = value;
    }

    /**
     * Represents the properties of labels series.
     *
     * @return
     */
    public DataLabelsEx getLabels() {
        return labels;
    }

    void setLabels(DataLabelsEx value) {
        labels = value;
    }

    ua plusErrorBars() {
        return plusErrorBars;
    }

    ua minusErrorBars() {
        return minusErrorBars;
    }

    boolean hasErrorBars() {
        return hasErrorBars;
    }

    void setHasErrorBars(boolean value) {
        hasErrorBars = value;
    }

    public TrendlineExCollection getTrendLines() {
        return trendLines;
    }

    /**
     * Represents whether the series plots on the secondary value axis.
     * Use <c>PlotOnSecondAxis</c> for access to using secondary axis.
     *
     * @return
     */
    public boolean getPlotOnSecondAxis() {
        return plotOnSecondAxis;
    }

    /**
     * Represents whether the series plots on the secondary value axis.
     *
     * @param value
     */
    public void setPlotOnSecondAxis(boolean value) {
        // Assigned before the axis index is recomputed from this series.
        plotOnSecondAxis = value;

        this.axisIndex = chart.do__11(this);
    }

    /**
     * Represents a series of points.
     * <p>The point index starts from 0.</p>
     *
     * @return
     */
    public ChartPointCollectionEx getPoints() {
        return points;
    }

    /**
     * Has fill varied colors based on categories.
     * Returns or sets is fill varied colors based on categories.
     *
     * @return
     */
    public boolean isColorVaried() {
        return colorVaried;
    }

    /**
     * Has fill varied colors based on categories.
     * Applied to all series of the same type.
     *
     * @param value
     */
    public void isColorVaried(boolean value) {
        // Only this series' own value is compared. If it already matches, other series of the same
        // type are left alone even when they differ.
        if (value == colorVaried) {
            return;
        }

        // Updates every series of the same type in the chart. This series changes only if it is in
        // the chart's series list.
        Iterator iterColor = chart.getChartData().getSeries().iterator();

        while (iterColor.hasNext()) {
            ChartSeriesEx ser = (ChartSeriesEx) iterColor.next();

            if (ser.getType() == this.getType()) {
                ser.colorVaried = value;
            }
        }
    }

    /**
     * Represents whether the chart has a series lines.
     *
     * @return
     */
    public boolean hasSeriesLines() {
        return hasSeriesLines;
    }

    /**
     * Represents whether the chart has a series lines.
     *
     * @param value
     */
    public void hasSeriesLines(boolean value) {
        // Same rule as isColorVaried: the early return checks only this series, and the update
        // covers all series of this type in the chart.
        if (value == hasSeriesLines) {
            return;
        }

        Iterator iterLines = chart.getChartData().getSeries().iterator();

        while (iterLines.hasNext()) {
            ChartSeriesEx ser = (ChartSeriesEx) iterLines.next();

            if (ser.getType() == this.getType()) {
                ser.hasSeriesLines = value;
            }
        }
    }

    /**
     * Represents the angle of the first pie or donut chart slice.
     *
     * @return
     */
    public int getFirstSliceAngle() {
        return firstSliceAngle;
    }

    /**
     * Represents the angle of the first pie or donut chart slice.
     *
     * @param value
     */
    public void setFirstSliceAngle(int value) {
        // Same rule as isColorVaried: the angle is shared by all series of this type, and the
        // early return checks only this one.
        if (value == this.firstSliceAngle) {
            return;
        }

        Iterator iterAngle = chart.getChartData().getSeries().iterator();

        while (iterAngle.hasNext()) {
            ChartSeriesEx ser = (ChartSeriesEx) iterAngle.next();

            if (ser.getType() == this.getType()) {
                ser.firstSliceAngle = value;
            }
        }
    }

    /**
     * <p>Returns or sets if the fill of data points with negative values is inverted.</p>
     *
     * @return
     */
    public boolean getInvertIfNegative() {
        return invertIfNegative;
    }

    /**
     * <p>Returns or sets if the fill of data points with negative values is inverted.</p>
     *
     * @param value
     */
    public void setInvertIfNegative(boolean value) {
        invertIfNegative = value;
    }
}
