package com.aspose.html.dom;

import com.aspose.i.c.dl;

import org.jsoup.nodes.Element;
import org.jsoup.nodes.Node;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * A node of a page's document (an element, or a text node as TextNode) with its computed style.
 * accept() hands the node to a visitor: the start method of its kind, its children in document
 * order, then the end method. Elements that HTML never renders (head, script, style …) and elements
 * with display none are not visited.
 */
public class ContentState
{
	/** The grouping elements, visited as containers. */
	private static final Set<String> CONTAINERS = new HashSet<String>(Arrays.asList("div", "section", "article",
		"aside", "nav", "header", "footer", "main", "form", "fieldset", "blockquote", "center", "figure",
		"address"));

	/** The elements HTML does not render. */
	private static final Set<String> HIDDEN = new HashSet<String>(Arrays.asList("head", "script", "style", "title",
		"meta", "link", "noscript", "template", "base"));

	protected final PageElement page;
	protected final Node node;
	private final ContentState parent;
	private List<ContentState> children;
	private ComputedStyle style;

	protected ContentState(PageElement page, Node node, ContentState parent)
	{
		this.page = page;
		this.node = node;
		this.parent = parent;
	}

	/** The node of the document that stands for node: an element of its tag's class, or a text node. */
	static ContentState create(PageElement page, Node node, ContentState parent)
	{
		if (node instanceof org.jsoup.nodes.TextNode)
		{
			return new TextNode(page, (org.jsoup.nodes.TextNode) node, parent);
		}
		Element element = (Element) node;
		switch (element.normalName())
		{
		case "a":
			return new AnchorElement(page, element, parent);
		case "br":
			return new BreakElement(page, element, parent);
		case "button":
			return new ButtonElement(page, element, parent);
		case "input":
		{
			String type = element.attr("type").toLowerCase(Locale.ROOT);
			if (type.equals("checkbox"))
			{
				return new CheckboxElement(page, element, parent);
			}
			if (type.equals("radio"))
			{
				return new RadioElement(page, element, parent);
			}
			if (type.equals("submit") || type.equals("button") || type.equals("reset"))
			{
				return new ButtonElement(page, element, parent);
			}
			return new TextFieldElement(page, element, parent);
		}
		case "dd":
			return new DefinitionDescriptionElement(page, element, parent);
		case "dl":
			return new DefinitionListElement(page, element, parent);
		case "dt":
			return new DefinitionTermElement(page, element, parent);
		case "hr":
			return new HorizontalRuleElement(page, element, parent);
		case "img":
			return new ImageElement(page, element, parent);
		case "li":
			return new ListItemElement(page, element, parent);
		case "object":
			return new ObjectElement(page, element, parent);
		case "ol":
			return new OrderedListElement(page, element, parent);
		case "ul":
			return new UnorderedListElement(page, element, parent);
		case "pre":
			return new PreElement(page, element, parent);
		case "q":
			return new QuoteElement(page, element, parent);
		case "select":
			return new SelectElement(page, element, parent);
		case "table":
			return new TableElement(page, element, parent);
		case "th":
			return new TableHeaderCellElement(page, element, parent);
		case "textarea":
			return new TextAreaElement(page, element, parent);
		default:
			return new ContentState(page, element, parent);
		}
	}

	/** Hands this node and its children to visitor (see the class comment). */
	public void accept(Matrix2 visitor, int depth)
	{
		if (!isVisible())
		{
			return;
		}
		if (isBody())
		{
			visitor.startVisitBody(this);
			visitChildren(visitor, depth);
			visitor.endVisitBody(this);
			return;
		}
		int kind = getStyle().getDisplay().kind;
		if (kind == 0 || kind == 17)
		{
			visitor.startVisitInline(this);
			visitChildren(visitor, depth);
			visitor.endVisitInline();
		}
		else if (CONTAINERS.contains(getNodeName().toLowerCase(Locale.ROOT)))
		{
			visitor.startVisitContainerElement(this);
			if (kind != 6)
			{
				visitChildren(visitor, depth);
			}
			visitor.endVisitContainerElement(this);
		}
		else
		{
			visitor.startVisitBlock(this);
			// a block laid out as a table writes its rows itself
			if (kind != 6)
			{
				visitChildren(visitor, depth);
			}
			visitor.endVisitBlock(this);
		}
	}

	/** Hands the children to visitor, in document order. */
	protected final void visitChildren(Matrix2 visitor, int depth)
	{
		for (ContentState child : getChildNodes())
		{
			child.accept(visitor, depth + 1);
		}
	}

	private boolean isBody()
	{
		return node instanceof Element && ((Element) node).normalName().equals("body");
	}

	/** Whether the node is rendered: not an element HTML hides, not display none. */
	public boolean isVisible()
	{
		if (node instanceof Element)
		{
			return !HIDDEN.contains(((Element) node).normalName()) && getStyle().getDisplay().kind != 16;
		}
		return true;
	}

	/** The computed style (an element's own; a text node's is its parent's). */
	public ComputedStyle getStyle()
	{
		if (style == null)
		{
			style = node instanceof Element ? new ComputedStyle(this, new dl(page.getDocument(), (Element) node,
				page.getContext())) : parent.getStyle();
		}
		return style;
	}

	/** The content state of the styled document that the style property list is built from. */
	public dl getStyleState()
	{
		return getStyle().getStyleState();
	}

	/** The page the node is on. */
	public PageElement getPage()
	{
		return page;
	}

	/** The font of the node's text. */
	public FontSpec getFont()
	{
		return getStyle().getFont();
	}

	/** The region of the page that the body flows into. */
	public String getBodyRegion()
	{
		return "xsl-region-body";
	}

	/** The element's attributes. */
	public AttributeList getAttributes()
	{
		return new AttributeList(node);
	}

	/** The DOM node type: 1 element, 3 text. */
	public int getNodeType()
	{
		return 1;
	}

	/** The tag name in upper case ("#text" for a text node). */
	public String getNodeName()
	{
		return ((Element) node).tagName().toUpperCase(Locale.ROOT);
	}

	/** The text of the node and all below it. */
	public String getTextContent()
	{
		return ((Element) node).wholeText();
	}

	/** The child nodes (elements and text), in document order. */
	public List<ContentState> getChildNodes()
	{
		if (children == null)
		{
			children = new ArrayList<ContentState>();
			if (node instanceof Element)
			{
				for (Node child : node.childNodes())
				{
					if (child instanceof Element || child instanceof org.jsoup.nodes.TextNode)
					{
						children.add(create(page, child, this));
					}
				}
			}
		}
		return children;
	}

	/** The content the node holds: its child nodes, text included. */
	public List<ContentState> getChildElements()
	{
		return Collections.unmodifiableList(getChildNodes());
	}

	public ContentState getParentElement()
	{
		return parent;
	}

	public ContentState getFirstChild()
	{
		List<ContentState> nodes = getChildNodes();
		return nodes.isEmpty() ? null : nodes.get(0);
	}

	public ContentState getFirstElementChild()
	{
		for (ContentState child : getChildNodes())
		{
			if (child.getNodeType() == 1)
			{
				return child;
			}
		}
		return null;
	}

	/** The node after this one under the same parent. */
	public ContentState getNextNode()
	{
		return sibling(1, false);
	}

	/** The node before this one under the same parent. */
	public ContentState getPreviousNode()
	{
		return sibling(-1, false);
	}

	/** The node after this one under the same parent. */
	public ContentState getNextSibling()
	{
		return sibling(1, false);
	}

	/** The element before this one under the same parent (text between them is passed over). */
	public ContentState getPreviousSibling()
	{
		return sibling(-1, true);
	}

	/** The element before this one under the same parent. */
	public ContentState getPreviousElement()
	{
		return sibling(-1, true);
	}

	/** The element after this one under the same parent. */
	public ContentState getNextElementSibling()
	{
		return sibling(1, true);
	}

	private ContentState sibling(int step, boolean elementsOnly)
	{
		if (parent == null)
		{
			return null;
		}
		List<ContentState> siblings = parent.getChildNodes();
		for (int index = siblings.indexOf(this) + step; index >= 0 && index < siblings.size(); index += step)
		{
			ContentState sibling = siblings.get(index);
			if (!elementsOnly || sibling.getNodeType() == 1)
			{
				return sibling;
			}
		}
		return null;
	}

	/** The value of attribute name, or null when the element has none. */
	protected final String attribute(String name)
	{
		return node.hasAttr(name) ? node.attr(name) : null;
	}

	/** The elements' attributes: getValue(name) gives one, or null when the element has none. */
	public static final class AttributeList
	{
		private final Node node;

		AttributeList(Node node)
		{
			this.node = node;
		}

		public String getValue(String name)
		{
			return node.hasAttr(name) ? node.attr(name) : null;
		}
	}
}
