package com.aspose.slides;

import com.aspose.ms.System.Collections.ArrayList;

/**
 * A chart series' data labels (c:dLbls): the labels of single points (c:dLbl, as ChartDataLabel)
 * and the settings of all the others. A part is read only when present and written only when
 * set; leaderLines and extLst are kept as read.
 */
class DataLabels implements Iterable
{
	static String catch_ = "dLbls";

	private final ArrayList labels = new ArrayList();
	LegendEntryText do__2;
	outlineProperties new_;
	ShapeProperties2 void_;
	TextFrameEx break_;
	DataLabelRange if__2;
	DataLabelOption else_;
	DataLabelOption this_;
	DataLabelOption case_;
	DataLabelOption long_;
	DataLabelOption goto_;
	DataLabelOption byte_;
	DataLabelTagElement try_;
	DataLabelOption char_;
	XmlElement leaderLines;
	XmlElement extLst;

	/**
	 * Reads the dLbls child of ser.
	 */
	void do__2(XmlElement ser)
	{
		XmlElement e = ser.getChildElement(catch_, ser.getNamespaceURI());
		String ns = e.getNamespaceURI();
		for (XmlElement label : e.findChildren(ChartDataLabel.ELEMENT_NAME, ns))
			labels.addItem(new ChartDataLabel(label));
		if (e.getChildElement(LegendEntryText.ELEMENT_NAME, ns) != null)
		{
			do__2 = new LegendEntryText();
			do__2.readXml(e);
		}
		if (e.getChildElement(outlineProperties.elementName, ns) != null)
		{
			new_ = new outlineProperties();
			new_.readXml(e);
		}
		void_ = (ShapeProperties2) e.getChildElement("spPr", ns);
		if (e.getChildElement("txPr", ns) != null)
		{
			break_ = new TextFrameEx(null);
			break_.readXml(e, "txPr", ns);
		}
		if (e.getChildElement(DataLabelRange.ELEMENT_NAME, ns) != null)
		{
			if__2 = new DataLabelRange();
			if__2.readXml(e);
		}
		else_ = option(e, 2);
		this_ = option(e, 5);
		case_ = option(e, 1);
		long_ = option(e, 4);
		goto_ = option(e, 3);
		byte_ = option(e, 0);
		if (e.getChildElement(DataLabelTagElement.ELEMENT_NAME, ns) != null)
		{
			try_ = new DataLabelTagElement();
			try_.readXml(e);
		}
		char_ = option(e, 6);
		leaderLines = e.getChildElement("leaderLines", ns);
		extLst = e.getChildElement("extLst", ns);
	}

	private static DataLabelOption option(XmlElement e, int index)
	{
		DataLabelOption option = new DataLabelOption(index);
		if (e.getChildElement(option.xmlName, e.getNamespaceURI()) == null)
			return null;
		option.readXml(e);
		return option;
	}

	/**
	 * Adds a dLbls child to ser, its parts in the schema's order.
	 */
	void if__2(XmlElement ser)
	{
		XmlElement e = ser.appendChildElement(catch_, ser.getNamespaceURI());
		for (int i = 0; i < labels.size(); i++)
			((ChartDataLabel) labels.get_Item(i)).writeDataLabel(e);
		if (do__2 != null)
			do__2.writeXml(e);
		if (new_ != null)
			new_.writeXml(e);
		if (void_ != null)
			e.appendChild(void_);
		if (break_ != null)
			break_.writeXml(e, "txPr", e.getNamespaceURI());
		if (if__2 != null)
			if__2.writeXml(e);
		for (DataLabelOption option : new DataLabelOption[] { else_, this_, case_, long_, goto_, byte_ })
			if (option != null)
				option.writeXml(e);
		if (try_ != null)
			try_.writeXml(e);
		if (char_ != null)
			char_.writeXml(e);
		if (leaderLines != null)
			e.appendChild(leaderLines);
		if (extLst != null)
			e.appendChild(extLst);
	}

	/** The labels of single points. */
	int do__3()
	{
		return labels.size();
	}

	void do__5(ChartDataLabel label)
	{
		labels.addItem(label);
	}

	public java.util.Iterator iterator()
	{
		return labels.iterator();
	}
}
