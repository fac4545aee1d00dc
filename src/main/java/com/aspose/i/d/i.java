package com.aspose.i.d;

import com.aspose.i.c.dm;
import com.aspose.i.FontDefaults;
import com.aspose.i.ResourceContext;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Builds a styled document from HTML: the page is parsed, its &lt;style&gt; blocks make the author
 * style sheet, and each element gets the declarations that apply to it by the cascade (user agent
 * sheet, then author sheet, then the style attribute; important ones last; by specificity and order
 * within each).
 */
public class i
{
	private final s defaults;
	private final FontDefaults fontManager;
	private final ResourceContext context;
	private s author;

	public i(s defaults, FontDefaults fontManager, ResourceContext context)
	{
		this.defaults = defaults;
		this.fontManager = fontManager;
		this.context = context;
	}

	/** The author style sheet of the last document built, or null before the first. */
	public s a()
	{
		return author;
	}

	/** Parses html and resolves each element's declarations. */
	public dm a(String html)
	{
		Document document = Jsoup.parse(html);
		StringBuilder css = new StringBuilder();
		for (Element style : document.getElementsByTag("style"))
		{
			css.append(style.data()).append('\n');
		}
		author = new s(context, css.toString());
		Map<Element, Map<String, String>> styles = new IdentityHashMap<Element, Map<String, String>>();
		Map<Element, Map<String, List<String>>> earlier = new IdentityHashMap<Element, Map<String, List<String>>>();
		Map<Element, Map<String, Map<String, String>>> pseudo = new IdentityHashMap<Element, Map<String, Map<String, String>>>();
		for (Element element : document.getAllElements())
		{
			Map<String, List<String>> overridden = new LinkedHashMap<String, List<String>>();
			styles.put(element, cascade(element, null, overridden));
			earlier.put(element, overridden);
			for (String name : new String[] { "before", "after" })
			{
				Map<String, String> declarations = cascade(element, name, new LinkedHashMap<String, List<String>>());
				if (!declarations.isEmpty())
				{
					if (!pseudo.containsKey(element))
					{
						pseudo.put(element, new LinkedHashMap<String, Map<String, String>>());
					}
					pseudo.get(element).put(name, declarations);
				}
			}
		}
		return new dm(document, styles, pseudo, earlier);
	}

	/**
	 * The declarations for element (pseudo null) or its ::before / ::after box, in cascade order;
	 * overridden gets, by property, the values of the declarations of the same name that a later
	 * one replaced (in cascade order), which stand when the later value is not a valid one.
	 */
	private Map<String, String> cascade(Element element, String pseudo, Map<String, List<String>> overridden)
	{
		final List<long[]> keys = new ArrayList<long[]>();
		final List<String[]> found = new ArrayList<String[]>();
		collect(defaults, 0, element, pseudo, keys, found);
		collect(author, 1, element, pseudo, keys, found);
		String inline = element.attr("style");
		if (inline.length() > 0 && pseudo == null)
		{
			for (String[] declaration : s.declarations(inline))
			{
				keys.add(new long[] { declaration[2].length(), 1, 1L << 40, found.size() });
				found.add(declaration);
			}
		}
		List<Integer> order = new ArrayList<Integer>();
		for (int index = 0; index < found.size(); index++)
		{
			order.add(index);
		}
		Collections.sort(order, new Comparator<Integer>()
		{
			public int compare(Integer left, Integer right)
			{
				long[] a = keys.get(left);
				long[] b = keys.get(right);
				for (int part = 0; part < a.length; part++)
				{
					if (a[part] != b[part])
					{
						return a[part] < b[part] ? -1 : 1;
					}
				}
				return 0;
			}
		});
		Map<String, String> style = new LinkedHashMap<String, String>();
		for (int index : order)
		{
			String[] declaration = found.get(index);
			String replaced = style.remove(declaration[0]);
			if (replaced != null)
			{
				if (!overridden.containsKey(declaration[0]))
				{
					overridden.put(declaration[0], new ArrayList<String>());
				}
				overridden.get(declaration[0]).add(replaced);
			}
			// A shorthand sets the properties it stands for, so it replaces their earlier values.
			for (java.util.Iterator<String> names = style.keySet().iterator(); names.hasNext();)
			{
				String name = names.next();
				if (name.startsWith(declaration[0] + "-") && !name.equals("border-collapse") && !name.equals("border-spacing")
					&& !name.endsWith("-radius") && !(declaration[0].equals("flex")
						&& (name.equals("flex-direction") || name.equals("flex-wrap") || name.equals("flex-flow"))))
				{
					names.remove();
					overridden.remove(name);
				}
			}
			style.put(declaration[0], declaration[1]);
		}
		return style;
	}

	private static void collect(s sheet, int origin, Element element, String pseudo, List<long[]> keys,
		List<String[]> found)
	{
		for (s.Rule rule : sheet.rules)
		{
			if ((pseudo == null ? rule.selector.pseudo == null : pseudo.equals(rule.selector.pseudo))
				&& rule.selector.matches(element))
			{
				for (String[] declaration : rule.declarations)
				{
					// Important author declarations win over important user agent ones, as normal ones do.
					keys.add(new long[] { declaration[2].length(), origin, rule.selector.specificity, found.size() });
					found.add(declaration);
				}
			}
		}
	}
}
