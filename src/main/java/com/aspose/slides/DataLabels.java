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
	DeleteFlag do__2;
	ChartNumberFormat new_;
	ShapeProperties2 void_;
	TextFrameEx break_;
	DataLabelPosition if__2;
	DataLabelOption else_;
	DataLabelOption this_;
	DataLabelOption case_;
	DataLabelOption long_;
	DataLabelOption goto_;
	DataLabelOption byte_;
	DataLabelSeparator try_;
	DataLabelOption char_;
	XmlElement leaderLines;
	XmlElement extLst;

	/**
	 * Reads the dLbls child of ser: its settings are the parts a single label (c:dLbl) has, read
	 * by ChartDataLabel, with showLeaderLines and leaderLines besides.
	 */
	void do__2(XmlElement ser)
	{
		XmlElement e = ser.getChildElement(catch_, ser.getNamespaceURI());
		String ns = e.getNamespaceURI();
		for (XmlElement label : e.findChildren(ChartDataLabel.ELEMENT_NAME, ns))
			labels.addItem(new ChartDataLabel(label));
		ChartDataLabel all = new ChartDataLabel(e);
		do__2 = all.delete;
		new_ = all.numberFormat;
		void_ = all.shapeProperties;
		break_ = all.textProperties;
		if__2 = all.position;
		else_ = all.showLegendKey;
		this_ = all.showValue;
		case_ = all.showCategoryName;
		long_ = all.showSeriesName;
		goto_ = all.showPercent;
		byte_ = all.showBubbleSize;
		try_ = all.separator;
		char_ = new DataLabelOption(6);
		if (e.getChildElement(char_.xmlName, ns) != null)
			char_.readXml(e);
		else
			char_ = null;
		leaderLines = e.getChildElement("leaderLines", ns);
		extLst = all.extensions;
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
