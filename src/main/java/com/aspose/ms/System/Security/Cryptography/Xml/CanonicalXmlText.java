/*
 * A text node that remembers whether it belongs to the node set being canonicalized. The write
 * method appends the node's value, after Utils.escapeTextData, to a string builder. The writeHash
 * method feeds the UTF-8 bytes of that same escaped value into a hash. Both emit nothing when the
 * flag is false, and neither reads docPos or anc.
 */
package com.aspose.ms.System.Security.Cryptography.Xml;

import com.aspose.ms.System.Security.Cryptography.HashAlgorithm;
import com.aspose.ms.System.Xml.XmlDocument;
import com.aspose.ms.System.Xml.XmlText;

public class CanonicalXmlText extends XmlText implements com.aspose.ms.System.Security.Cryptography.Xml.ICanonicalizableNode {
    private boolean _isInNodeSet;

    public CanonicalXmlText(String strData, XmlDocument doc, boolean defaultNodeSetInclusionState) {
        super(strData, doc);
        // The inclusion flag starts from the caller's default and can later be changed through
        // setInNodeSet.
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
        // Text, unlike the whitespace node, is written at every docPos once it is in the node set.
        if (isInNodeSet()) {
            strBuilder.append(com.aspose.ms.System.Security.Cryptography.Xml.Utils.escapeTextData(getValue()));
        }
    }

    public final void writeHash(HashAlgorithm hash, int docPos, AncestralNamespaceContextManager anc)
    {
        if (this.isInNodeSet())
        {
            com.aspose.ms.System.Text.UTF8Encoding utf8 = new com.aspose.ms.System.Text.UTF8Encoding(false);
            // The bytes hashed here are the UTF-8 form of the same escaped string that write
            // appends, so the hashed output and the written output stay in step.
            byte[] rgbData = utf8.getBytes(com.aspose.ms.System.Security.Cryptography.Xml.Utils.escapeTextData(getValue()));
            // transformBlock adds these bytes to the running hash and does not finish it, so later
            // nodes can keep appending; the caller must finish the hash.
            hash.transformBlock(rgbData, 0, rgbData.length, rgbData, 0);
        }
    }
}
