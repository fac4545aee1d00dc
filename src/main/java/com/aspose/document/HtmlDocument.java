package com.aspose.document;

import com.aspose.i.e.render.HtmlPageRenderer;
import com.aspose.i.FontDefaults;
import com.aspose.i.ResourceContext;
import org.apache.fop.apps.Fop;
import org.apache.fop.apps.FopFactory;

import javax.xml.transform.TransformerFactory;
import javax.xml.transform.sax.SAXResult;
import javax.xml.transform.stream.StreamSource;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

/**
 * An HTML document that renders into a format the formatter writes (PDF, PostScript, its area tree
 * or intermediate format ...): the page is laid out into pages by HtmlPageRenderer, and the
 * formatting document of that layout is written in the format asked for.
 */
public class HtmlDocument
{
	private final String html;
	private final ResourceContext context;

	public HtmlDocument(String html)
	{
		this(html, new ResourceContext());
	}

	public HtmlDocument(String html, ResourceContext context)
	{
		this.html = html;
		this.context = context;
	}

	/** Renders into the format that tag names as a MIME type (PDF when tag is null). */
	public RenderResult render(Object tag, RenderOptions options)
	{
		String format = tag == null ? "application/pdf" : tag.toString();
		HtmlPageRenderer renderer = new HtmlPageRenderer(new FontDefaults(), context);
		renderer.render(html, options.a());
		ByteArrayOutputStream output = new ByteArrayOutputStream();
		try
		{
			FopFactory factory = FopFactory.newInstance(new java.io.File(".").toURI());
			Fop fop = factory.newFop(format, factory.newFOUserAgent(), output);
			TransformerFactory.newInstance().newTransformer().transform(
				new StreamSource(new ByteArrayInputStream(renderer.a().b())), new SAXResult(fop.getDefaultHandler()));
		}
		catch (Exception ex)
		{
			throw new IllegalStateException("The document could not be rendered as " + format + ": " + ex.getMessage(), ex);
		}
		return new RenderResult(output.toByteArray(), format);
	}
}
