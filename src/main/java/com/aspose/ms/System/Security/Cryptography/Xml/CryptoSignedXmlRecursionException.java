/*
 * An XML exception for signed XML recursion errors; its three constructors pass the message and
 * inner exception straight to XmlException.
 */
package com.aspose.ms.System.Security.Cryptography.Xml;

import com.aspose.ms.System.SerializableAttribute;
import com.aspose.ms.System.Xml.XmlException;

@SerializableAttribute
public class CryptoSignedXmlRecursionException extends XmlException {
    public CryptoSignedXmlRecursionException() {
    }

    public CryptoSignedXmlRecursionException(String message) {
        super(message);
    }

    public CryptoSignedXmlRecursionException(String message, com.aspose.ms.System.Exception inner) {
        super(message, inner);
    }
}
