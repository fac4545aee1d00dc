package com.aspose.slides;

import com.aspose.ms.System.Collections.ArrayList;

class ChartSeriesModel
{
  SeriesText seriesText;
  ChartEx chartEx = null;

  PointIndex seriesFormat;
  SeriesLabel seriesLabel;
  DataLabels dataLabels;
  SeriesSpPr seriesSpPr;
  ShapeProperties2 spPr;
  /**
   * This is created up front so that the data, index info and shape properties accessors never
   * dereference null.
   */
  ChartMarker seriesData = new ChartMarker();
  ArrayList pointList = new ArrayList();

  TextState marker;

  void readSeriesElements(XmlElement xmlElement)
  {
  }

  void writeSeriesElements(XmlElement xmlElement) {
  }

  /**
   * Replaces any existing seriesText. It builds a formula element holding formulaText and a
   * one-point string cache holding title.
   */
  void setSeriesTitle(String title, String formulaText, ChartDocument chartdocument) {
    this.seriesText = new SeriesText();
    this.seriesText.textRef = new TextRef();

    String namespace = "http://schemas.openxmlformats.org/drawingml/2006/chart";
    // The prefix is looked up on the document's namespace manager. Both new elements use that
    // prefix in the chart namespace.
    String prefix = chartdocument.getNamespaceManager().getPrefixOfNamespace(namespace);
    this.seriesText.textRef.formulaElement = 
      ((XmlElement)chartdocument.createElement(prefix, "f", namespace));
    this.seriesText.textRef.formulaElement.ensureNamespaceDeclared();
    this.seriesText.textRef.formulaElement.setInnerText(formulaText);
    this.seriesText.textRef.strCache = new StringCache();
    this.seriesText.textRef.strCache.extensionListData = new ExtensionListData();
    // count must match the number of cached points. Exactly one point is added below.
    this.seriesText.textRef.strCache.extensionListData.count = 1;
    this.seriesText.textRef.strCache.points = new ArrayList();

    StringPoint point = new StringPoint();
    // Index 0 ties the single cached title to the first point.
    point.index = 0; point.element = 
      ((XmlElement)chartdocument.createElement(prefix, "v", namespace));
    point.element.ensureNamespaceDeclared();
    point.element.setInnerText(title);
    this.seriesText.textRef.strCache.points.addItem(point);
  }

  ExtensionListHolder getExtList() {
    return null;
  }

  void setExtList(ExtensionListHolder listHolder) {
  }

  SeriesValues getValues() {
    return null;
  }

  void setValues(SeriesValues seriesValue) {
  }

  SeriesValues getCategories() {
    return null;
  }

  void setCategories(SeriesValues seriesValue) {
  }

  SeriesValues getBubbleSizes() {
    return null;
  }

  void setBubbleSizes(SeriesValues seriesValue) {
  }

  /**
   * Data, index info and shape properties are all stored on seriesData, so these accessors share
   * its state.
   */
  MarkerSymbol getData() {
    return this.seriesData.fill;
  }

  void setData(MarkerSymbol fillFormat) {
    this.seriesData.fill = fillFormat;
  }

  IndexInfo getIndexInfo() {
    return this.seriesData.outline;
  }

  void setIndexInfo(IndexInfo iIndexInfo) {
    this.seriesData.outline = iIndexInfo;
  }

  ShapeProperties2 getShapeProperties() {
    return this.seriesData.shapeProperties;
  }

  void setShapeProperties(ShapeProperties2 shapeProperties2) {
    this.seriesData.shapeProperties = shapeProperties2;
  }

  SeriesValues getYValues() {
    return null;
  }

  void setYValues(SeriesValues seriesValue) {
  }

  ExplosionFlag getTitleRef() {
    return null;
  }

  void setTitleRef(ExplosionFlag explosionFlag) {
  }

  UpDownBars getPictureOptions() {
    return null;
  }

  void setPictureOptions(UpDownBars upDownBars) {
  }

  ArrayList getDataPoints() {
    return null;
  }

  void setDataPoints(ArrayList list) {
  }

  boolean isVisible() {
    return true;
  }

  void setVisible(boolean isVisible) {
  }
}
