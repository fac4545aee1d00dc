/*
 * A whitespace node that remembers whether it belongs to the node set being canonicalized. Its
 * write and writeHash emit its value, after Utils.escapeWhitespaceData, to a string builder or as
 * UTF-8 bytes into a hash. They do this only when the node is in the set and docPos equals 1. The
 * anc argument is never read.
 */
package com.aspose.ms.System.Security.Cryptography.Xml;

import com.aspose.ms.System.Security.Cryptography.HashAlgorithm;
import com.aspose.ms.System.Xml.XmlDocument;
import com.aspose.ms.System.Xml.XmlWhitespace;

public class CanonicalXmlWhitespace extends XmlWhitespace implements ICanonicalizableNode {
    private boolean _isInNodeSet;

    public CanonicalXmlWhitespace(String strData, XmlDocument doc, boolean defaultNodeSetInclusionState) {
        super(strData, doc);
        // The flag is taken from the constructor argument and stays mutable through setInNodeSet.
        this._isInNodeSet = defaultNodeSetInclusionState;
    }

    public final boolean isInNodeSet() {
        return this._isInNodeSet;
    }

    public final void setInNodeSet(boolean value) {
        this._isInNodeSet = value;
    }

    public final void write(com.aspose.ms.System.Text.msStringBuilder strBuilder, int docPos, AncestralNamespaceContextManager anc)
    {
        // Both conditions must hold: at any docPos other than 1, whitespace adds nothing even when
        // it is in the node set, so the same node can appear or vanish depending on where it sits.
        if (isInNodeSet() && docPos == 1) {
            strBuilder.append(com.aspose.ms.System.Security.Cryptography.Xml.Utils.escapeWhitespaceData(getValue()));
        }
    }

    public final void writeHash(HashAlgorithm hash, int docPos, AncestralNamespaceContextManager anc)
    {
        // The guard matches write exactly, so the hash covers the same bytes that write would have
        // appended.
        if (this.isInNodeSet() && docPos == 1)
        {
            com.aspose.ms.System.Text.UTF8Encoding utf8 = new com.aspose.ms.System.Text.UTF8Encoding(false);
            byte[] rgbData = utf8.getBytes(com.aspose.ms.System.Security.Cryptography.Xml.Utils.escapeWhitespaceData(this.getValue()));
            // The hash is only updated and not finished, so the caller completes it after all
            // nodes have been fed.
            hash.transformBlock(rgbData, 0, rgbData.length, rgbData, 0);
        }
    }
}
