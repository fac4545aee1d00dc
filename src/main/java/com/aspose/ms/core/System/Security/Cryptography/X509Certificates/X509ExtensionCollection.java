package com.aspose.ms.core.System.Security.Cryptography.X509Certificates;

import com.aspose.ms.core.System.Security.Cryptography.ASN1;

import java.util.ArrayList;
import java.util.List;

/**
 * The extensions of a certificate, looked up by OID.
 */
public class X509ExtensionCollection
{
	private final List<X509Extension> _list = new ArrayList<X509Extension>();

	public X509ExtensionCollection(ASN1 extensions)
	{
		if (extensions == null)
			return;
		for (int i = 0; i < extensions.getCount(); i++)
			_list.add(new X509Extension(extensions.get_Item(i)));
	}

	/**
	 * The extension with the given OID, or null when the certificate has none.
	 */
	public X509Extension get_Item(String oid)
	{
		for (X509Extension extension : _list)
		{
			if (extension.getOid().equals(oid))
				return extension;
		}
		return null;
	}
}
