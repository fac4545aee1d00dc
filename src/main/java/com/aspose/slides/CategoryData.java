/*
 * Loads and saves a "cat" child of a node, keeping up to five optional items, one for each kind of
 * marker child found under it. load creates only the items whose marker child is present, and save
 * writes only the non-null items into the "cat" element. getText and getCount derive their results
 * from whichever items were loaded.
 */
package com.aspose.slides;

class CategoryData {

  ary aryItem;
  asw aswItem;
  asx asxItem;
  brm brmItem;
  bro broItem;

  static String CAT = "cat";

  void load(XmlElement node) {
    // This result is used without a null check, unlike the item lookups below, so load expects the
    // "cat" child to exist.
    XmlElement n = node.byte__3(CAT, node.getNamespaceURI());
    if (n.byte__3(ary.int_, n.getNamespaceURI()) != null) {
      aryItem = new ary();
      aryItem.do__2(n);
    }
    if (n.byte__3(asw.new_, n.getNamespaceURI()) != null) {
      aswItem = new asw();
      aswItem.do__2(n);
    }
    if (n.byte__3(asx.new_, n.getNamespaceURI()) != null) {
      asxItem = new asx();
      asxItem.do__2(n);
    }
    if (n.byte__3(brm.int_, n.getNamespaceURI()) != null) {
      brmItem = new brm();
      brmItem.do__2(n);
    }
    if (n.byte__3(bro.new_, n.getNamespaceURI()) != null) {
      broItem = new bro();
      broItem.do__2(n);
    }

  }

  void save(XmlElement node) {
    XmlElement n = node.do__3(CAT, node.getNamespaceURI());

    // Items are written in the order ary, asx, asw, bro, brm. This is not the same order that load
    // reads them in.
    if (aryItem != null)
      aryItem.if__2(n);
    if (asxItem != null)
      asxItem.if__2(n);
    if (aswItem != null)
      aswItem.if__2(n);
    if (broItem != null)
      broItem.if__2(n);
    if (brmItem != null)
      brmItem.if__2(n);

  }

  String getText() {
    String text = "";
    // Text comes first from bro, then asx, then ary. asw and brm never supply text, and when none
    // of the three is loaded the result is the empty string.
    if (broItem != null)
      text = broItem.if__2.getInnerText();
    else if (asxItem != null)
      text = asxItem.if__2.getInnerText();
    else if (aryItem != null)
      text = aryItem.if__2.getInnerText();
    return text;
  }

  int getCount() {
    // Without a loaded ary item that has a for_ collection, the count falls back to 1.
    if (aryItem != null && aryItem.for_ != null)
      return aryItem.for_.for_.size();

    return 1;
  }
}
