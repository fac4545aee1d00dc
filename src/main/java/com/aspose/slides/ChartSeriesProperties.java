/*
 * Reads and writes the optional children of a named child element on a chart series element,
 * namely fill, line, effects, 3-D, shape properties and an extension element. Each optional part
 * is created and read only if its element is present. On write, each part that is set is appended
 * in a fixed order.
 */
package com.aspose.slides;

class ChartSeriesProperties
{
  XmlElement extensionElement = null;

  Bubble3DFlag fill;

  LineProperties lineStyle;

  EffectList effects;

  EmfRecord threeD;

  ShapeProperties2 shapeProperties;

  static String elementName = "scaling";

  void readXml(XmlElement xmlElement) {
    // Each sub-part reads from this child element, not from xmlElement itself.
    XmlElement element = xmlElement.getChildElement(elementName, 
      xmlElement.getNamespaceURI());

    if (element.getChildElement(Bubble3DFlag.ELEMENT_NAME, 
      element.getNamespaceURI()) != null) {
      this.fill = new Bubble3DFlag();
      this.fill.readXml(element);
    }

    if (element.getChildElement(LineProperties.ELEMENT_NAME, 
      element.getNamespaceURI()) != null) {
      this.lineStyle = new LineProperties();
      this.lineStyle.readXml(element);
    }

    if (element.getChildElement(EffectList.ELEMENT_NAME, 
      element.getNamespaceURI()) != null) {
      this.effects = new EffectList();
      this.effects.readXml(element);
    }

    if (element.getChildElement(EmfRecord.ELEMENT_NAME, 
      element.getNamespaceURI()) != null) {
      this.threeD = new EmfRecord();
      this.threeD.readXml(element);
    }

    // Unlike the other parts, spPr is kept as the child element object itself rather than parsed
    // into a new instance.
    this.shapeProperties = ((ShapeProperties2)element.getChildElement("spPr", 
      element.getNamespaceURI()));
  }

  void writeXml(XmlElement xmlElement) {
    // getOrCreateChildElement reuses an existing child if there is one. Writing therefore adds to
    // that element instead of creating a duplicate.
    XmlElement element = xmlElement.getOrCreateChildElement(elementName, xmlElement.getNamespaceURI());

    // The write order is fill, 3-D, line, effects, spPr and then the extension element. This
    // differs from the read order, so reordering these calls changes the child order in the
    // output.
    if (this.fill != null) {
      this.fill.writeXml(element);
    }
    if (this.threeD != null) {
      this.threeD.writeXml(element);
    }
    if (this.lineStyle != null) {
      this.lineStyle.writeXml(element);
    }
    if (this.effects != null) {
      this.effects.writeXml(element);
    }
    if (this.shapeProperties != null) {
      element.appendChild(this.shapeProperties);
    }
    if (this.extensionElement != null)
      element.appendChild(this.extensionElement);
  }
}
