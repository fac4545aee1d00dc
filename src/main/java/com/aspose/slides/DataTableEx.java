package com.aspose.slides;

/**
 * Represents a data table used on chart.
 * 
 */
public class DataTableEx
{
	boolean borderHorizontal;
	boolean borderVertical;
	boolean borderOutline;
	boolean showLegendKey;
	FormatEx format;
	TextFrameEx textProperties;

	/**
	 * Format and text properties are created before the null check, so neither is null even when
	 * data is absent. Without data, every border and legend key flag is false.
	 */
	DataTableEx(nl data, ChartEx chart)
	{
		this.textProperties = new TextFrameEx(null);
		this.format = new FormatEx(null, chart);
		if (data == null)
			return;
		if (data.if__2 != null)
			this.borderHorizontal = data.if__2.do__2;
		if (data.new_ != null)
			this.borderVertical = data.new_.do__2;
		if (data.for_ != null)
			this.showLegendKey = data.for_.do__2;
		if (data.int_ != null)
			this.borderOutline = data.int_.do__2;
		// A stored spPr replaces the empty format only when it is present.
		if (data.try_ != null)
			this.format = new FormatEx(data.try_, chart);
	}

	void applyTo(nl data, ChartEx chart)
	{
		// spPr is written only when the format reports do__2() true. Otherwise data.try_ is left
		// as it was.
		if (this.format.do__2())
		{
			hw doc = chart.document;
			String uri = "http://schemas.openxmlformats.org/drawingml/2006/chart";
			String prefix = doc.else_().getPrefixOfNamespace(uri);
			data.try_ = (bfj) doc.createElement(prefix, "spPr", uri);
			data.try_.v_();
			this.format.do__3(data.try_);
		}
		// The four flag elements are always written, false values included, replacing whatever
		// data held.
		data.if__2 = new bnu();
		data.if__2.do__2 = this.borderHorizontal;
		data.new_ = new boc();
		data.new_.do__2 = this.borderVertical;
		data.int_ = new bnz();
		data.int_.do__2 = this.borderOutline;
		data.for_ = new bnv();
		data.for_.do__2 = this.showLegendKey;
	}

	/**
	 * Returns the FormatEx object that represents the formatting of a chart data table.
	 * 
	 * @return FormatEx object that represents the formatting of a chart data table.
	 */
	public FormatEx getFormat()
	{
		return this.format;
	}

	/**
	 * Gets or sets whether horizontal lines are added to the chart data table.
	 * 
	 * @return true if the chart data table includes horizontal lines
	 */
	public boolean hasBorderHorizontal()
	{
		return this.borderHorizontal;
	}
	/**
	 * Gets or sets whether horizontal lines are added to the chart data table.
	 * 
	 * @param value true if the chart data table includes horizontal lines
	 */
	public void hasBorderHorizontal(boolean value)
	{
		this.borderHorizontal = value;
	}

	/**
	 * Gets or sets whether an outline containing a border is added to the table plot area.
	 * 
	 * @return true if the data table includes an outline
	 */
	public boolean hasBorderOutline()
	{
		return this.borderOutline;
	}
	/**
	 * Gets or sets whether an outline containing a border is added to the table plot area.
	 * 
	 * @param value true if the data table includes an outline
	 */
	public void hasBorderOutline(boolean value)
	{
		this.borderOutline = value;
	}

	/**
	 * Gets or sets whether vertical lines are added to the chart data table.
	 * 
	 * @return true if the chart data table includes vertical lines
	 */
	public boolean hasBorderVertical()
	{
		return this.borderVertical;
	}
	/**
	 * Gets or sets whether vertical lines are added to the chart data table.
	 * 
	 * @param value true if the chart data table includes vertical lines
	 */
	public void hasBorderVertical(boolean value)
	{
		this.borderVertical = value;
	}

	/**
	 * Gets or sets a value indicating whether a legend key or marker is displayed in a series key in a data table.
	 * 
	 * @return true if show legend key in the data table.
	 */
	public boolean getShowLegendKey()
	{
		return this.showLegendKey;
	}
	/**
	 * Gets or sets a value indicating whether a legend key or marker is displayed in a series key in a data table.
	 * 
	 * @param value true if show legend key in the data table.
	 */
	public void setShowLegendKey(boolean value)
	{
		this.showLegendKey = value;
	}
}
