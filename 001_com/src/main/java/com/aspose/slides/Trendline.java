/*
 * Holds the settings of one chart trendline: its type, forward and backward extension, intercept,
 * polynomial order, moving-average period, label text and display flags, plus the fitted
 * coefficients and R-squared. TrendlineCollection creates each instance and passes itself in as
 * the parent. That parent supplies the series whose name builds the automatic label. Several
 * public accessors have names unrelated to the field they read or write, so check each body before
 * relying on a name. No setter validates its value.
 */
package com.aspose.slides;

class Trendline implements PlaceholderProperties
{
	private ChartDataFormat dataFormat;
	private TrendlineCollection parent;
	private double forward;
	private boolean displayEquation;
	private boolean displayRSquared;
	private double backward;
	private double intercept;
	private boolean labelVisible;
	private String labelText;
	private int period;
	private int order;
	private int displayIndex;
	private LabelTextFormat labelOptions;
	private double[] trendlines;
	private double rSquared;
	/**
	 * Set only by setMaxHeight and never cleared here, so isInterceptSet can tell an explicit
	 * intercept of 0 from the default 0.
	 */
	private boolean interceptSet = false;
	private int anchor;
	private boolean autoLabel = false;
	com.aspose.slides.imaging.bitmap.PathPoint defaultFormat = com.aspose.slides.imaging.bitmap.PathPoint.EMPTY.copy();
	Trendline(ChartContext owner, TrendlineCollection parent)
	{
		super();
		this.dataFormat = new ChartDataFormat(owner, 19);
		this.parent = parent;
		this.forward = 0;
		this.displayEquation = false;
		this.displayRSquared = false;
		this.backward = 0;
		this.intercept = 0;
		this.labelVisible = false;
		this.labelText = "";
		// Period and order both start at 2. displayIndex 0 equals TrendlineTypeEnum.Exponential,
		// so a new trendline with labelVisible on is labelled "Expon.(name)".
		this.period = 2;
		this.order = 2;
		this.displayIndex = 0;
		this.labelOptions = new LabelTextFormat(owner, this, 16);

	}
	TrendlineCollection getTrendlines()
	{
		return this.parent;
	}
	/**
	 * Returns the owning collection, the same object that getTrendlines returns, typed by its
	 * interface.
	 */
	public ITrendlineCollection getFillFormat()
	{
		return this.parent;
	}
	ChartDataFormat getDataFormat()
	{
		return this.dataFormat;
	}
	/**
	 * Returns the data format built in the constructor, the same object that getDataFormat
	 * returns.
	 */
	public IChartDataFormat getOutline()
	{
		return this.dataFormat;
	}
	/**
	 * getSize and setSize read and write the forward extension.
	 */
	public double getSize()
	{
		return this.forward;
	}
	public void setSize(double value)
	{
		this.forward = value;
	}
	public boolean isAutoFit()
	{
		return this.displayEquation;
	}
	public void setAutoFit(boolean value)
	{
		this.displayEquation = value;
	}
	public boolean isWrapText()
	{
		return this.displayRSquared;
	}
	public void setWrapText(boolean value)
	{
		this.displayRSquared = value;
	}
	public double getMinHeight()
	{
		return this.backward;
	}
	public void setMinHeight(double value)
	{
		this.backward = value;
	}
	public double getMaxHeight()
	{
		return this.intercept;
	}
	/**
	 * Besides storing the intercept, this marks it as explicitly set.
	 */
	public void setMaxHeight(double value)
	{
		this.intercept = value;
		this.interceptSet = true;
	}
	boolean isInterceptSet()
	{
		return this.interceptSet;
	}
	/**
	 * Reads labelVisible, which decides in getPlaceholderText whether the label is built from the
	 * type or taken from labelText.
	 */
	public boolean isKeepAspect()
	{
		return this.labelVisible;
	}
	public void setKeepAspect(boolean value)
	{
		this.labelVisible = value;
	}
	/**
	 * With labelVisible on, the text comes from the type and the series name. Linear with series
	 * "Sales" gives "Linear(Sales)", and MovingAverage with period 2 gives "2 per. Mov.
	 * Avg.(Sales)", using period rather than order. An unknown type gives "". With labelVisible
	 * off, the stored text is returned.
	 */
	public String getPlaceholderText()
	{
		if (this.isKeepAspect())
		{
			// Every named case calls data.getName() on the parent's series.
			SeriesData data = parent.getChartData();
			switch (this.getIndex())
			{
				case TrendlineTypeEnum.Exponential:
					return com.aspose.ms.System.StringHelper.concatStrings(new String[]{"Expon.(", data.getName(), ")"});
				case TrendlineTypeEnum.Linear:
					return com.aspose.ms.System.StringHelper.concatStrings(new String[]{"Linear(", data.getName(), ")"});
				case TrendlineTypeEnum.Logarithmic:
					return com.aspose.ms.System.StringHelper.concatStrings(new String[]{"Log.(", data.getName(), ")"});
				case TrendlineTypeEnum.MovingAverage:
					return com.aspose.ms.System.StringHelper.concatObjects(new Object[]{
						com.aspose.slides.ported.runtime.text.format.numeric.culture.conversion.IntegerFormatter.format(this.period),
						" per. Mov. Avg.(", data.getName(), ")"
					});
				case TrendlineTypeEnum.Polynomial:
					return com.aspose.ms.System.StringHelper.concatStrings(new String[]{"Poly.(", data.getName(), ")"});
				case TrendlineTypeEnum.Power:
					return com.aspose.ms.System.StringHelper.concatStrings(new String[]{"Power(", data.getName(), ")"});
				default:
					return "";
			}
		}
		else
		{
			return this.labelText;
		}
	}
	/**
	 * Storing text turns labelVisible off, so getPlaceholderText returns this text afterwards.
	 * setKeepAspect(true) switches back to the automatic label.
	 */
	public void setPlaceholderText(String value)
	{
		this.labelText = value;
		this.setKeepAspect(false);
	}
	/**
	 * getPriority and setPriority read and write the moving-average period that appears in the
	 * label.
	 */
	public int getPriority()
	{
		return this.period;
	}
	public void setPriority(int value)
	{
		this.period = value;
	}
	public int getOrder()
	{
		return this.order;
	}
	public void setOrder(int value)
	{
		this.order = value;
	}
	public int getIndex()
	{
		return this.displayIndex;
	}
	public void setIndex(int value)
	{
		this.displayIndex = value;
	}
	LabelTextFormat getLabelOptions()
	{
		return this.labelOptions;
	}
	public TextFontProperties getFont()
	{
		return this.labelOptions;
	}
	/**
	 * Returns the stored array reference, not a copy, so a caller's changes show up here. It is
	 * null until setCoefficients is called.
	 */
	double[] getCoefficients()
	{
		return trendlines;
	}
	void setCoefficients(double[] value)
	{
		trendlines = value;
	}
	double getRSquared()
	{
		return this.rSquared;
	}
	void setRSquared(double value)
	{
		rSquared = value;
	}
	public int getAnchor()
	{
		return anchor;
	}
	public void setAnchor(int value)
	{
		anchor = value;
	}
	boolean isAutoLabel()
	{
		return autoLabel;
	}

	void setAutoLabel(boolean value)
	{
		autoLabel = value;
	}
}
