package com.aspose.slides;

class UpDownBars {
    private DownBars seriesLines;
    private XmlElement extensionList;
    private BarGapWidth gapWidth;
    private UpBars bars;

    static String UP_DOWN_BARS_NAME = "upDownBars";

    /**
     * The argument is the parent of upDownBars. Each optional child is read only if present, so
     * absent children stay null.
     */
    void readXml(XmlElement upDownBarsNode) {
        XmlElement parentNode = upDownBarsNode.getElement(UP_DOWN_BARS_NAME,
                upDownBarsNode.getNamespaceURI());

        if (parentNode.getElement(DownBars.ELEMENT_NAME, parentNode.getNamespaceURI()) != null) {
            seriesLines = new DownBars();
            seriesLines.readXml(parentNode);
        }

        // extLst is kept as the raw element and appended back unchanged on write.
        extensionList = parentNode.getElement("extLst", parentNode.getNamespaceURI());

        if (parentNode.getElement(BarGapWidth.ELEMENT_NAME, parentNode.getNamespaceURI()) != null) {
            gapWidth = new BarGapWidth();
            gapWidth.readXml(parentNode);
        }

        if (parentNode.getElement(UpBars.ELEMENT_NAME, parentNode.getNamespaceURI()) != null) {
            bars = new UpBars();
            bars.readXml(parentNode);
        }
    }

    /**
     * Children are always written in this fixed order: gap width, bars, series lines, then extLst,
     * whatever order they were read in. Absent children are skipped.
     */
    void writeXml(XmlElement chartNode) {
        XmlElement node = chartNode.createElement(UP_DOWN_BARS_NAME, chartNode.getNamespaceURI());

        if (gapWidth != null) {
            gapWidth.writeXml(node);
        }

        if (bars != null) {
            bars.writeXml(node);
        }

        if (seriesLines != null) {
            seriesLines.writeXml(node);
        }

        if (extensionList != null) {
            node.appendChild(extensionList);
        }
    }

    UpBars getBars() {
        return bars;
    }

    DownBars getSeriesLines() {
        return seriesLines;
    }

    int getGapWidth() {
        // 150 is returned when no gap width was read or set.
        return gapWidth != null ? gapWidth.value : 150;
    }

    void setGapWidth(int value) {
        // This always replaces the element with a new one. The value is not range-checked.
        gapWidth = new BarGapWidth();
        gapWidth.value = value;
    }
}
