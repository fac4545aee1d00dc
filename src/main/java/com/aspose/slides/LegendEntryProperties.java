/*
 * Reads and writes the optional parts of a legendEntry element: its index, delete flag, layout,
 * txPr text body, and an extLst kept as a raw element. readXml creates each part only when its
 * child exists and passes the legendEntry element itself to that part's readXml. writeXml adds a
 * new legendEntry child and writes only the non-null parts, in a fixed order.
 */
package com.aspose.slides;

class LegendEntryProperties
{
    XmlElement extensionList;
    ChartLayout legendEntryLayout;
    DeleteFlag delete;
    PointIndex index;
    TextFrameEx textFrame;
    static String LEGEND_ENTRY_ELEMENT_NAME = "legendEntry";

    void readXml(XmlElement element)
    {
        // The legendEntry child is used without a null check, so call this only when it exists.
        // LegendProperties.readXml tests for it first.
        XmlElement legendEntryElement = element.getChildElement(LEGEND_ENTRY_ELEMENT_NAME, element.getNamespaceURI());

        // Kept as the element node itself, or null when absent, and appended back unchanged on
        // write.
        this.extensionList = legendEntryElement.getChildElement("extLst", legendEntryElement.getNamespaceURI());

        // Each part's readXml receives the parent legendEntryElement rather than the matched
        // child.
        if (legendEntryElement.getChildElement(ChartLayout.ELEMENT_NAME, legendEntryElement.getNamespaceURI()) != null)
        {
            this.legendEntryLayout = new ChartLayout();
            this.legendEntryLayout.readXml(legendEntryElement);
        }

        if (legendEntryElement.getChildElement(DeleteFlag.ELEMENT_NAME, legendEntryElement.getNamespaceURI()) != null)
        {
            this.delete = new DeleteFlag();
            this.delete.readXml(legendEntryElement);
        }

        if (legendEntryElement.getChildElement(PointIndex.ELEMENT_NAME, legendEntryElement.getNamespaceURI()) != null)
        {
            this.index = new PointIndex();
            this.index.readXml(legendEntryElement);
        }

        if (legendEntryElement.getChildElement("txPr", legendEntryElement.getNamespaceURI()) != null)
        {
            // TextFrameEx gets a null constructor argument; its body is filled from the txPr child
            // by readTextBody.
            this.textFrame = new TextFrameEx(null);
            this.textFrame.readTextBody(legendEntryElement, "txPr", legendEntryElement.getNamespaceURI());
        }
    }

    void writeXml(XmlElement element) {
        // Parts are written as index, delete flag, layout, txPr, then extLst, which differs from
        // the read order. Keep this sequence when adding parts.
        XmlElement legendEntryElement = element.addChildElement(LEGEND_ENTRY_ELEMENT_NAME, element.getNamespaceURI());

        if (this.index != null)
        {
            this.index.writeXml(legendEntryElement);
        }

        if (this.delete != null)
        {
            this.delete.writeXml(legendEntryElement);
        }

        if (this.legendEntryLayout != null)
        {
            this.legendEntryLayout.writeXml(legendEntryElement);
        }

        if (this.textFrame != null)
        {
            this.textFrame.writeTextBody(legendEntryElement, "txPr", legendEntryElement.getNamespaceURI());
        }

        if (this.extensionList != null)
        {
            legendEntryElement.appendChild(this.extensionList);
        }
    }
}
