/*
 * Reads and writes one chart series element. read first looks for a ser child and falls back to
 * the given node, then fills each optional part only when its child element is present. write
 * creates a ser element and appends each non-null part in a fixed order. State lives in the fields
 * declared here and in inherited ones such as dataLabels, pointList, index, seriesMarker, order,
 * smooth, shapeProperties and seriesText. pointList and trendlines are cleared on each read, but
 * the other parts are only assigned when present, so a second read keeps earlier values for parts
 * its element lacks.
 */
package com.aspose.slides;

import com.aspose.ms.System.Collections.ArrayList;

import java.util.Iterator;

/**
 * Represents a series in a chart.
 */
class ChartSeries extends ChartSeriesModel {

    // region Fields
    SeriesValues categories;
    ErrBarsContainer errorBars;
    XmlElement extLst;
    private ExtensionList extension;
    /**
     * Element name read searches for and write creates.
     */
    static String SERIES_TAG = "ser";

    // endregion

    // region Methods
    void read(XmlElement reader) {
        // When reader has no ser child, reader itself is treated as the series element, so a
        // caller may pass either the parent or the series node.
        XmlElement newReader = reader.byte__3(SERIES_TAG, reader.getNamespaceURI());
        if (newReader != null) {
            reader = newReader;
        }

        if (reader.byte__3(SeriesValues.catName, reader.getNamespaceURI()) != null) {
            categories = new SeriesValues();
            // readFrom receives the series reader, not the node returned by the presence check. The
            // same holds for every optional part below.
            this.categories.readFrom(reader, SeriesValues.catName);
        }

        if (reader.byte__3(DataLabels.ELEMENT_NAME, reader.getNamespaceURI()) != null) {
            dataLabels = new DataLabels();
            this.dataLabels.read(reader);
        }

        // Cleared so points from an earlier read do not remain; each matching child becomes one
        // ChartDataPoint.
        pointList.clear();
        for (XmlElement derivedRead : reader.try__5(ChartDataPoint.ELEMENT_NAME, reader.getNamespaceURI())) {
            ChartDataPoint data = new ChartDataPoint();
            data.readDataPoint(derivedRead);
            pointList.addItem(data);
        }

        if (reader.byte__3(ErrBarsContainer.errBarsElementName, reader.getNamespaceURI()) != null) {
            errorBars = new ErrBarsContainer();
            this.errorBars.read(reader);
        }

        // extLst and spPr are kept as the returned nodes, and write appends them back unchanged.
        extLst = reader.byte__3("extLst", reader.getNamespaceURI());

        if (reader.byte__3(PointIndex.ELEMENT_NAME, reader.getNamespaceURI()) != null) {
            index = new PointIndex();
            this.index.readXml(reader);
        }
        if (reader.byte__3(ChartMarker.markerTag, reader.getNamespaceURI()) != null) {
            seriesMarker = new ChartMarker();
            this.seriesMarker.readXml(reader);
        }

        if (reader.byte__3(TrendlineOrder.elementName, reader.getNamespaceURI()) != null) {
            order = new TrendlineOrder();
            this.order.readXml(reader);
        }

        if (reader.byte__3(bqi.if__2, reader.getNamespaceURI()) != null) {
            smooth = new bqi();
            this.smooth.do__2(reader);
        }

        // The cast throws ClassCastException if the returned node is not a ShapeProperties2.
        shapeProperties = (ShapeProperties2) reader.byte__3("spPr", reader.getNamespaceURI());

        // Cleared for the same reason as pointList, so a second read does not duplicate points.
        trendlines.clear();
        for (XmlElement childReader : reader.try__5(TrendlineContainer.elementName, reader.getNamespaceURI())) {
            TrendlineContainer trendline = new TrendlineContainer();
            trendline.readXml(childReader);
            trendlines.addItem(trendline);
        }

        if (reader.byte__3(SeriesText.ELEMENT_NAME, reader.getNamespaceURI()) != null) {
            seriesText = new SeriesText();
            this.seriesText.read(reader);
        }

        if (reader.byte__3(SeriesValues.valName, reader.getNamespaceURI()) != null) {
            values = new SeriesValues();
            // write passes the same SeriesValues.valName argument when writing.
            this.values.readFrom(reader, SeriesValues.valName);
        }
    }

    /**
     * Children are appended in this order: index, order, seriesText, spPr, marker, points,
     * dataLabels, trendlines, error bars, categories, values, smooth, extLst. Moving a call
     * changes the output element order, while read finds children by name.
     */
    void write(XmlElement writer) {
        // Write the series element.
        XmlElement nodeWriter = writer.do__3(SERIES_TAG, writer.getNamespaceURI());
        if (index != null) {
            index.writeXml(nodeWriter);
        }

        if (order != null) {
            order.writeXml(nodeWriter);
        }

        if (seriesText != null) {
            seriesText.write(nodeWriter);
        }

        if (shapeProperties != null) {
            nodeWriter.appendChild(shapeProperties);
        }

        if (seriesMarker != null) {
            seriesMarker.writeXml(nodeWriter);
        }

        // The lists hold raw objects, so each item is cast back; an item of another type in
        // pointList would throw ClassCastException here.
        Iterator dataIterator = pointList.iterator();
        while (dataIterator.hasNext()) {
            ChartDataPoint data = (ChartDataPoint) dataIterator.next();
            data.writeDataPoint(nodeWriter);
        }

        if (dataLabels != null) {
            dataLabels.write(nodeWriter);
        }

        Iterator trendlineIterator = trendlines.iterator();
        while (trendlineIterator.hasNext()) {
            TrendlineContainer trendline = (TrendlineContainer) trendlineIterator.next();
            trendline.writeXml(nodeWriter);
        }

        if (errorBars != null) {
            // Error bars go through writeChildren with the new ser node as parent.
            errorBars.writeChildren(nodeWriter);
        }

        if (categories != null) {
            // One SeriesValues class serves both categories and values; only the element name
            // passed, catName or valName, tells them apart.
            categories.writeTo(nodeWriter, SeriesValues.catName);
        }

        if (values != null) {
            values.writeTo(nodeWriter, SeriesValues.valName);
        }

        if (smooth != null) {
            smooth.if__2(nodeWriter);
        }

        if (extLst != null) {
            nodeWriter.appendChild(extLst);
        }
    }

    // endregion

    // region Properties
    SeriesValues getDataLabels() {
        return categories;
    }

    void setDataLabels(SeriesValues value) {
        categories = value;
    }

    SeriesValues getErrBars() {
        return values;
    }

    void setErrBars(SeriesValues value) {
        values = value;
    }

    ExtensionList getExtension() {
        return extension;
    }

    void setExtension(ExtensionList value) {
        extension = value;
    }

    ArrayList getDataPoints() {
        return trendlines;
    }

    /** The error bars. */
    ErrBarsContainer getErrorBars() {
        return errorBars;
    }
    // endregion
    ArrayList trendlines = new ArrayList();
    SeriesValues values;
}
