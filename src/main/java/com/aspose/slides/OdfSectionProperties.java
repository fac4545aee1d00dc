/*
 * Wraps an ODF section-properties element and exposes typed getters and setters over its
 * attributes. Background color and margins are read from the XSL-FO-compatible namespace, and
 * column balancing from the text namespace. The editable and protect flags use this element's own
 * namespace. Each getter returns a fixed default when the attribute is absent.
 */
package com.aspose.slides;

import com.aspose.slides.imaging.bitmap.Color2;
import com.aspose.ms.System.Xml.XmlDocument;

class OdfSectionProperties extends OdfElement
{
  static final String ELEMENT_NAME = "section-properties";
  static final String XSL_FO_NAMESPACE = "urn:oasis:names:tc:opendocument:xmlns:xsl-fo-compatible:1.0";

  static final String TEXT_NAMESPACE = "urn:oasis:names:tc:opendocument:xmlns:text:1.0";

  public OdfSectionProperties(String prefix, String localName, String namespaceURI, XmlDocument schemaInfo)
  {
    super(prefix, localName, namespaceURI, schemaInfo);
  }

  public Color2 getBackgroundColor() {
    // If background-color is absent, this returns the color built from ARGB value 0.
    return getColorAttribute("background-color", "urn:oasis:names:tc:opendocument:xmlns:xsl-fo-compatible:1.0", Color2.fromArgb(0).getValue());
  }

  public void setBackgroundColor(Color2 value) {
    setColorAttribute("background-color", "urn:oasis:names:tc:opendocument:xmlns:xsl-fo-compatible:1.0", value.getValue());
  }

  public double getMarginLeft() {
    // Both margins default to 0.0 when the attribute is absent.
    return getDoubleAttribute("margin-left", "urn:oasis:names:tc:opendocument:xmlns:xsl-fo-compatible:1.0", 0.0D);
  }

  public void setMarginLeft(double value) {
    setDoubleAttribute("margin-left", "urn:oasis:names:tc:opendocument:xmlns:xsl-fo-compatible:1.0", value);
  }

  public double getMarginRight() {
    return getDoubleAttribute("margin-right", "urn:oasis:names:tc:opendocument:xmlns:xsl-fo-compatible:1.0", 0.0D);
  }

  public void setMarginRight(double value) {
    setDoubleAttribute("margin-right", "urn:oasis:names:tc:opendocument:xmlns:xsl-fo-compatible:1.0", value);
  }

  public boolean isEditable() {
    // editable and protect are read from getNamespaceURI(), the namespace of this element, not
    // from a fixed URI.
    return getBooleanAttribute("editable", getNamespaceURI(), false);
  }

  public void setEditable(boolean value) {
    setBooleanAttribute("editable", getNamespaceURI(), value);
  }

  public boolean isProtected() {
    return getBooleanAttribute("protect", getNamespaceURI(), false);
  }

  public void setProtected(boolean value) {
    setBooleanAttribute("protect", getNamespaceURI(), value);
  }

  public boolean isDontBalanceTextColumns() {
    // This is the only flag that defaults to true, so a missing attribute reads as "don't
    // balance".
    return getBooleanAttribute("dont-balance-text-columns", "urn:oasis:names:tc:opendocument:xmlns:text:1.0", true);
  }

  public void setDontBalanceTextColumns(boolean value) {
    setBooleanAttribute("dont-balance-text-columns", "urn:oasis:names:tc:opendocument:xmlns:text:1.0", value);
  }
}
