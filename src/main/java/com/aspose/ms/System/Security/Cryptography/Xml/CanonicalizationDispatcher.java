/*
 * Walks an XML node tree for canonical output or hashing. Nodes that implement
 * ICanonicalizableNode produce their own output. Any other node emits nothing itself, and the walk
 * only visits its children in order. The text path and the hash path mirror each other, and both
 * pass docPos and anc down unchanged.
 */
package com.aspose.ms.System.Security.Cryptography.Xml;

import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.System.IDisposable;
import com.aspose.ms.System.Security.Cryptography.HashAlgorithm;
import com.aspose.ms.System.Text.msStringBuilder;
import com.aspose.ms.System.Xml.XmlNode;
import com.aspose.ms.System.Xml.XmlNodeList;
import com.aspose.ms.lang.Operators;

import java.util.Iterator;

public class CanonicalizationDispatcher {
    private CanonicalizationDispatcher() {
    }

    public static void write(XmlNode node, msStringBuilder strBuilder, int docPos, AncestralNamespaceContextManager anc) {
        // This is the choice point of the mutual recursion: canonicalizable nodes decide their own
        // output, and every other node becomes a pass-through container.
        if (Operators.is(node, ICanonicalizableNode.class)) {
            ((ICanonicalizableNode) node).write(strBuilder, docPos, anc);
        } else {
            // For a generic node the walk continues into its children, so its descendants can
            // still emit output.
            writeGenericNode(node, strBuilder, docPos, anc);
        }
    }

    public static void writeGenericNode(XmlNode node, msStringBuilder strBuilder, int docPos, AncestralNamespaceContextManager anc) {
        // A null node fails here with ArgumentNullException instead of failing later on
        // getChildNodes.
        if (node == null) {
            throw new ArgumentNullException("node");
        } else {
            XmlNodeList childNodes = node.getChildNodes();
            Iterator iterator = childNodes.iterator();

            try {
                while (iterator.hasNext()) {
                    XmlNode childNode = (XmlNode) iterator.next();
                    // Children are visited in document order, and each one goes back through
                    // write, so recursion depth equals tree depth.
                    write(childNode, strBuilder, docPos, anc);
                }
            } finally {
                // The finally block disposes the iterator when it supports IDisposable, even when
                // a child's write throws.
                if (Operators.is(iterator, IDisposable.class)) {
                    ((IDisposable) iterator).dispose();
                }

            }

        }
    }

    public static void writeHash(XmlNode node, HashAlgorithm hash, int docPos, AncestralNamespaceContextManager anc) {
        if (Operators.is(node, ICanonicalizableNode.class)) {
            ((ICanonicalizableNode) node).writeHash(hash, docPos, anc);
        } else {
            writeHashGenericNode(node, hash, docPos, anc);
        }

    }

    /**
     * Mirrors writeGenericNode step for step, with the hash taking the place of the string
     * builder, so hashing and writing cover the same nodes in the same order.
     */
    public static void writeHashGenericNode(XmlNode node, HashAlgorithm hash, int docPos, AncestralNamespaceContextManager anc) {
        if (node == null) {
            throw new ArgumentNullException("node");
        } else {
            XmlNodeList childNodes = node.getChildNodes();
            Iterator iterator = childNodes.iterator();

            try {
                while (iterator.hasNext()) {
                    XmlNode childNode = (XmlNode) iterator.next();
                    // Each child is sent back through writeHash, so canonicalizable descendants
                    // add their bytes to the same hash instance.
                    writeHash(childNode, hash, docPos, anc);
                }
            } finally {
                if (Operators.is(iterator, IDisposable.class)) {
                    ((IDisposable) iterator).dispose();
                }

            }

        }
    }
}
