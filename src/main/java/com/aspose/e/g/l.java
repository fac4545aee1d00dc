package com.aspose.e.g;

import org.apache.fop.apps.FOUserAgent;
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * The FO tree builder's SAX handler (the DefaultHandler Fop gives) under the name the HTML page
 * renderer holds it by; each event hands on to FOP's handler.
 */
public class l extends DefaultHandler
{
	private final DefaultHandler handler;
	private final FOUserAgent userAgent;

	public l(DefaultHandler handler, FOUserAgent userAgent)
	{
		this.handler = handler;
		this.userAgent = userAgent;
	}

	/** FOUserAgent.setTitle: the document title the renderers write. */
	public void setTitle(String title)
	{
		userAgent.setTitle(title);
	}

	@Override
	public void startDocument() throws SAXException
	{
		handler.startDocument();
	}

	@Override
	public void endDocument() throws SAXException
	{
		handler.endDocument();
	}

	@Override
	public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException
	{
		handler.startElement(uri, localName, qName, attributes);
	}

	@Override
	public void endElement(String uri, String localName, String qName) throws SAXException
	{
		handler.endElement(uri, localName, qName);
	}

	@Override
	public void characters(char[] ch, int start, int length) throws SAXException
	{
		handler.characters(ch, start, length);
	}
}
