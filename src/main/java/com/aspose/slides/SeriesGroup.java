package com.aspose.slides;

import com.aspose.ms.System.Xml.XmlNode;

/**
 * A bar or pie chart group of the plot area (c:barChart, c:pieChart). Its series (c:ser) are read
 * into ChartSeries models; the group's element stays as read, and what a series changes (its
 * shape properties, invertIfNegative, trend lines; its values, in their cache) is written into
 * its c:ser in place.
 */
class SeriesGroup extends dq
{
	private static final String[] AFTER_TRENDLINES = { "errBars", "cat", "val", "shape", "extLst" };

	final XmlElement element;
	/** The chart type of the group's series (ChartTypeEx). */
	final int type;
	private final java.util.ArrayList<XmlElement> series = new java.util.ArrayList<XmlElement>();

	static boolean reads(XmlElement element)
	{
		return "barChart".equals(element.getLocalName()) || "pieChart".equals(element.getLocalName());
	}

	SeriesGroup(XmlElement element)
	{
		this.element = element;
		String ns = element.getNamespaceURI();
		if ("pieChart".equals(element.getLocalName()))
			type = ChartTypeEx.Pie;
		else
		{
			XmlElement dir = element.getChildElement("barDir", ns);
			XmlElement grouping = element.getChildElement("grouping", ns);
			boolean bar = dir != null && "bar".equals(dir.getAttribute("val"));
			String g = grouping == null ? "clustered" : grouping.getAttribute("val");
			if ("stacked".equals(g))
				type = bar ? ChartTypeEx.StackedBar : ChartTypeEx.StackedColumn;
			else if ("percentStacked".equals(g))
				type = bar ? ChartTypeEx.PercentsStackedBar : ChartTypeEx.PercentsStackedColumn;
			else
				type = bar ? ChartTypeEx.ClusteredBar : ChartTypeEx.ClusteredColumn;
		}
		for (XmlElement ser : element.findChildren(ChartSeries.SERIES_TAG, ns))
		{
			ChartSeries model = new ChartSeries();
			model.read(ser);
			if (ser.getChildElement(InvertIfNegativeFlag.ELEMENT_NAME, ns) != null)
			{
				InvertIfNegativeFlag flag = new InvertIfNegativeFlag();
				flag.readXml(ser);
				model.setInvertIfNegative(flag.value);
			}
			model.chartGroup = this;
			seriesModels.addItem(model);
			series.add(ser);
		}
	}

	/**
	 * The name (c:tx), values (c:val) and categories (c:cat) of the index-th series as cells over
	 * its caches; categories only when given. A part without a cache gives no cells.
	 */
	void readCells(int index, ChartSeriesEx s, ChartCellCollection categories)
	{
		ChartSeries model = (ChartSeries) seriesModels.get_Item(index);
		if (model.seriesText != null && model.seriesText.textRef != null && model.seriesText.textRef.strCache != null)
			for (Object p : model.seriesText.textRef.strCache.points)
				s.nameCells.add(new ChartDataCell(((StringPoint) p).element));
		if (model.values != null && model.values.valuesNumRef != null && model.values.valuesNumRef.numCache != null)
			for (Object p : model.values.valuesNumRef.numCache.points)
				s.values.add(new ChartDataCell(((CachedPoint) p).value));
		if (categories != null && model.categories != null && model.categories.textRef != null && model.categories.textRef.strCache != null)
			for (Object p : model.categories.textRef.strCache.points)
				categories.add(new ChartDataCell(((StringPoint) p).element));
	}

	/**
	 * Writes the index-th series' shape properties, invertIfNegative and trend lines into its c:ser.
	 */
	void write(int index, ChartSeriesEx s, ChartDocument document)
	{
		ChartSeries model = (ChartSeries) seriesModels.get_Item(index);
		XmlElement ser = series.get(index);
		String ns = ser.getNamespaceURI();
		s.writeSeries(model);
		XmlElement spPr = ser.getChildElement("spPr", ns);
		if (spPr != null && model.shapeProperties != null)
			ser.replaceChild(model.shapeProperties, spPr);
		else if (spPr != null)
			ser.removeChild(spPr);
		else if (model.shapeProperties != null)
			ser.insertBefore(model.shapeProperties, firstChild(ser, false, "idx", "order", "tx"));
		XmlElement invert = ser.getChildElement(InvertIfNegativeFlag.ELEMENT_NAME, ns);
		if (invert != null)
			invert.setBooleanAttribute("val", "", model.isInvertIfNegative());

		for (XmlElement old : ser.findChildren(TrendlineContainer.elementName, ns))
			ser.removeChild(old);
		XmlNode anchor = firstChild(ser, true, AFTER_TRENDLINES);
		model.getDataPoints().clear();
		for (TrendlineEx trendline : s.getTrendLines())
			trendline.writeXml(model, document);
		for (Object t : model.getDataPoints())
		{
			((TrendlineContainer) t).writeXml(ser);
			ser.insertBefore(ser.getLastChild(), anchor);
		}
	}

	/** The first child whose name is (in) or is not among the names; null where none is. */
	private static XmlNode firstChild(XmlElement ser, boolean in, String... names)
	{
		XmlNode n = ser.getFirstChild();
		while (n != null && java.util.Arrays.asList(names).contains(n.getLocalName()) != in)
			n = n.getNextSibling();
		return n;
	}
}
