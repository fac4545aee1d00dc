/*
 * SAX handler that pulls single values and lists out of a license XML document and rebuilds the
 * text of its Data element as a string. startElement sets currentState for each known element and,
 * for stored ones, starts a fresh elementBuffer. characters appends text while a state is set, and
 * endElement copies the buffer into the matching field or list and returns to STATE_NONE. In
 * parallel, every tag and text chunk from the Data start tag to its end tag goes into dataBuffer,
 * which getDataXml returns. The getters are meant to be read after parsing ends.
 */
package com.aspose.slides;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

class LicenseXmlHandler extends DefaultHandler
{
    /**
     * Holds the rebuilt Data element. Tags are written as bare names, so any attributes inside
     * Data are dropped.
     */
    private StringBuffer dataBuffer = new StringBuffer(BUFFER_SIZE);
    /**
     * inData turns on at the Data start tag and dataEnded at its end tag. Capture into dataBuffer
     * happens only while the first is true and the second false, so a second Data element is not
     * captured.
     */
    private boolean inData;
    private boolean dataEnded;
    /**
     * Only one state is kept, so nested tracked elements share it: an inner end tag sets
     * STATE_NONE for the rest of the outer element.
     */
    private int currentState;
    private StringBuffer elementBuffer = new StringBuffer(BUFFER_SIZE);
    /**
     * Single-valued fields start as empty strings and keep the last value seen if an element
     * repeats.
     */
    private String subscriptionExpiry = "";
    private String licenseExpiry = "";
    private String signature = "";
    private String editionType = "";
    private String serialNumber = "";
    /**
     * Product and SN collect every occurrence in document order.
     */
    private List products = new ArrayList(3); //List<String>
    private List serialNumbers = new ArrayList(30); //List<String>

    private static final int STATE_NONE = 0;
    private static final int STATE_PRODUCT = 1;
    private static final int STATE_SUBSCRIPTION_EXPIRY = 2;
    private static final int STATE_SIGNATURE = 3;
    private static final int STATE_EDITION_TYPE = 4;
    private static final int STATE_SERIAL_NUMBER = 5;
    private static final int STATE_LICENSE_EXPIRY = 6;
    private static final int STATE_SN = 7;
    private static final int STATE_LICENSED_TO = 8;
    private static final int STATE_DEVELOPERS_NOTE = 9;
    private static final int STATE_OEM_NOTE = 10;
    private static final int STATE_LICENSE_VERSION = 11;
    private static final int BUFFER_SIZE = 2048;

    /**
     * Only code inside this class can construct a handler.
     */
    private LicenseXmlHandler(){}

    public void characters(char[] ch, int start, int length)
    {
        if (this.inData && dataEnded == false)
        {
            //Add character data of the Data element to dataBuffer; text outside its children is trimmed
            StringBuffer tempBuffer = new StringBuffer();
            tempBuffer.append(ch, start, length);

            // Text inside a tracked child is kept as is, while other text in Data is trimmed. For
            // example, '<Data>\n  <Product>A</Product>\n</Data>' is rebuilt as
            // '<Data><Product>A</Product></Data>'.
            if(this.currentState > STATE_NONE)
                this.dataBuffer.append(tempBuffer.toString());
            else
                this.dataBuffer.append(tempBuffer.toString().trim());
        }

        // This also runs outside Data. SAX may split one element's text over several calls, which
        // appending joins.
        if (this.currentState > STATE_NONE)
        {
            //Add character data of the current child element to elementBuffer
            this.elementBuffer.append(ch, start, length);
        }
    }

    public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException
    {
        if ("Data".equals(qName))
        {
            // Setting inData before the capture check at the end of this method makes the Data
            // start tag itself the first thing in dataBuffer.
            this.inData = true;
        }
        else if ("Product".equals(qName))
        {
            this.currentState = STATE_PRODUCT;

            //reinitialize StringBuffer
            this.elementBuffer = new StringBuffer();
        }
        else if ("SubscriptionExpiry".equals(qName))
        {
            this.currentState = STATE_SUBSCRIPTION_EXPIRY;

            //reinitialize StringBuffer
            this.elementBuffer = new StringBuffer();
        }
        else if ("LicenseExpiry".equals(qName))
        {
            this.currentState = STATE_LICENSE_EXPIRY;

            //reinitialize StringBuffer
            this.elementBuffer = new StringBuffer();
        }
        else if ("Signature".equals(qName))
        {
            this.currentState = STATE_SIGNATURE;

            //reinitialize StringBuffer
            this.elementBuffer = new StringBuffer();
        }
        else if ("EditionType".equals(qName))
        {
            this.currentState = STATE_EDITION_TYPE;

            //reinitialize StringBuffer
            this.elementBuffer = new StringBuffer();
        }
        else if ("SerialNumber".equals(qName))
        {
            this.currentState = STATE_SERIAL_NUMBER;

            //reinitialize StringBuffer
            this.elementBuffer = new StringBuffer();
        }
        else if ("SN".equals(qName))
        {
            this.currentState = STATE_SN;

            //reinitialize StringBuffer
            this.elementBuffer = new StringBuffer();
        }
        else if ("LicensedTo".equals(qName))
        {
            // LicensedTo, DevelopersNote, OemNote and LicenseVersion set a state but store
            // nothing; the state only keeps their text inside Data untrimmed. Their text is
            // appended to the current elementBuffer, which the next stored element replaces at its
            // start.
            this.currentState = STATE_LICENSED_TO;
        }
        else if ("DevelopersNote".equals(qName))
        {
            this.currentState = STATE_DEVELOPERS_NOTE;
        }
        else if ("OemNote".equals(qName))
        {
            this.currentState = STATE_OEM_NOTE;
        }
        else if ("LicenseVersion".equals(qName))
        {
            this.currentState = STATE_LICENSE_VERSION;
        }

        // Tags are rebuilt from qName alone, so <Product id='1'> becomes <Product>.
        if (this.inData && this.dataEnded == false)
        {
            //Add the start tag to dataBuffer
            StringBuffer tempBuffer = new StringBuffer();
            tempBuffer.append("<").append(qName).append(">");

            this.dataBuffer.append(tempBuffer.toString());
        }
    }

    public void endElement(String uri, String localName, String qName) throws SAXException
    {
        if ("Data".equals(qName))
        {
            // The closing tag is added here and dataEnded is set, so the general end-tag capture
            // below is skipped and the tag is not written twice.
            this.dataBuffer.append("</Data>");

            this.dataEnded = true;
        }
        else if ("Product".equals(qName))
        {
            this.currentState = STATE_NONE;
            // Each Product adds one list entry. An empty element adds an empty string, since
            // elementBuffer was reset at its start.
            this.products.add(this.elementBuffer.toString());
        }
        else if ("SubscriptionExpiry".equals(qName))
        {
            this.currentState = STATE_NONE;
            this.subscriptionExpiry = this.elementBuffer.toString();
        }
        else if ("LicenseExpiry".equals(qName))
        {
            this.currentState = STATE_NONE;
            this.licenseExpiry = this.elementBuffer.toString();
        }
        else if ("Signature".equals(qName))
        {
            this.currentState = STATE_NONE;
            this.signature = this.elementBuffer.toString();
        }
        else if ("EditionType".equals(qName))
        {
            this.currentState = STATE_NONE;
            this.editionType = this.elementBuffer.toString();
        }
        else if ("SerialNumber".equals(qName))
        {
            this.currentState = STATE_NONE;
            // A repeated SerialNumber overwrites the earlier value, while SN entries below
            // accumulate.
            this.serialNumber = this.elementBuffer.toString();
        }
        else if ("SN".equals(qName))
        {
            this.currentState = STATE_NONE;
            this.serialNumbers.add(this.elementBuffer.toString());
        }
        else if ("LicensedTo".equals(qName))
        {
            this.currentState = STATE_NONE;
        }
        else if ("DevelopersNote".equals(qName))
        {
            this.currentState = STATE_NONE;
        }
        else if ("OemNote".equals(qName))
        {
            this.currentState = STATE_NONE;
        }
        else if ("LicenseVersion".equals(qName))
        {
            this.currentState = STATE_NONE;
        }

        // End tags of every element inside Data are copied, tracked or not, until Data closes.
        if (this.inData && this.dataEnded == false)
        {
            //Add the end tag to dataBuffer
            StringBuffer tempBuffer = new StringBuffer();
            tempBuffer.append("</").append(qName).append(">");

            this.dataBuffer.append(tempBuffer.toString());
        }
    }

    /**
     * Returns an empty string, not null, when the element never appeared; the same holds for the
     * other string getters.
     */
    public String getSubscriptionExpiry()
    {
        return this.subscriptionExpiry;
    }

    public String getLicenseExpiry()
    {
        return this.licenseExpiry;
    }

    public String getSignature()
    {
        return this.signature;
    }

    /**
     * Returns the live list, not a copy, so changes made by a caller show in later calls.
     */
    public List getProducts()
    {

        return this.products;
    }

    /**
     * Also the live list, holding one string per SN element in document order.
     */
    public List getSerialNumbers()
    {
        return this.serialNumbers;
    }

    /**
     * SAX delivers "&amp;" as "&", and this turns it back, e.g. "A &amp; B" in the file comes out
     * as "A &amp; B". Other entities such as "&lt;" are not restored.
     */
    public String getDataXml()
    {
        //replace '&' with '&amp;' in the collected Data XML
        return this.dataBuffer.toString().replaceAll("&", "&amp;");
    }

    public String getEditionType()
    {
        return this.editionType;
    }

    public String getSerialNumber()
    {
        return this.serialNumber;
    }
}
