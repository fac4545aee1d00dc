package com.aspose.html.render2;

import com.aspose.html.dom.ContentState;
import com.aspose.html.dom.GeneratedContent;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The generated content of an element's ::before box (and formatContent() for its ::after box): the
 * strings, quotes and attr() values of a content value, joined.
 */
public class ElementState
{
	private static final Pattern PART = Pattern.compile(
		"\"((?:[^\"\\\\]|\\\\.)*)\"|'((?:[^'\\\\]|\\\\.)*)'|attr\\(\\s*([^)\\s]+)\\s*\\)|([a-zA-Z-]+)");

	public final ContentState element;

	public ElementState(ContentState element)
	{
		this.element = element;
	}

	/** Whether the ::before box has content (a value other than none and normal). */
	public boolean hasContent()
	{
		GeneratedContent before = element.getStyle().getBeforeContent();
		return before != null && !before.getValue().none && !before.getValue().normal
			&& getContent().length() > 0;
	}

	/** The text of the ::before box. */
	public String getContent()
	{
		return formatContent(element.getStyle().getBeforeContent().getValue().value);
	}

	/** The text of a content value: its strings unquoted, open-quote/close-quote as a double quote, attr(name) the attribute's value. */
	public String formatContent(String value)
	{
		StringBuilder text = new StringBuilder();
		Matcher matcher = PART.matcher(value);
		while (matcher.find())
		{
			if (matcher.group(1) != null || matcher.group(2) != null)
			{
				String quoted = matcher.group(1) != null ? matcher.group(1) : matcher.group(2);
				text.append(quoted.replaceAll("\\\\(.)", "$1"));
			}
			else if (matcher.group(3) != null)
			{
				String attribute = element.getAttributes().getValue(matcher.group(3));
				text.append(attribute == null ? "" : attribute);
			}
			else if (matcher.group(4).equals("open-quote") || matcher.group(4).equals("close-quote"))
			{
				text.append('"');
			}
		}
		return text.toString();
	}
}
