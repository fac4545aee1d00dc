/*
 * Walks a cursor over the element nodes of an XML tree, skipping text and other non-element
 * siblings and children. Each cursor pushes itself onto a stack shared by all cursors when it is
 * built and pops it on dispose, so current() returns the newest cursor still open.
 */
package com.aspose.slides.format.records;

import com.aspose.ms.System.Collections.Stack;
import com.aspose.ms.System.IDisposable;
import com.aspose.ms.lang.Operators;
import com.aspose.ms.System.Xml.XmlElement;
import com.aspose.ms.System.Xml.XmlNode;

class NodeCursor implements IDisposable {
	/**
	 * Shared by every cursor: dispose pops whichever entry is on top, so cursors must be disposed
	 * in reverse order of creation for current() to stay right.
	 */
	static Stack nodeStack = new Stack();
	private XmlElement node;
	static Class nodeClass;

	public NodeCursor(XmlElement node) {
		nodeStack.push(this);
		this.node = node;
	}

	public XmlElement getNode() {
		return this.node;
	}

	public boolean moveToNextElement() {
		XmlNode current = node;
		while (current.getNextSibling() != null) {
			current = current.getNextSibling();
			if (current.getNodeType() == 1) {
				node = (XmlElement) current;
				return true;
			}
		}
		return false;
	}

	/**
	 * On false the cursor stays where it was, as it does in moveToNextElement.
	 */
	public boolean moveToFirstChild() {
		if (!node.hasChildNodes()) {
			return false;
		}
		XmlNode child = node.getFirstChild();
		while (true) {
			if (child.getNodeType() == 1) {
				node = (XmlElement) child;
				return true;
			} else if (child.getNextSibling() == null) {
				return false;
			}

			child = child.getNextSibling();
		}
	}

	public void moveToParent() {
		XmlNode parent = node.getParentNode();
		Class nodeClass = NodeCursor.nodeClass;
		if (nodeClass == null) {
			nodeClass = (new XmlElement[0]).getClass().getComponentType();
			NodeCursor.nodeClass = nodeClass;
		}
		node = (XmlElement) Operators.cast(parent, nodeClass);
	}

	public static NodeCursor current() {
		if (nodeStack.size() != 0) {
			return (NodeCursor) nodeStack.peek();
		}
		return null;
	}

	public void dispose() {
		nodeStack.pop();
	}
}
