/*
 * A SAX handler that collects license fields while a document is parsed. startElement sets a
 * numeric state for each known tag and usually starts a new text buffer. characters appends text
 * while the state is nonzero. endElement stores that text in a field or list and resets the state
 * to 0. Independently, everything inside the first Data element is rebuilt into dataBuffer as
 * attribute-free tags and text, which getData returns.
 */
package com.aspose.slides;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

class LicenseHandler extends DefaultHandler {
   /**
    * Holds the rebuilt Data content: tag names without attributes, plus text. Text is trimmed
    * while no field is active and kept raw otherwise.
    */
   private StringBuffer dataBuffer;
   private boolean inData;
   private boolean dataEnded;
   /**
    * Holds one of the codes below; 0 means no field is being collected.
    */
   private int state;
   private StringBuffer text;
   private String subscriptionExpiry;
   private String licenseExpiry;
   private String signature;
   private String editionType;
   private String serialNumber;
   private List products;
   private List serialNumbers;
   private static final int NONE = 0;
   private static final int PRODUCT = 1;
   private static final int SUBSCRIPTION_EXPIRY = 2;
   private static final int SIGNATURE = 3;
   private static final int EDITION_TYPE = 4;
   private static final int SERIAL_NUMBER = 5;
   private static final int LICENSE_EXPIRY = 6;
   private static final int SN = 7;
   private static final int LICENSED_TO = 8;
   private static final int DEVELOPERS_NOTE = 9;
   private static final int OEM_NOTE = 10;
   private static final int LICENSE_VERSION = 11;
   private static final int LARGE_BUFFER = 2048;

   /**
    * Fields start as empty strings, so getters return "" rather than null if a tag never appears.
    * The list sizes are only initial capacities.
    */
   private LicenseHandler() {
      this.dataBuffer = new StringBuffer(2048);
      this.state = 0;
      this.text = new StringBuffer(2048);
      this.subscriptionExpiry = "";
      this.licenseExpiry = "";
      this.signature = "";
      this.editionType = "";
      this.serialNumber = "";
      this.products = new ArrayList(3);
      this.serialNumbers = new ArrayList(30);
   }

   public void characters(char[] ch, int start, int length) {
      // SAX may split one text node across several calls, so each chunk is appended.
      if(this.inData && !this.dataEnded) {
         StringBuffer chunk = new StringBuffer();
         chunk.append(ch, start, length);
         if(this.state > 0) {
            this.dataBuffer.append(chunk.toString());
         } else {
            // Trimming happens per chunk, so whitespace between tags outside any field is dropped
            // from the Data copy.
            this.dataBuffer.append(chunk.toString().trim());
         }
      }

      if(this.state > 0) {
         this.text.append(ch, start, length);
      }

   }

   public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
      if("Data".equals(qName)) {
         this.inData = true;
      } else if("Product".equals(qName)) {
         // Each of these seven tags replaces text, so earlier content never leaks in.
         this.state = 1;
         this.text = new StringBuffer();
      } else if("SubscriptionExpiry".equals(qName)) {
         this.state = 2;
         this.text = new StringBuffer();
      } else if("LicenseExpiry".equals(qName)) {
         this.state = 6;
         this.text = new StringBuffer();
      } else if("Signature".equals(qName)) {
         this.state = 3;
         this.text = new StringBuffer();
      } else if("EditionType".equals(qName)) {
         this.state = 4;
         this.text = new StringBuffer();
      } else if("SerialNumber".equals(qName)) {
         this.state = 5;
         this.text = new StringBuffer();
      } else if("SN".equals(qName)) {
         this.state = 7;
         this.text = new StringBuffer();
      } else if("LicensedTo".equals(qName)) {
         // These four states keep the current text buffer, and endElement stores nothing for them.
         // The nonzero state only keeps their characters untrimmed in dataBuffer.
         this.state = 8;
      } else if("DevelopersNote".equals(qName)) {
         this.state = 9;
      } else if("OemNote".equals(qName)) {
         this.state = 10;
      } else if("LicenseVersion".equals(qName)) {
         this.state = 11;
      }

      // This runs after the tag checks, so the opening Data tag is itself copied because inData
      // was just set.
      if(this.inData && !this.dataEnded) {
         this.dataBuffer.append("<").append(qName).append(">");
      }

   }

   public void endElement(String uri, String localName, String qName) throws SAXException {
      if("Data".equals(qName)) {
         // The closing Data tag is written here, and dataEnded then blocks the generic append
         // below and all later copying. Only the first Data element is captured.
         this.dataBuffer.append("</Data>");
         this.dataEnded = true;
      } else if("Product".equals(qName)) {
         this.state = 0;
         // Product and SN may repeat, and each closing tag adds one list entry. Single-valued
         // fields keep their last occurrence.
         this.products.add(this.text.toString());
      } else if("SubscriptionExpiry".equals(qName)) {
         this.state = 0;
         this.subscriptionExpiry = this.text.toString();
      } else if("LicenseExpiry".equals(qName)) {
         this.state = 0;
         this.licenseExpiry = this.text.toString();
      } else if("Signature".equals(qName)) {
         this.state = 0;
         this.signature = this.text.toString();
      } else if("EditionType".equals(qName)) {
         this.state = 0;
         this.editionType = this.text.toString();
      } else if("SerialNumber".equals(qName)) {
         this.state = 0;
         this.serialNumber = this.text.toString();
      } else if("SN".equals(qName)) {
         this.state = 0;
         this.serialNumbers.add(this.text.toString());
      } else if("LicensedTo".equals(qName)) {
         this.state = 0;
      } else if("DevelopersNote".equals(qName)) {
         this.state = 0;
      } else if("OemNote".equals(qName)) {
         this.state = 0;
      } else if("LicenseVersion".equals(qName)) {
         this.state = 0;
      }

      if(this.inData && !this.dataEnded) {
         this.dataBuffer.append("</").append(qName).append(">");
      }

   }

   public String getSubscriptionExpiry() {
      return this.subscriptionExpiry;
   }

   public String getLicenseExpiry() {
      return this.licenseExpiry;
   }

   public String getSignature() {
      return this.signature;
   }

   public List getProducts() {
      return this.products;
   }

   public List getSerialNumbers() {
      return this.serialNumbers;
   }

   public String getData() {
      // Only & is escaped. For example, text A&B comes back as A&amp;B.
      return this.dataBuffer.toString().replaceAll("&", "&amp;");
   }

   public String getEditionType() {
      return this.editionType;
   }

   public String getSerialNumber() {
      return this.serialNumber;
   }

   LicenseHandler(anj accessor) {
      // The accessor argument is not used; construction delegates to the private constructor.
      this();
   }
}
