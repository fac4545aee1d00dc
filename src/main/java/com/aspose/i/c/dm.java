package com.aspose.i.c;

import com.aspose.i.e.c.e;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * A parsed HTML document with the CSS declarations that apply to each of its elements.
 */
public class dm
{
	private final Document document;
	private final Map<Element, Map<String, String>> styles;
	private final Map<Element, Map<String, Map<String, String>>> pseudoStyles;
	private final Map<Element, Map<String, List<String>>> earlierStyles;

	public dm(Document document, Map<Element, Map<String, String>> styles)
	{
		this(document, styles, Collections.<Element, Map<String, Map<String, String>>>emptyMap(),
			Collections.<Element, Map<String, List<String>>>emptyMap());
	}

	/** earlierStyles: by element and property, the values that later declarations of the property replaced. */
	public dm(Document document, Map<Element, Map<String, String>> styles,
		Map<Element, Map<String, Map<String, String>>> pseudoStyles, Map<Element, Map<String, List<String>>> earlierStyles)
	{
		this.document = document;
		this.styles = styles;
		this.pseudoStyles = pseudoStyles;
		this.earlierStyles = earlierStyles;
	}

	/** The values of element's declarations that a later declaration of the same property replaced, by property. */
	public Map<String, List<String>> c(Element element)
	{
		Map<String, List<String>> earlier = earlierStyles.get(element);
		return earlier == null ? Collections.<String, List<String>>emptyMap() : earlier;
	}

	/** The declarations of element's pseudo-element ("before", "after"), or null when none applies. */
	public Map<String, String> a(Element element, String pseudo)
	{
		Map<String, Map<String, String>> boxes = pseudoStyles.get(element);
		return boxes == null ? null : boxes.get(pseudo);
	}

	/** The parsed document. */
	public Document b()
	{
		return document;
	}

	/** Hands the document, from its root element, to the layout visitor at the given depth. */
	public void a(e visitor, int depth)
	{
		visitor.a(this, document.child(0), depth);
	}

	/** The declarations that apply to element, by property name (lower case). */
	public Map<String, String> a(Element element)
	{
		Map<String, String> style = styles.get(element);
		return style == null ? Collections.<String, String>emptyMap() : style;
	}
}
