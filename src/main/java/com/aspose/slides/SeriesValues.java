/*
 * Holds the data sources of one chart series data element, such as val, cat, xVal, yVal or
 * bubbleSize, which is picked by the tag name passed in. Reading creates each of the five source
 * kinds only if its child element exists, so zero, one or several may be set. Writing emits every
 * source that is set, and getText returns the formula of the numeric or string reference.
 */
package com.aspose.slides;

class SeriesValues
{
  MultiLevelStringReference multiLevelStringReference;
  NumberLiteral numberLiteral;
  NumRef valuesNumRef;
  StringLiteral stringLiteral;
  StringReference textRef;
  static String xValName = "xVal";

  static String yValName = "yVal";

  static String valName = "val";

  static String bubbleSizeName = "bubbleSize";

  static String plusName = "plus";

  static String minusName = "minus";

  /** ErrBarsContainer's names for plusName and minusName. */
  static String plusElementName = plusName;

  static String minusElementName = minusName;

  static String catName = "cat";

  /**
   * str is the local name of the child element to read, such as valName or catName. It is looked
   * up in the namespace of xmlElement.
   */
  void readFrom(XmlElement xmlElement, String str) {
    XmlElement element = xmlElement.getChildElement(str, xmlElement.getNamespaceURI());
    // Each source is filled independently. A document with both numRef and strRef children sets
    // both fields.
    if (element.getChildElement(MultiLevelStringReference.elementName, 
      element.getNamespaceURI()) != null) {
      this.multiLevelStringReference = new MultiLevelStringReference();
      this.multiLevelStringReference.read(element);
    }

    if (element.getChildElement(NumberLiteral.ELEMENT_NAME, 
      element.getNamespaceURI()) != null) {
      this.numberLiteral = new NumberLiteral();
      this.numberLiteral.read(element);
    }

    if (element.getChildElement(NumRef.ELEMENT_NAME, 
      element.getNamespaceURI()) != null) {
      this.valuesNumRef = new NumRef();
      this.valuesNumRef.readFrom(element);
    }

    if (element.getChildElement(StringLiteral.ELEMENT_NAME, 
      element.getNamespaceURI()) != null) {
      this.stringLiteral = new StringLiteral();
      this.stringLiteral.read(element);
    }

    if (element.getChildElement(StringReference.ELEMENT_NAME, 
      element.getNamespaceURI()) != null) {
      this.textRef = new StringReference();
      this.textRef.read(element);
    }
  }

  void writeTo(XmlElement xmlElement, String tagName) {
    // The child element is reused if it already exists, so writing the same tag twice appends to
    // one element.
    XmlElement element = 
      xmlElement.getOrCreateChildElement(tagName, xmlElement.getNamespaceURI());

    if (this.multiLevelStringReference != null) {
      this.multiLevelStringReference.write(element);
    }

    if (this.numberLiteral != null) {
      this.numberLiteral.write(element);
    }

    if (this.valuesNumRef != null) {
      this.valuesNumRef.writeTo(element);
    }

    if (this.stringLiteral != null) {
      this.stringLiteral.write(element);
    }

    if (this.textRef != null)
      this.textRef.write(element);
  }

  String getText()
  {
    // The numeric reference formula wins over the string reference. If neither is set, the result
    // stays the empty string. For example, with both set, the numRef formula is returned.
    String str = "";
    if (this.valuesNumRef != null)
      str = this.valuesNumRef.formula.getInnerText();
    else if (this.textRef != null) {
      str = this.textRef.formulaElement.getInnerText();
    }
    return str;
  }
}
