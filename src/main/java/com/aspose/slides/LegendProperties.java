/*
 * Reads and writes the legend element's optional parts: layout, position, a single legend entry,
 * overlay, spPr shape properties, txPr text body, and extLst kept as a raw element. On read, each
 * typed part is created only when its child exists and is handed the legend element to parse. On
 * write, a legend child is added and the non-null parts are emitted in a fixed order. Legend
 * entries are delegated to LegendEntryProperties, which handles its own legendEntry child.
 */
package com.aspose.slides;

class LegendProperties
{
    XmlElement extensionList;
    ChartLayout legendLayout;
    LegendPosition legendPosition;
    LegendEntryProperties legendEntries;
    ChartOverlay overlay;
    ShapeProperties2 shapeProperties;
    TextFrameEx textFrame;
    static String LEGEND_ELEMENT_NAME = "legend";

    void readXml(XmlElement element)
    {
        // The legend child is dereferenced at once, so this must only be called on an element that
        // has one.
        XmlElement legendElement = element.getChildElement(LEGEND_ELEMENT_NAME, element.getNamespaceURI());

        this.extensionList = legendElement.getChildElement("extLst", legendElement.getNamespaceURI());

        if (legendElement.getChildElement(ChartLayout.ELEMENT_NAME, legendElement.getNamespaceURI()) != null)
        {
            this.legendLayout = new ChartLayout();
            this.legendLayout.readXml(legendElement);
        }

        if (legendElement.getChildElement(LegendPosition.ELEMENT_NAME, legendElement.getNamespaceURI()) != null)
        {
            this.legendPosition = new LegendPosition();
            this.legendPosition.readXml(legendElement);
        }

        // Only one LegendEntryProperties is kept, taken from whichever legendEntry child
        // getChildElement returns.
        if (legendElement.getChildElement(LegendEntryProperties.LEGEND_ENTRY_ELEMENT_NAME, legendElement.getNamespaceURI()) != null)
        {
            this.legendEntries = new LegendEntryProperties();
            this.legendEntries.readXml(legendElement);
        }

        if (legendElement.getChildElement(ChartOverlay.ELEMENT_NAME, legendElement.getNamespaceURI()) != null)
        {
            this.overlay = new ChartOverlay();
            this.overlay.readXml(legendElement);
        }

        // spPr is not parsed into a new object; the child node itself is cast to ShapeProperties2.
        // The cast throws ClassCastException unless that node was created as a ShapeProperties2,
        // while a missing child gives null, which casts without error.
        this.shapeProperties = (ShapeProperties2) legendElement.getChildElement("spPr", legendElement.getNamespaceURI());

        if (legendElement.getChildElement("txPr", legendElement.getNamespaceURI()) != null)
        {
            this.textFrame = new TextFrameEx(null);
            this.textFrame.readTextBody(legendElement, "txPr", legendElement.getNamespaceURI());
        }
    }

    void writeXml(XmlElement element)
    {
        // Output order is position, entry, layout, overlay, spPr, txPr, then extLst. Position and
        // entry come before layout here, unlike the read order.
        XmlElement legendElement = element.addChildElement(LEGEND_ELEMENT_NAME, element.getNamespaceURI());

        if (this.legendPosition != null)
        {
            this.legendPosition.writeXml(legendElement);
        }

        if (this.legendEntries != null)
        {
            this.legendEntries.writeXml(legendElement);
        }

        if (this.legendLayout != null)
        {
            this.legendLayout.writeXml(legendElement);
        }

        if (this.overlay != null)
        {
            this.overlay.writeXml(legendElement);
        }

        if (this.shapeProperties != null)
        {
            // The stored spPr and extLst nodes are appended as they are, not rebuilt.
            legendElement.appendChild(this.shapeProperties);
        }

        if (this.textFrame != null)
        {
            this.textFrame.writeTextBody(legendElement, "txPr", legendElement.getNamespaceURI());
        }


        if (this.extensionList != null)
        {
            legendElement.appendChild(this.extensionList);
        }
    }
}
