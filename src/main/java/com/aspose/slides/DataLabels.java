package com.aspose.slides;

import com.aspose.ms.System.Collections.ArrayList;

/**
 * A chart series' data labels (c:dLbls): the labels of single points (c:dLbl, as ChartDataLabel)
 * and the settings of all the others. A part is read only when present and written only when
 * set; leaderLines and extLst are kept as read.
 */
class DataLabels implements Iterable
{
	static String ELEMENT_NAME = "dLbls";

	private final ArrayList labels = new ArrayList();
	DeleteFlag delete;
	ChartNumberFormat numberFormat;
	ShapeProperties2 shapeProperties;
	TextFrameEx textProperties;
	DataLabelPosition position;
	DataLabelOption showLegendKey;
	DataLabelOption showValue;
	DataLabelOption showCategoryName;
	DataLabelOption showSeriesName;
	DataLabelOption showPercent;
	DataLabelOption showBubbleSize;
	DataLabelSeparator separator;
	DataLabelOption showLeaderLines;
	XmlElement leaderLines;
	XmlElement extLst;

	/**
	 * Reads the dLbls child of ser: its settings are the parts a single label (c:dLbl) has, read
	 * by ChartDataLabel, with showLeaderLines and leaderLines besides.
	 */
	void read(XmlElement ser)
	{
		XmlElement e = ser.getChildElement(ELEMENT_NAME, ser.getNamespaceURI());
		String ns = e.getNamespaceURI();
		for (XmlElement label : e.findChildren(ChartDataLabel.ELEMENT_NAME, ns))
			labels.addItem(new ChartDataLabel(label));
		ChartDataLabel all = new ChartDataLabel(e);
		delete = all.delete;
		numberFormat = all.numberFormat;
		shapeProperties = all.shapeProperties;
		textProperties = all.textProperties;
		position = all.position;
		showLegendKey = all.showLegendKey;
		showValue = all.showValue;
		showCategoryName = all.showCategoryName;
		showSeriesName = all.showSeriesName;
		showPercent = all.showPercent;
		showBubbleSize = all.showBubbleSize;
		separator = all.separator;
		showLeaderLines = new DataLabelOption(6);
		if (e.getChildElement(showLeaderLines.xmlName, ns) != null)
			showLeaderLines.readXml(e);
		else
			showLeaderLines = null;
		leaderLines = e.getChildElement("leaderLines", ns);
		extLst = all.extensions;
	}

	/**
	 * Adds a dLbls child to ser, its parts in the schema's order.
	 */
	void write(XmlElement ser)
	{
		XmlElement e = ser.appendChildElement(ELEMENT_NAME, ser.getNamespaceURI());
		for (int i = 0; i < labels.size(); i++)
			((ChartDataLabel) labels.get_Item(i)).writeDataLabel(e);
		if (delete != null)
			delete.writeXml(e);
		if (numberFormat != null)
			numberFormat.writeXml(e);
		if (shapeProperties != null)
			e.appendChild(shapeProperties);
		if (textProperties != null)
			textProperties.writeXml(e, "txPr", e.getNamespaceURI());
		if (position != null)
			position.writeXml(e);
		for (DataLabelOption option : new DataLabelOption[] { showLegendKey, showValue, showCategoryName, showSeriesName, showPercent, showBubbleSize })
			if (option != null)
				option.writeXml(e);
		if (separator != null)
			separator.writeXml(e);
		if (showLeaderLines != null)
			showLeaderLines.writeXml(e);
		if (leaderLines != null)
			e.appendChild(leaderLines);
		if (extLst != null)
			e.appendChild(extLst);
	}

	/** The labels of single points. */
	int getCount()
	{
		return labels.size();
	}

	void add(ChartDataLabel label)
	{
		labels.addItem(label);
	}

	public java.util.Iterator iterator()
	{
		return labels.iterator();
	}
}
