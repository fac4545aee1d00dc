/*
 * Reads and writes a chart's "dTable" element, holding its optional border, key and outline flags,
 * shape and text properties and extension list as fields. readElement fills the fields from a
 * parent element. writeElement rebuilds the same child under a new parent, skipping any field left
 * null.
 */
package com.aspose.slides;

class ChartDataTable {
    /**
     * Kept as the found element node and appended back unchanged by writeElement.
     */
    XmlElement extensionList;
    DataTableHorizontalBorders showHorzBorder;
    DataTableKeys showKeys;
    DataTableOutline showOutline;
    DataTableVerticalBorders showVertBorder;
    ShapeProperties2 shapeProperties;
    TextFrameEx textProperties;
    static String tagName = "dTable";

    /**
     * Looks for "dTable" directly under the given element, in that element's namespace, and reads
     * everything else from that child.
     */
    void readElement(XmlElement element) {
        XmlElement xmlElement = element.findChild(tagName, element.getNamespaceURI());
        extensionList = xmlElement.findChild("extLst", xmlElement.getNamespaceURI());

        // Each flag object is created only when its child element exists, so fields for absent
        // children stay null and are not written back. The helper gets the dTable element itself
        // and finds its own child.
        if (xmlElement.findChild(DataTableHorizontalBorders.elementName, xmlElement.getNamespaceURI()) != null) {
            (showHorzBorder = new DataTableHorizontalBorders()).readElement(xmlElement);
        }
        if (xmlElement.findChild(DataTableKeys.elementName, xmlElement.getNamespaceURI()) != null) {
            (showKeys = new DataTableKeys()).readElement(xmlElement);
        }
        if (xmlElement.findChild(DataTableOutline.elementName, xmlElement.getNamespaceURI()) != null) {
            (showOutline = new DataTableOutline()).readElement(xmlElement);
        }
        if (xmlElement.findChild(DataTableVerticalBorders.elementName, xmlElement.getNamespaceURI()) != null) {
            (showVertBorder = new DataTableVerticalBorders()).readElement(xmlElement);
        }

        // Keeps the found "spPr" node itself, cast to ShapeProperties2, and does not parse it. The
        // same node is appended again at write time.
        this.shapeProperties = (ShapeProperties2) xmlElement.findChild("spPr", xmlElement.getNamespaceURI());

        if (xmlElement.findChild("txPr", xmlElement.getNamespaceURI()) != null) {
            (this.textProperties = new TextFrameEx(null)).readElement(xmlElement, "txPr", xmlElement.getNamespaceURI());
        }
    }

    /**
     * The write order sets the child order in the output: horizontal, vertical, outline, keys,
     * spPr, txPr, then extLst last. This differs from the order readElement uses.
     */
    void writeElement(XmlElement element) {
        XmlElement xmlElement = element.addChild(ChartDataTable.tagName, element.getNamespaceURI());

        if (this.showHorzBorder != null) {
            this.showHorzBorder.writeElement(xmlElement);
        }
        if (this.showVertBorder != null) {
            this.showVertBorder.writeElement(xmlElement);
        }
        if (this.showOutline != null) {
            this.showOutline.writeElement(xmlElement);
        }
        if (this.showKeys != null) {
            this.showKeys.writeElement(xmlElement);
        }
        if (this.shapeProperties != null) {
            xmlElement.appendChild(this.shapeProperties);
        }
        if (this.textProperties != null) {
            this.textProperties.writeElement(xmlElement, "txPr", xmlElement.getNamespaceURI());
        }
        if (this.extensionList != null) {
            xmlElement.appendChild(this.extensionList);
        }
    }
}
