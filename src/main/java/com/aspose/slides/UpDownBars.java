/*
 * Reads and writes a chart's up/down bars block. readXml finds the upDownBars child and loads down
 * bars, gap width, up bars and the extension list when each is present; writeXml creates a new
 * upDownBars element and writes back only the parts that are set.
 */
package com.aspose.slides;

class UpDownBars {
    private DownBars downBars;
    private XmlElement extensionList;
    private BarGapWidth gapWidth;
    private UpBars upBars;

    static String UP_DOWN_BARS_NAME = "upDownBars";

    void readXml(XmlElement upDownBarsNode) {
        // The argument is the element that contains upDownBars, and that child must exist, because
        // parentNode is used without a null check.
        XmlElement parentNode = upDownBarsNode.getElement(UP_DOWN_BARS_NAME,
                upDownBarsNode.getNamespaceURI());

        // Each child reader gets the upDownBars element itself, and its object is created only
        // when that element is present, so absent children stay null.
        if (parentNode.getElement(DownBars.ELEMENT_NAME, parentNode.getNamespaceURI()) != null) {
            downBars = new DownBars();
            downBars.readXml(parentNode);
        }

        extensionList = parentNode.getElement("extLst", parentNode.getNamespaceURI());

        if (parentNode.getElement(BarGapWidth.ELEMENT_NAME, parentNode.getNamespaceURI()) != null) {
            gapWidth = new BarGapWidth();
            gapWidth.readXml(parentNode);
        }

        if (parentNode.getElement(UpBars.ELEMENT_NAME, parentNode.getNamespaceURI()) != null) {
            upBars = new UpBars();
            upBars.readXml(parentNode);
        }
    }

    /**
     * Children are always written in this fixed order: gap width, up bars, down bars, then extLst,
     * whatever order they were read in. Absent children are skipped.
     */
    void writeXml(XmlElement chartNode) {
        XmlElement node = chartNode.createElement(UP_DOWN_BARS_NAME, chartNode.getNamespaceURI());

        if (gapWidth != null) {
            gapWidth.writeXml(node);
        }

        if (upBars != null) {
            upBars.writeXml(node);
        }

        if (downBars != null) {
            downBars.writeXml(node);
        }

        if (extensionList != null) {
            node.appendChild(extensionList);
        }
    }

    UpBars getUpBars() {
        return upBars;
    }

    DownBars getDownBars() {
        return downBars;
    }

    int getGapWidth() {
        // Without a gap width element the getter reports 150.
        return gapWidth != null ? gapWidth.value : 150;
    }

    void setGapWidth(int value) {
        // Setting always creates a gap width object, so writeXml will emit it even if none was
        // read.
        gapWidth = new BarGapWidth();
        gapWidth.value = value;
    }
}
