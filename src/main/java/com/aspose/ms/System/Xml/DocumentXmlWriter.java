/*
 * Builds DOM nodes in an XmlDocument from XmlRawWriter calls and attaches them around a start node
 * given at construction. Each write method first calls transition, which looks up the next state
 * in the transitions table and throws on Error. It then creates a node through the document and
 * passes it to addNode. Nodes written while no node is open (currentNode null) are buffered in
 * pendingNodes, while nodes written inside an open element or attribute are attached to it
 * directly. close(int) places the buffered nodes relative to startNode according to writerType;
 * setNavigator and setEndNode must be called before a close in WriteEndElement mode, because
 * replaceNodes reads both.
 */
package com.aspose.ms.System.Xml;

import com.aspose.ms.System.Collections.Generic.IGenericDictionary;
import com.aspose.ms.System.Collections.Generic.List;
import com.aspose.ms.System.InvalidOperationException;
import com.aspose.ms.System.StringExtensions;
import com.aspose.ms.System.Xml.Utils.Res;

final public class DocumentXmlWriter extends XmlRawWriter implements IXmlNamespaceResolver
{
	private XmlDocument document;
	private XmlNode startNode;
	private XmlNode endNode;
	/**
	 * The open element or attribute that new nodes go into; null means the writer is at its top
	 * level and nodes are buffered.
	 */
	private XmlNode currentNode;
	/**
	 * A Method constant used as an insertion mode: it picks the starting state in computeState and
	 * the placement rule in close.
	 */
	private int writerType;
	/**
	 * Top-level nodes held back until close attaches them, so nothing under startNode changes
	 * before the whole write is done.
	 */
	private List<XmlNode> pendingNodes;
	private XmlWriterSettings settings;
	private DocumentXPathNavigator navigator;
	/**
	 * One of the State constants; it is updated on every write through transition.
	 */
	private int state;
	// state transition table, indexed by method * 5 + state
	private static int[] transitions = new int[] {
		0, 0, 2, 4, 0,
		0, 0, 0, 0, 0,
		0, 0, 0, 0, 0,
		0, 0, 2, 0, 0,
		0, 0, 4, 4, 4,
		0, 0, 0, 0, 4,
		0, 0, 0, 0, 4,
		0, 4, 0, 0, 4,
		0, 0, 0, 0, 4,
		0, 4, 0, 0, 4,
		0, 0, 0, 0, 4,
		0, 0, 0, 4, 4,
		0, 0, 2, 4, 4,
		0, 0, 2, 4, 4,
		0, 0, 0, 4, 4,
		0, 0, 2, 4, 4,
		0, 0, 0, 4, 4
	};

	/**
	 * writerType and startNode must be assigned before computeState, which reads both. The
	 * settings are unlocked, configured and locked again. Conformance is Document only when the
	 * writer starts in the Prolog state and Fragment otherwise.
	 */
	public DocumentXmlWriter(int type, XmlNode start, XmlDocument document)
	{
		this.writerType = type;
		this.startNode = start;
		this.document = document;
		this.state = computeState();
		this.pendingNodes = new List();
		settings = new XmlWriterSettings();
		settings.setReadOnly(false);
		settings.setCheckCharacters(false);
		settings.setCloseOutput(false);
		settings.setConformanceLevel(state == State.Prolog ? ConformanceLevel.Document : ConformanceLevel.Fragment);
		settings.setReadOnly(true);
	}

	public void setNamespaceManager(XmlNamespaceManager value)
	{
		namespaceManager = value;
	}

	public XmlWriterSettings getSettings()
	{
		return settings;
	}

	private XmlNamespaceManager namespaceManager;

	public void setSettings(XmlWriterSettings value)
	{
		settings = value;
	}

	public void setNavigator(DocumentXPathNavigator value)
	{
		navigator = value;
	}

	public void setEndNode(XmlNode value)
	{
		endNode = value;
	}

	/**
	 * standalone 0 adds no declaration but still changes state. 1 writes standalone "yes", and any
	 * other value writes "no", always with version "1.0" and an empty encoding.
	 */
	public void writeXmlDeclaration(int standalone)
	{
		transition(Method.WriteXmlDeclaration);
		if (standalone == 0)
		{
			return;
		}
		addNode(document.createXmlDeclaration("1.0", StringExtensions.Empty, standalone == 1 ? "yes" : "no"), currentNode);
	}

	public void writeXmlDeclaration(String xmldecl)
	{
		transition(Method.WriteXmlDeclaration);
		String _version = null;
		String _encoding;
		String _standalone;
		_encoding = null;
		_standalone = null;
		// One-element arrays act as out parameters, so parseXmlDeclarationValue can hand back all
		// three parts.
		String[] tempRef__version = {_version};
		String[] tempRef__encoding = {_encoding};
		String[] tempRef__standalone = {_standalone};
		XmlLoader.parseXmlDeclarationValue(xmldecl, tempRef__version, tempRef__encoding, tempRef__standalone);
		_encoding = tempRef__encoding[0];
		_standalone = tempRef__standalone[0];
		_version = tempRef__version[0];
		addNode(document.createXmlDeclaration(_version, _encoding, _standalone), currentNode);
	}

	/**
	 * Only advances the state; document start and end create no nodes.
	 */
	public void writeStartDocument()
	{
		transition(Method.WriteStartDocument);
	}

	public void writeStartDocument(boolean standalone)
	{
		transition(Method.WriteStartDocument);
	}

	public void writeEndDocument()
	{
		transition(Method.WriteEndDocument);
	}

	public void writeDocType(String name, String pubid, String sysid, String subset)
	{
		transition(Method.WriteDocType);
		addNode(document.createDocumentType(name, pubid, sysid, subset), currentNode);
	}

	public void writeStartElement(String prefix, String localName, String ns)
	{
		transition(Method.WriteStartElement);
		XmlElement elem = document.createElement(prefix, localName, ns);
		addNode(elem, currentNode);
		currentNode = elem;
	}

	/**
	 * A null currentNode means no element is open, so there is nothing to close. Otherwise the
	 * writer steps back out to the parent.
	 */
	public void writeEndElement()
	{
		transition(Method.WriteEndElement);
		if (currentNode == null)
		{
			throw new InvalidOperationException();
		}
		currentNode = currentNode.getParentNode();
	}

	public void writeEndElement(String prefix, String localName, String ns)
	{
		writeEndElement();
	}

	public void writeFullEndElement()
	{
		// Unlike writeEndElement, this requires the open node to be an element and clears its
		// empty flag before stepping out.
		transition(Method.WriteFullEndElement);
		XmlElement elem = (XmlElement) ((currentNode instanceof XmlElement) ? currentNode : null);
		if (elem == null)
		{
			throw new InvalidOperationException();
		}
		elem.setEmpty(false);
		currentNode = elem.getParentNode();
	}

	public void writeFullEndElement(String prefix, String localName, String ns)
	{
		writeFullEndElement();
	}

	public void startElementContent()
	{
		return;
	}

	public void writeStartAttribute(String prefix, String localName, String ns)
	{
		transition(Method.WriteStartAttribute);
		XmlAttribute attr = document.createAttribute(prefix, localName, ns);
		addNode(attr, currentNode);
		currentNode = attr;
	}

	/**
	 * An attribute that got no value still receives an empty text child. currentNode then returns
	 * to the owner element, not the attribute's parent.
	 */
	public void writeEndAttribute()
	{
		transition(Method.WriteEndAttribute);
		XmlAttribute attr = (XmlAttribute) ((currentNode instanceof XmlAttribute) ? currentNode : null);
		if (attr == null)
		{
			throw new InvalidOperationException();
		}
		if (!attr.hasChildNodes())
		{
			addNode(document.createTextNode(StringExtensions.Empty), attr);
		}
		currentNode = attr.getOwnerElement();
	}

	public void writeNamespaceDeclaration(String prefix, String ns)
	{
		writeStartNamespaceDeclaration(prefix);
		writeString(ns);
		writeEndNamespaceDeclaration();
	}

	public boolean getSupportsNamespaceDeclarationInChunks()
	{
		return true;
	}

	/**
	 * An empty prefix creates the default declaration named xmlns. Otherwise the attribute gets
	 * prefix xmlns and local name equal to the prefix, so "p" becomes xmlns:p; both live in the
	 * reserved xmlns namespace.
	 */
	public void writeStartNamespaceDeclaration(String prefix)
	{
		transition(Method.WriteStartNamespaceDeclaration);
		XmlAttribute attr;
		if (prefix.length() == 0)
		{
			attr = document.createAttribute(prefix, document.strXmlns, document.strReservedXmlns);
		}
		else
		{
			attr = document.createAttribute(document.strXmlns, prefix, document.strReservedXmlns);
		}
		addNode(attr, currentNode);
		currentNode = attr;
	}

	public void writeEndNamespaceDeclaration()
	{
		transition(Method.WriteEndNamespaceDeclaration);
		XmlAttribute attr = (XmlAttribute) ((currentNode instanceof XmlAttribute) ? currentNode : null);
		if (attr == null)
		{
			throw new InvalidOperationException();
		}
		if (!attr.hasChildNodes())
		{
			addNode(document.createTextNode(StringExtensions.Empty), attr);
		}
		currentNode = attr.getOwnerElement();
	}

	public void writeCData(String text)
	{
		transition(Method.WriteCData);
		// Character data is checked before the node is created, so bad text leaves no partial node
		// behind.
		XmlConvert.verifyCharData(text, 0);

		addNode(document.createCDataSection(text), currentNode);
	}

	public void writeComment(String text)
	{
		transition(Method.WriteComment);
		XmlConvert.verifyCharData(text, 0);

		addNode(document.createComment(text), currentNode);
	}

	public void writeProcessingInstruction(String name, String text)
	{
		transition(Method.WriteProcessingInstruction);
		XmlConvert.verifyCharData(text, 0);
		addNode(document.createProcessingInstruction(name, text), currentNode);
	}

	public void writeEntityRef(String name)
	{
		transition(Method.WriteEntityRef);
		addNode(document.createEntityReference(name), currentNode);
	}

	public void writeCharEntity(char ch)
	{
		writeString(StringExtensions.newString(ch, 1));
	}

	/**
	 * The transition happens even when the text is dropped, so state checking is the same whether
	 * or not whitespace is preserved.
	 */
	public void writeWhitespace(String text)
	{
		transition(Method.WriteWhitespace);
		XmlConvert.verifyCharData(text, 0);

		// Whitespace becomes a node only when the document preserves whitespace.
		if (document.getPreserveWhitespace())
		{
			addNode(document.createWhitespace(text), currentNode);
		}
	}

	public void writeString(String text)
	{
		transition(Method.WriteString);
		XmlConvert.verifyCharData(text, 0);
		addNode(document.createTextNode(text), currentNode);
	}

	/**
	 * The high surrogate is appended first, so the pair forms one supplementary character as a
	 * text node.
	 */
	public void writeSurrogateCharEntity(char lowChar, char highChar)
	{
		StringBuilder strBldr = new StringBuilder();
		strBldr.append(highChar);
		strBldr.append(lowChar);
		writeString(strBldr.toString());
	}

	public void writeChars(char[] buffer, int index, int count)
	{
		writeString(StringExtensions.newString(buffer, index, count));
	}

	/**
	 * Raw input is not parsed as markup; it becomes an ordinary text node through writeString.
	 */
	public void writeRaw(char[] buffer, int index, int count)
	{
		writeString(StringExtensions.newString(buffer, index, count));
	}

	public void writeRaw(String data)
	{
		writeString(data);
	}

	/**
	 * Nodes are attached to the document as they are written or at close(int), so these calls have
	 * nothing to do.
	 */
	public void flush()
	{
		return;
	}

	public void close()
	{
		return;
	}

	/**
	 * When currentState is 6 nothing is placed and pendingNodes keeps its contents. Otherwise the
	 * finally block empties the buffer even if placement throws.
	 */
	public void close(int currentState)
	{
		if (currentState == 6)
		{
			return;
		}

		try
		{
			switch (writerType)
			{
				case Method.WriteXmlDeclaration:
					XmlNode refNode = startNode.getParentNode();
					if (refNode == null)
					{
						throw new InvalidOperationException(Res.getString("The current position of the navigator is missing a valid parent."));
					}
					// Inserting after startNode in reverse order keeps the written order. Pending
					// [A,B,C] goes S C, then S B C, then S A B C.
					for (int i = pendingNodes.size() - 1; i >= 0; i--)
					{
						refNode.insertAfter(pendingNodes.get_Item(i), startNode);
					}
					break;
				case Method.WriteStartDocument:
					refNode = startNode.getParentNode();
					if (refNode == null)
					{
						throw new InvalidOperationException(Res.getString("The current position of the navigator is missing a valid parent."));
					}
					// insertBefore keeps the written order when going forward, because each node
					// lands just ahead of startNode.
					for (int i = 0; i < pendingNodes.size(); i++)
					{
						refNode.insertBefore(pendingNodes.get_Item(i), startNode);
					}
					break;
				case Method.WriteEndDocument:
					// Prepending in reverse puts the pending nodes first among startNode's
					// children, still in the written order.
					for (int i = pendingNodes.size() - 1; i >= 0; i--)
					{
						startNode.prependChild(pendingNodes.get_Item(i));
					}
					break;
				case Method.WriteDocType:
					for (int i = 0; i < pendingNodes.size(); i++)
					{
						startNode.appendChild(pendingNodes.get_Item(i));
					}
					break;
				case Method.WriteStartElement:
					addAttributesToElement();
					break;
				case Method.WriteEndElement:
					// At least one node must have been written, because replaceNodes puts the
					// first one in startNode's place.
					if (pendingNodes.size() == 0)
					{
						throw new InvalidOperationException(Res.getString("No content generated as the result of the operation."));
					}
					replaceNodes();
					break;
				default:
					//no-op
					break;
			}
		}
		finally
		{
			pendingNodes.clear();
		}
	}

	/**
	 * Every pending attribute is checked before any is added, so a duplicate throws with the
	 * element unchanged. A clash with an existing attribute that is not specified does not throw.
	 */
	private void addAttributesToElement()
	{
		XmlElement elem = (XmlElement) ((startNode instanceof XmlElement) ? startNode : null);
		XmlAttributeCollection attrs = elem.getAttributes();
		int ind;
		for (int i = 0; i < pendingNodes.size(); i++)
		{
			XmlAttribute attr = (XmlAttribute) ((pendingNodes.get_Item(i) instanceof XmlAttribute) ? pendingNodes.get_Item(i) : null);
			ind = attrs.findNodeOffsetNS(attr);
			if (ind != -1 && ((XmlAttribute) attrs.nodes.get_Item(ind)).getSpecified())
			{
				// The message shows prefix:localName, or just the local name when the prefix is
				// empty.
				throw new XmlException("'{0}' is a duplicate attribute name.", attr.getPrefix().length() == 0 ? attr.getLocalName() : StringExtensions.concat(new String[]{attr.getPrefix(), ":", attr.getLocalName()}));
			}
		}

		for (int i = 0; i < pendingNodes.size(); i++)
		{
			attrs.append((XmlAttribute) ((pendingNodes.get_Item(i) instanceof XmlAttribute) ? pendingNodes.get_Item(i) : null));
		}
	}

	/**
	 * Removes startNode, and every following sibling up to endNode when they differ. The pending
	 * nodes then take its place in the written order, and the navigator is moved onto the first
	 * new node.
	 */
	private void replaceNodes()
	{
		XmlNode refNode = startNode.getParentNode();
		if (refNode == null)
		{
			throw new InvalidOperationException(Res.getString("The current position of the navigator is missing a valid parent."));
		}
		if (startNode != endNode)
		{
			if (!DocumentXPathNavigator.isFollowingSibling(startNode, endNode))
			{
				throw new InvalidOperationException(Res.getString("Operation is not valid due to the current position of the navigator."));
			}
			if (startNode.isReadOnly())
			{
				throw new InvalidOperationException(Res.getString("This node is read-only. It cannot be modified."));
			}
			// Deletion starts after startNode, because replaceChild below removes startNode
			// itself.
			DocumentXPathNavigator.deleteToFollowingSibling(startNode.getNextSibling(), endNode);
		}
		XmlNode first = pendingNodes.get_Item(0);
		refNode.replaceChild(first, startNode);
		// Add the remaining nodes!
		for (int i = pendingNodes.size() - 1; i >= 1; i--)
		{
			refNode.insertAfter(pendingNodes.get_Item(i), first);
		}
		navigator.resetPosition(first);
	}

	/**
	 * Chosen at compile time when the node is typed XmlAttribute. A top-level attribute is
	 * buffered for addAttributesToElement; otherwise the open node must be an element, and the
	 * attribute joins its attribute collection instead of its children.
	 */
	private void addNode(XmlAttribute attr, XmlNode elem)
	{
		if (elem == null)
		{
			pendingNodes.addItem(attr);
		}
		else
		{
			XmlElement otherElem = (XmlElement) ((elem instanceof XmlElement) ? elem : null);
			if (otherElem == null)
			{
				throw new InvalidOperationException();
			}
			otherElem.getAttributes().append(attr);
		}
	}

	private void addNode(XmlNode node, XmlNode parent)
	{
		if (parent == null)
		{
			pendingNodes.addItem(node);
		}
		else
		{
			parent.appendChild(node);
		}
	}

	/**
	 * The declaration and start-document modes insert siblings of startNode, so the parent's type
	 * decides the state. The end-document and doctype modes insert children, so startNode's own
	 * type decides. A document gives Prolog, a fragment gives Fragment, and anything else,
	 * including a missing parent, gives Content. Element mode only takes attributes.
	 */
	private int computeState()
	{
		int nt;
		nt = 0;
		switch (writerType)
		{
			case Method.WriteXmlDeclaration:
			case Method.WriteStartDocument:
				XmlNode node = startNode.getParentNode();
				if (node != null)
				{
					nt = node.getNodeType();
				}
				if (nt == XmlNodeType.Document)
				{
					return State.Prolog;
				}
				if (nt == XmlNodeType.DocumentFragment)
				{
					return State.Fragment;
				}
				break;
			case Method.WriteEndDocument:
			case Method.WriteDocType:
				nt = startNode.getNodeType();
				if (nt == XmlNodeType.Document)
				{
					return State.Prolog;
				}
				if (nt == XmlNodeType.DocumentFragment)
				{
					return State.Fragment;
				}
				break;
			case Method.WriteStartElement:
				return State.Attribute;
			default:
				break;
		}

		return State.Content;
	}

	/**
	 * The next state is the table entry at method * 5 + state. WriteString (16) from Content (4)
	 * reads index 84, which holds 4, so the state stays Content. From Attribute (1) it reads index
	 * 81, which holds 0, so it throws.
	 */
	private void transition(int method)
	{
		state = transitions[method * State.Last + state];

		if (state == State.Error)
		{
			throw new InvalidOperationException(Res.getString("The Writer is closed or in error state."));
		}
	}

	/**
	 * These resolver methods delegate to namespaceManager, which stays null until
	 * setNamespaceManager is called.
	 */
	public final IGenericDictionary<String, String> getNamespacesInScope(int scope)
	{
		return namespaceManager.getNamespacesInScope(scope);
	}

	public String lookupNamespace(String prefix)
	{
		return lookupNamespace_IXmlNamespaceResolver(prefix);
	}

	final public String lookupNamespace_IXmlNamespaceResolver(String prefix)
	{
		return namespaceManager.lookupNamespace(prefix);
	}

	final public String lookupPrefix_Rename_Namesake(String namespaceName)
	{
		return namespaceManager.lookupPrefix(namespaceName);
	}

	/**
	 * Writer states; Last is not a state but the row width of the transitions table.
	 */
	private static final class State extends com.aspose.ms.System.Enum
	{
		private State(){}

		public static final int Error = 0;
		public static final int Attribute = 1;
		public static final int Prolog = 2;
		public static final int Fragment = 3;
		public static final int Content = 4;
		public static final int Last = 5;

		static
		{
			enumInitalizer.init();
		}

		private static interface enumInitalizer
		{
			static void init()
			{
				com.aspose.ms.System.Enum.register(new com.aspose.ms.System.Enum.SimpleEnum(State.class, Integer.class)
				{{
						addConstant("Error", Error);
						addConstant("Attribute", Attribute);
						addConstant("Prolog", Prolog);
						addConstant("Fragment", Fragment);
						addConstant("Content", Content);
						addConstant("Last", Last);
					}});
			}
		}
	}

	/**
	 * Each constant is both a row of the transitions table and, as writerType, a placement mode in
	 * close and computeState.
	 */
	private static final class Method extends com.aspose.ms.System.Enum
	{
		private Method(){}

		public static final int WriteXmlDeclaration = 0;
		public static final int WriteStartDocument = 1;
		public static final int WriteEndDocument = 2;
		public static final int WriteDocType = 3;
		public static final int WriteStartElement = 4;
		public static final int WriteEndElement = 5;
		public static final int WriteFullEndElement = 6;
		public static final int WriteStartAttribute = 7;
		public static final int WriteEndAttribute = 8;
		public static final int WriteStartNamespaceDeclaration = 9;
		public static final int WriteEndNamespaceDeclaration = 10;
		public static final int WriteCData = 11;
		public static final int WriteComment = 12;
		public static final int WriteProcessingInstruction = 13;
		public static final int WriteEntityRef = 14;
		public static final int WriteWhitespace = 15;
		public static final int WriteString = 16;

		static
		{
			enumInitalizer.init();
		}

		private static interface enumInitalizer
		{
			static void init()
			{
				com.aspose.ms.System.Enum.register(new com.aspose.ms.System.Enum.SimpleEnum(Method.class, Integer.class)
				{{
						addConstant("WriteXmlDeclaration", WriteXmlDeclaration);
						addConstant("WriteStartDocument", WriteStartDocument);
						addConstant("WriteEndDocument", WriteEndDocument);
						addConstant("WriteDocType", WriteDocType);
						addConstant("WriteStartElement", WriteStartElement);
						addConstant("WriteEndElement", WriteEndElement);
						addConstant("WriteFullEndElement", WriteFullEndElement);
						addConstant("WriteStartAttribute", WriteStartAttribute);
						addConstant("WriteEndAttribute", WriteEndAttribute);
						addConstant("WriteStartNamespaceDeclaration", WriteStartNamespaceDeclaration);
						addConstant("WriteEndNamespaceDeclaration", WriteEndNamespaceDeclaration);
						addConstant("WriteCData", WriteCData);
						addConstant("WriteComment", WriteComment);
						addConstant("WriteProcessingInstruction", WriteProcessingInstruction);
						addConstant("WriteEntityRef", WriteEntityRef);
						addConstant("WriteWhitespace", WriteWhitespace);
						addConstant("WriteString", WriteString);
					}});
			}
		}
	}
}
