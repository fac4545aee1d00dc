package com.aspose.ms.System.Security.Cryptography.Xml;

import com.aspose.ms.System.Security.Cryptography.HashAlgorithm;
import com.aspose.ms.System.Text.msStringBuilder;

/**
 * A node that writes its own canonical form, to text or into a hash.
 */
public interface ICanonicalizableNode
{
	boolean isInNodeSet();

	void setInNodeSet(boolean value);

	void write(msStringBuilder strBuilder, int docPos, AncestralNamespaceContextManager anc);

	void writeHash(HashAlgorithm hash, int docPos, AncestralNamespaceContextManager anc);
}
