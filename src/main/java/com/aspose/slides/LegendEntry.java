/*
 * Reads and writes one legendEntry element with its optional manual layout, marker, label, text
 * properties and extension list. read creates each part only when its child element exists. write
 * emits only the parts that are set, in a fixed order.
 */
package com.aspose.slides;

class LegendEntry {
   static String ELEMENT_NAME = "legendEntry";
   alh manualLayout;
   ob marker;
   ajx label;
   TextFrameEx textProperties;
   XmlElement extensionList;

   void read(XmlElement xmlNode) {
      // localXmlNode is not null-checked, so the entry element must exist.
      XmlElement localXmlNode = xmlNode.byte__3(ELEMENT_NAME, xmlNode.getNamespaceURI());

      this.extensionList = localXmlNode.byte__3("extLst", localXmlNode.getNamespaceURI());
      XmlElement xmlChildElem = localXmlNode.byte__3(alh.for_, localXmlNode.getNamespaceURI());
      if (xmlChildElem != null) {
         this.manualLayout = new alh();
         this.manualLayout.do__2(localXmlNode);
      }

      xmlChildElem = localXmlNode.byte__3(ob.if__2, localXmlNode.getNamespaceURI());
      if (xmlChildElem != null) {
         this.marker = new ob();
         // Part readers receive the entry node. xmlChildElem only gates creation.
         this.marker.do__2(localXmlNode);
      }

      xmlChildElem = localXmlNode.byte__3(ajx.if__2, localXmlNode.getNamespaceURI());
      if (xmlChildElem != null) {
         this.label = new ajx();
         this.label.do__2(localXmlNode);
      }

      xmlChildElem = localXmlNode.byte__3("txPr", localXmlNode.getNamespaceURI());
      if (xmlChildElem != null) {
         this.textProperties = new TextFrameEx(null);
         // A TextFrameEx with a null argument loads txPr from the entry node.
         this.textProperties.do__14(localXmlNode, "txPr", localXmlNode.getNamespaceURI());
      }

   }

   void write(XmlElement xmlNode) {
      // Output order is label, marker, manualLayout, txPr, extLst. Moving a block changes the
      // element order written.
      XmlElement localXmlNode = xmlNode.do__3(ELEMENT_NAME, xmlNode.getNamespaceURI());
      if (this.label != null) {
         this.label.if__2(localXmlNode);
      }

      if (this.marker != null) {
         this.marker.if__2(localXmlNode);
      }

      if (this.manualLayout != null) {
         this.manualLayout.if__2(localXmlNode);
      }

      if (this.textProperties != null) {
         this.textProperties.if__2(localXmlNode, "txPr", localXmlNode.getNamespaceURI());
      }

      if (this.extensionList != null) {
         localXmlNode.appendChild(this.extensionList);
      }

   }
}
