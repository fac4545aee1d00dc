/*
 * Mirrors one trendline XML element as a set of optional parts, each null when absent. readXml
 * looks up each known child in the element's own namespace. For most children it builds a typed
 * part; for name, spPr and extLst it keeps the raw element. writeXml appends a new trendline
 * element and writes back each part that is not null. The two methods share only these fields.
 */
package com.aspose.slides;

class TrendlineContainer
{
	TrendlineBackward backward;
	TrendlineDisplayEquation displayEquation;
	TrendlineDisplayRSquared displayRSquared;
	XmlElement extLst;
	TrendlineForward forward;
	TrendlineIntercept intercept;
	XmlElement name;
	TrendlineOrder order;
	TrendlinePeriod period;
	ShapeProperties2 shapeProperties;
	TrendlineLabel label;
	TrendlineTypeValue trendlineType;
	static String elementName = "trendline";
	
	/**
	 * Expects the trendline element itself. Each typed part receives that same element and finds
	 * its own child inside it, as TrendlineLabel.readXml does. Fields for absent typed children
	 * keep their earlier values. extLst, name and shapeProperties are always reassigned and become
	 * null when missing.
	 */
	void readXml(XmlElement element)
	{
		if (element.getChildElement(TrendlineBackward.elementName, element.getNamespaceURI()) != null)
		{
			backward = new TrendlineBackward();
			backward.readXml(element);
		}
		if (element.getChildElement(displayEquation.elementName, element.getNamespaceURI()) != null)
		{
			displayEquation = new TrendlineDisplayEquation();
			displayEquation.readXml(element);
		}
		if (element.getChildElement(displayRSquared.elementName, element.getNamespaceURI()) != null)
		{
			displayRSquared = new TrendlineDisplayRSquared();
			displayRSquared.readXml(element);
		}
		extLst = element.getChildElement("extLst", element.getNamespaceURI());
		if (element.getChildElement(forward.elementName, element.getNamespaceURI()) != null)
		{
			forward = new TrendlineForward();
			forward.readXml(element);
		}
		if (element.getChildElement(intercept.elementName, element.getNamespaceURI()) != null)
		{
			intercept = new TrendlineIntercept();
			intercept.readXml(element);
		}
		name = element.getChildElement("name", element.getNamespaceURI());
		if (element.getChildElement(order.elementName, element.getNamespaceURI()) != null)
		{
			order = new TrendlineOrder();
			order.readXml(element);
		}
		if (element.getChildElement(period.elementName, element.getNamespaceURI()) != null)
		{
			period = new TrendlinePeriod();
			period.readXml(element);
		}
		shapeProperties =(ShapeProperties2)element.getChildElement("spPr", element.getNamespaceURI());
		if (element.getChildElement(TrendlineLabel.elementName, element.getNamespaceURI()) != null)
		{
			label = new TrendlineLabel();
			label.readXml(element);
		}
		if (element.getChildElement(trendlineType.elementName, element.getNamespaceURI()) != null)
		{
			trendlineType = new TrendlineTypeValue();
			trendlineType.readXml(element);
		}
	}

	/**
	 * Creates the trendline child in the parent's namespace, then writes the parts in a fixed
	 * order that ignores read order. The order is name, spPr, type, order, period, forward,
	 * backward, intercept, then the R-squared and equation flags.
	 */
	void writeXml(XmlElement element)
	{
		XmlElement child = element.appendChildElement(elementName, element.getNamespaceURI());
		if (name != null)
		{
			// The raw name element kept by readXml is passed to appendChild instead of being
			// rebuilt.
			child.appendChild(name);
		}
		if (shapeProperties != null)
		{
			child.appendChild(shapeProperties);
		}
		if (trendlineType != null)
		{
			trendlineType.writeXml(child);
		}
		if (order != null)
		{
			order.writeXml(child);
		}
		if (period != null)
		{
			period.writeXml(child);
		}
		if (forward != null)
		{
			forward.writeXml(child);
		}
		if (backward != null)
		{
			backward.writeXml(child);
		}
		if (intercept != null)
		{
			intercept.writeXml(child);
		}
		if (displayRSquared != null)
		{
			displayRSquared.writeXml(child);
		}
		if (displayEquation != null)
		{
			displayEquation.writeXml(child);
		}
		if (extLst != null)
		{
			child.appendChild(extLst);
		}
		if (label != null)
		{
			label.writeXml(child);
		}
		if (extLst != null)
		{
			child.appendChild(extLst);
		}
	}
}
