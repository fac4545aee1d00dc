package com.aspose.slides;

import com.aspose.ms.System.Xml.XmlNode;
import java.util.ArrayList;
import java.util.List;

/**
 * The plot area of a chart (c:plotArea): its layout and shape properties, which ChartPlotAreaEx
 * reads and sets; the chart groups, axes and data table between them are kept as read, in order,
 * as is extLst. ChartSpace writes it in the place the schema gives plotArea (after backWall,
 * before legend).
 */
class ChartPlotAreaData
{
	static String PLOT_AREA_NAME = "plotArea";

	ChartLayout layout;
	List<XmlElement> content = new ArrayList<XmlElement>();
	ShapeProperties2 shapeProperties;
	XmlElement extensionList;
	/** The chart groups whose series are read (bar and pie charts), in order. */
	com.aspose.ms.System.Collections.ArrayList chartGroups = new com.aspose.ms.System.Collections.ArrayList();

	/**
	 * Reads the plotArea child of chart.
	 */
	void read(XmlElement chart)
	{
		XmlElement plotArea = chart.getChildElement(PLOT_AREA_NAME, chart.getNamespaceURI());
		if (plotArea.getChildElement(ChartLayout.elementName, plotArea.getNamespaceURI()) != null)
		{
			layout = new ChartLayout();
			layout.read(plotArea);
		}
		shapeProperties = (ShapeProperties2) plotArea.getChildElement("spPr", plotArea.getNamespaceURI());
		extensionList = plotArea.getChildElement("extLst", plotArea.getNamespaceURI());
		content.clear();
		chartGroups.clear();
		for (XmlNode n = plotArea.getFirstChild(); n != null; n = n.getNextSibling())
		{
			if (n instanceof XmlElement && n != shapeProperties && n != extensionList
				&& !(ChartLayout.elementName.equals(n.getLocalName())
					&& plotArea.getNamespaceURI().equals(n.getNamespaceURI())))
			{
				content.add((XmlElement) n);
				if (SeriesGroup.reads((XmlElement) n))
					chartGroups.addItem(new SeriesGroup((XmlElement) n));
			}
		}
	}

	/**
	 * Adds a plotArea child to chart: layout, the kept chart groups, axes and data table, spPr,
	 * extLst.
	 */
	void write(XmlElement chart)
	{
		XmlElement plotArea = chart.appendChildElement(PLOT_AREA_NAME, chart.getNamespaceURI());
		if (layout != null)
			layout.write(plotArea);
		for (XmlElement e : content)
			plotArea.appendChild(e);
		if (shapeProperties != null)
			plotArea.appendChild(shapeProperties);
		if (extensionList != null)
			plotArea.appendChild(extensionList);
	}
}
