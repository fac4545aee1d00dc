/*
 * Keeps optional wrappers for the child elements of one chart XML element. parseChildren fills
 * them from a parent element, and writeChildren appends the non-null ones to a target element. The
 * fields are the only state the two methods share, and a field left null means its child is not
 * written. Reading follows one fixed sequence of child names and writing follows another, so a
 * read followed by a write can reorder the children. Subclasses supply readElement and
 * writeElement for the element itself.
 */
package com.aspose.slides;

abstract class ChartElementGroup
{
    ChartGroupElement chartGroup;
    ChartNumberElement chartNumber;
    MarkerElement marker;
    DeleteFlag dataPoint;
    OutlineElement outline;
    FillFormatElement fillFormat;
    LineFormatElement lineFormat;
    EffectFormatElement effectFormat;
    ShadowElement shadow;
    ChartSeriesProperties hyperlink;
    Scene3dElement scene3d;
    ChartTitleBlock extensionList;
    /**
     * Unlike its neighbours, this holds the spPr XML node itself rather than a wrapper built from
     * it.
     */
    ShapeProperties2 shapeProperties;
    TextFrameEx textProperties;
    LineChartElement lineChart;
    LegendElement legend;

    boolean modified = false;

    // Reads every known child element that is present under the given element.
    void parseChildren(XmlElement xmlElement) {
        // Each test looks for the child in the parent's own namespace, but readFrom receives the
        // parent, so every wrapper locates its own child. A missing child leaves the field as it
        // was, so calling this again on another element keeps wrappers from the earlier call.
        if (xmlElement.getChildElement(ChartGroupElement.ELEMENT_NAME, xmlElement.getNamespaceURI()) != null) {
          chartGroup = new ChartGroupElement();
          chartGroup.readFrom(xmlElement);
        }
        if (xmlElement.getChildElement(ChartNumberElement.ELEMENT_NAME, xmlElement.getNamespaceURI()) != null) {
          chartNumber = new ChartNumberElement();
          chartNumber.readFrom(xmlElement);
        }
        if (xmlElement.getChildElement(MarkerElement.ELEMENT_NAME, xmlElement.getNamespaceURI()) != null) {
          marker = new MarkerElement();
          marker.readFrom(xmlElement);
        }
        if (xmlElement.getChildElement(DeleteFlag.ELEMENT_NAME, xmlElement.getNamespaceURI()) != null) {
          dataPoint = new DeleteFlag();
          dataPoint.readFrom(xmlElement);
        }
        if (xmlElement.getChildElement(OutlineElement.ELEMENT_NAME, xmlElement.getNamespaceURI()) != null) {
          outline = new OutlineElement();
          outline.readFrom(xmlElement);
        }
        if (xmlElement.getChildElement(FillFormatElement.ELEMENT_NAME, xmlElement.getNamespaceURI()) != null) {
          fillFormat = new FillFormatElement();
          fillFormat.readFrom(xmlElement);
        }
        if (xmlElement.getChildElement(LineFormatElement.ELEMENT_NAME, xmlElement.getNamespaceURI()) != null) {
          lineFormat = new LineFormatElement();
          lineFormat.readFrom(xmlElement);
        }
        if (xmlElement.getChildElement(EffectFormatElement.ELEMENT_NAME, xmlElement.getNamespaceURI()) != null) {
          effectFormat = new EffectFormatElement();
          effectFormat.readFrom(xmlElement);
        }
        if (xmlElement.getChildElement(ShadowElement.ELEMENT_NAME, xmlElement.getNamespaceURI()) != null) {
          shadow = new ShadowElement();
          shadow.readFrom(xmlElement);
        }
        if (xmlElement.getChildElement(ChartSeriesProperties.ELEMENT_NAME, xmlElement.getNamespaceURI()) != null) {
          hyperlink = new ChartSeriesProperties();
          hyperlink.readFrom(xmlElement);
        }
        // Assigned without a presence test. With no spPr child the field becomes null even if an
        // earlier call set it, and a child of another node type makes the cast throw
        // ClassCastException.
        shapeProperties = ((ShapeProperties2)xmlElement.getChildElement("spPr", xmlElement.getNamespaceURI()));
        if (xmlElement.getChildElement(Scene3dElement.ELEMENT_NAME, xmlElement.getNamespaceURI()) != null) {
          scene3d = new Scene3dElement();
          scene3d.readFrom(xmlElement);
        }
        if (xmlElement.getChildElement(ChartTitleBlock.ELEMENT_NAME, xmlElement.getNamespaceURI()) != null) {
          extensionList = new ChartTitleBlock();
          extensionList.readFrom(xmlElement);
        }
        if (xmlElement.getChildElement("txPr", xmlElement.getNamespaceURI()) != null) {
          // The text frame gets a null constructor argument and reads the txPr child through
          // readXml, by name and namespace, not through readFrom.
          textProperties = new TextFrameEx(null);
          textProperties.readXml(xmlElement, "txPr", xmlElement.getNamespaceURI());
        }
        if (xmlElement.getChildElement(LineChartElement.ELEMENT_NAME, xmlElement.getNamespaceURI()) != null) {
          lineChart = new LineChartElement();
          lineChart.readFrom(xmlElement);
        }
        if (xmlElement.getChildElement(LegendElement.ELEMENT_NAME, xmlElement.getNamespaceURI()) != null) {
          legend = new LegendElement();
          legend.readFrom(xmlElement);
        }
      }
    
    // Writes the present child elements in their serialization order.
    void writeChildren(XmlElement xmlElement) {
        // The write sequence differs from the read sequence: hyperlink comes second here but tenth
        // when parsing, and marker moves from third to near the end. Editing this order changes
        // the child order in the output.
        if (chartGroup != null) {
          chartGroup.writeTo(xmlElement);
        }
        if (hyperlink != null) {
          hyperlink.writeTo(xmlElement);
        }
        if (dataPoint != null) {
          dataPoint.writeTo(xmlElement);
        }
        if (chartNumber != null) {
          chartNumber.writeTo(xmlElement);
        }
        if (outline != null) {
          outline.writeTo(xmlElement);
        }
        if (lineFormat != null) {
          lineFormat.writeTo(xmlElement);
        }
        if (extensionList != null) {
          extensionList.writeTo(xmlElement);
        }
        if (shadow != null) {
          shadow.writeTo(xmlElement);
        }
        if (fillFormat != null) {
          fillFormat.writeTo(xmlElement);
        }
        if (effectFormat != null) {
          effectFormat.writeTo(xmlElement);
        }
        if (scene3d != null) {
          scene3d.writeTo(xmlElement);
        }
        if (shapeProperties != null) {
          // The stored node is appended as it is, not rebuilt from a wrapper.
          xmlElement.appendChild(shapeProperties);
        }
        if (textProperties != null) {
          textProperties.writeXml(xmlElement, "txPr", xmlElement.getNamespaceURI());
        }
        if (marker != null) {
          marker.writeTo(xmlElement);
        }
        if (lineChart != null) {
          lineChart.writeTo(xmlElement);
        }
        if (legend != null) {
          legend.writeTo(xmlElement);
        }
      }
    
    /**
     * Each subclass must implement these; the two helper methods above cover only the listed
     * children.
     */
    abstract void readElement(XmlElement element);
    abstract void writeElement(XmlElement element);
    }
