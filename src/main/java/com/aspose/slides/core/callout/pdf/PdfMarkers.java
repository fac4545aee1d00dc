package com.aspose.slides.core.callout.pdf;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The page markers of the file: each page's destination (named "Page" and its number, which the
 * go-to-page links name), the named destinations of the pages' elements (bookmarks), and the
 * link annotations, written after the pages.
 */
public class PdfMarkers
{
	private final PdfContext context;
	private final Map<String, OFFICE_DECRYPTED_SUMM_INFORMATION> destinations = new LinkedHashMap<String, OFFICE_DECRYPTED_SUMM_INFORMATION>();
	private final List<PaintSource> links = new ArrayList<PaintSource>();

	public PdfMarkers(PdfContext context)
	{
		this.context = context;
	}

	/** The destination of page pageNumber (1-based). */
	public void addMarker(int pageNumber, OFFICE_DECRYPTED_SUMM_INFORMATION destination)
	{
		destinations.put(pageName(pageNumber), destination);
	}

	/** A named destination; a later one of the same name takes its place. */
	public void addElementMarker(String name, OFFICE_DECRYPTED_SUMM_INFORMATION destination)
	{
		destinations.put(name, destination);
	}

	public void addLink(PaintSource link)
	{
		links.add(link);
	}

	/** The name of a page's destination. */
	public static String pageName(int pageNumber)
	{
		return "Page" + pageNumber;
	}

	/** The catalog's /Dests entry, a dictionary of every destination by name. */
	public void writeDestinations(PdfWriter writer)
	{
		if (destinations.isEmpty())
		{
			return;
		}
		writer.writeKey("/Dests");
		writer.beginDictionary();
		for (Map.Entry<String, OFFICE_DECRYPTED_SUMM_INFORMATION> entry : destinations.entrySet())
		{
			writer.writeEntry(toName(entry.getKey()), entry.getValue().getValue());
		}
		writer.endDictionary();
	}

	public void writeLinks(PdfWriter writer)
	{
		for (PaintSource link : links)
		{
			link.writeTo(writer);
		}
	}

	/**
	 * The name object of a text: "/" and the text's UTF-8 bytes, those outside the regular
	 * characters written as #xx.
	 */
	public static String toName(String text)
	{
		StringBuilder name = new StringBuilder("/");
		for (byte b : text.getBytes(java.nio.charset.StandardCharsets.UTF_8))
		{
			int c = b & 0xFF;
			if (c > 0x20 && c < 0x7F && "()<>[]{}/%#".indexOf(c) < 0)
			{
				name.append((char) c);
			}
			else
			{
				name.append('#').append(String.format("%02X", c));
			}
		}
		return name.toString();
	}
}
