/*
 * Holds the parts of one chart series, such as the title text, data labels, shape properties and
 * marker, along with the chart group it belongs to. The marker symbol, size and shape-property
 * accessors read and write the seriesData marker, while a separate set of getters reads
 * seriesMarker. setSeriesTitle builds a title with a single cached value from a formula and a
 * display string. It creates the elements through the chart document so that they carry the prefix
 * that document binds to the chart namespace.
 */
package com.aspose.slides;

import com.aspose.ms.System.Collections.ArrayList;

class ChartSeriesModel
{
  SeriesText seriesText;
  ChartEx chartEx = null;

  PointIndex index;
  TrendlineOrder order;
  DataLabels dataLabels;
  SeriesSpPr seriesSpPr;
  ShapeProperties2 shapeProperties;
  /**
   * This is created up front so that the marker symbol, size and shape properties accessors never
   * dereference null.
   */
  ChartMarker seriesData = new ChartMarker();
  ArrayList pointList = new ArrayList();
  /** The series' marker (c:marker), as read. */
  ChartMarker seriesMarker;
  /** c:smooth. */
  bqi smooth;
  /** The chart group the series belongs to. */
  dq chartGroup;
  /**
   * This defaults to true, so a series model that is never set reports invert-if-negative as on.
   */
  private boolean invertIfNegative = true;

  TextState marker;

  void readSeriesElements(XmlElement xmlElement)
  {
  }

  void writeSeriesElements(XmlElement xmlElement) {
  }

  /**
   * Replaces any existing title with a new string reference. It holds an f element containing
   * formulaText and a string cache with one point, whose v element contains title. The document
   * must already bind a prefix to the chart namespace, because that prefix is looked up and reused
   * rather than created here.
   */
  void setSeriesTitle(String title, String formulaText, ChartDocument chartdocument) {
    this.seriesText = new SeriesText();
    this.seriesText.textRef = new StringReference();

    String namespace = "http://schemas.openxmlformats.org/drawingml/2006/chart";
    // Looking up the prefix makes the new f and v elements match the prefix the document already
    // uses for chart elements.
    String prefix = chartdocument.getNamespaceManager().getPrefixOfNamespace(namespace);
    this.seriesText.textRef.formulaElement = 
      ((XmlElement)chartdocument.createElement(prefix, "f", namespace));
    this.seriesText.textRef.formulaElement.ensureNamespaceDeclared();
    this.seriesText.textRef.formulaElement.setInnerText(formulaText);
    this.seriesText.textRef.strCache = new StringCache();
    this.seriesText.textRef.strCache.pointCount = new PointCount();
    // The count is 1 because exactly one cached point is added below.
    this.seriesText.textRef.strCache.pointCount.count = 1;
    this.seriesText.textRef.strCache.points = new ArrayList();

    StringPoint point = new StringPoint();
    // The single cached point takes index 0, the first and only slot in the cache.
    point.index = 0; point.element = 
      ((XmlElement)chartdocument.createElement(prefix, "v", namespace));
    point.element.ensureNamespaceDeclared();
    point.element.setInnerText(title);
    this.seriesText.textRef.strCache.points.addItem(point);
  }

  ChartLayout getExtList() {
    return null;
  }

  void setExtList(ChartLayout listHolder) {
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
   * Marker symbol, size and shape properties are all stored on seriesData, so these accessors share
   * its state.
   */
  MarkerSymbol getMarkerSymbol() {
    return this.seriesData.symbol;
  }

  void setMarkerSymbol(MarkerSymbol symbol) {
    this.seriesData.symbol = symbol;
  }

  MarkerSize getMarkerSize() {
    return this.seriesData.size;
  }

  void setMarkerSize(MarkerSize size) {
    this.seriesData.size = size;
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

  /** The marker's size, symbol and shape properties (null without a marker). */
  MarkerSize getSeriesMarkerSize() {
    // These three getters return null when seriesMarker is null and never fall back to seriesData.
    // As a result, they can differ from getMarkerSize, getMarkerSymbol and getShapeProperties.
    return seriesMarker == null ? null : seriesMarker.size;
  }

  MarkerSymbol getSeriesMarkerSymbol() {
    return seriesMarker == null ? null : seriesMarker.symbol;
  }

  ShapeProperties2 getSeriesMarkerShapeProperties() {
    return seriesMarker == null ? null : seriesMarker.shapeProperties;
  }

  /** The error bars (c:errBars); a series model that reads none has none. */
  ErrBarsContainer getErrorBars() {
    return null;
  }

  /** The trend lines (c:trendline). */
  ArrayList getTrendlines() {
    return getDataPoints();
  }

  boolean isInvertIfNegative() {
    return invertIfNegative;
  }

  void setInvertIfNegative(boolean value) {
    invertIfNegative = value;
  }
}
