/*
 * Reads and writes the legend element of chart XML. read finds the legend child and creates each
 * optional part only when its child element is present. spPr and extLst are kept as raw elements.
 * write creates a legend element and emits only the parts that are set, in a fixed order of its
 * own.
 */
package com.aspose.slides;

class Legend {
   static String ELEMENT_NAME = "legend";
   bfj shapeProperties;
   anb position;
   LegendEntry legendEntry;
   alh manualLayout;
   aue properties;
   TextFrameEx textProperties;
   XmlElement extensionList;

   void read(XmlElement xmlNode) {
      // localXmlNode is used without a null check, so read expects the legend element to be
      // present.
      XmlElement localXmlNode = xmlNode.byte__3(ELEMENT_NAME, xmlNode.getNamespaceURI());

      // The extension list is kept as an element so write can append it back.
      this.extensionList = localXmlNode.byte__3("extLst", localXmlNode.getNamespaceURI());
      XmlElement xmlChildElem = localXmlNode.byte__3(alh.for_, localXmlNode.getNamespaceURI());
      if (xmlChildElem != null) {
         this.manualLayout = new alh();
         // The part reader receives the legend node, not xmlChildElem. The child lookup only
         // decides whether the part is created.
         this.manualLayout.do__2(localXmlNode);
      }

      xmlChildElem = localXmlNode.byte__3(anb.if__2, localXmlNode.getNamespaceURI());
      if (xmlChildElem != null) {
         this.position = new anb();
         this.position.do__2(localXmlNode);
      }

      xmlChildElem = localXmlNode.byte__3(LegendEntry.ELEMENT_NAME, localXmlNode.getNamespaceURI());
      if (xmlChildElem != null) {
         this.legendEntry = new LegendEntry();
         this.legendEntry.read(localXmlNode);
      }

      xmlChildElem = localXmlNode.byte__3(aue.if__2, localXmlNode.getNamespaceURI());
      if (xmlChildElem != null) {
         this.properties = new aue();
         this.properties.do__2(localXmlNode);
      }

      // Stored by cast with no presence check. write appends this element directly.
      this.shapeProperties = (bfj)localXmlNode.byte__3("spPr", localXmlNode.getNamespaceURI());
      xmlChildElem = localXmlNode.byte__3("txPr", localXmlNode.getNamespaceURI());
      if (xmlChildElem != null) {
         this.textProperties = new TextFrameEx(null);
         this.textProperties.do__14(localXmlNode, "txPr", localXmlNode.getNamespaceURI());
      }

   }

   void write(XmlElement xmlNode) {
      // Emit order is position, legendEntry, manualLayout, properties, spPr, txPr, extLst.
      // Reordering these blocks changes the output element order.
      XmlElement localXmlNode = xmlNode.do__3(ELEMENT_NAME, xmlNode.getNamespaceURI());
      if (this.position != null) {
         this.position.if__2(localXmlNode);
      }

      if (this.legendEntry != null) {
         this.legendEntry.write(localXmlNode);
      }

      if (this.manualLayout != null) {
         this.manualLayout.if__2(localXmlNode);
      }

      if (this.properties != null) {
         this.properties.if__2(localXmlNode);
      }

      if (this.shapeProperties != null) {
         localXmlNode.appendChild(this.shapeProperties);
      }

      if (this.textProperties != null) {
         this.textProperties.if__2(localXmlNode, "txPr", localXmlNode.getNamespaceURI());
      }

      if (this.extensionList != null) {
         localXmlNode.appendChild(this.extensionList);
      }

   }
}
