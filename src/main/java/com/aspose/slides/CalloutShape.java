/*
 * Represents a callout element whose caption point x and y and corner radius are double attributes
 * in the element's own namespace, each reading as -1 when absent. It also holds two property
 * parts, GlueProperties and ato. Both are created in l_ and given this element in if__14.
 */
package com.aspose.slides;

class CalloutShape extends OdfElement {
  protected GlueProperties tnPart;
  protected ato atoPart;
  final static String CAPTION_NAME = "caption";

  public CalloutShape(String localName, String namespaceURI, String value, com.aspose.ms.System.Xml.XmlDocument doc) {
    super(localName, namespaceURI, value, doc);
  }

  /**
   * The parts are created only after base initialization. Because if__14 dereferences both, l_
   * must run before if__14.
   */
  void l_() {
    super.l_();
    tnPart = new GlueProperties(this);
            atoPart = new ato(this);
  }

  @Override
  void if__14() {
     // Both parts receive this element before the base class's if__14 runs.
     tnPart.if__2(this);
     atoPart.if__2(this);
     super.if__14();
  }

  public GlueProperties for__4() {
    return tnPart;
  }

  /**
   * This replaces the part that if__14 will use. Setting null here makes if__14 throw
   * NullPointerException.
   */
  public void do__18(GlueProperties value) {
    tnPart = value;
  }

  public ato q_() {
    return atoPart;
  }

  public void do__19(ato value) {
    atoPart = value;
  }

  // "caption-point-x" attribute; -1 when not set.
  public double r_() {
     return for_("caption-point-x", this.getNamespaceURI(), -1.0);
  }

  public void do__20(double value) {
     int__2("caption-point-x", this.getNamespaceURI(), value);
  }

  // "caption-point-y" attribute; -1 when not set.
  public double try__2() {
     return for_("caption-point-y", this.getNamespaceURI(), -1.0);
  }

  public void if__16(double value) {
     int__2("caption-point-y", this.getNamespaceURI(), value);
  }
  

  // "corner-radius" attribute; -1 when not set.
  public double byte_() {
    return for_("corner-radius", this.getNamespaceURI(), -1.0);
  }

  public void for__5(double value) {
    int__2("corner-radius", this.getNamespaceURI(), value);
  }  
}
