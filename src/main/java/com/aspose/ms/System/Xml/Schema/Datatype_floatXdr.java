/*
 * Float type variant whose parseValue throws instead of returning errors, and which refuses values
 * that convert to infinity or NaN.
 */
package com.aspose.ms.System.Xml.Schema;

import com.aspose.ms.System.SingleExtensions;
import com.aspose.ms.System.Xml.IXmlNamespaceResolver;
import com.aspose.ms.System.Xml.Utils.Res;
import com.aspose.ms.System.Xml.XmlConvert;
import com.aspose.ms.System.Xml.XmlNameTable;

public class Datatype_floatXdr extends Datatype_float
{
    @Override
    public Object parseValue(String s, XmlNameTable nameTable, IXmlNamespaceResolver nsmgr)
    {
        float value = 0.0f;
        try {
            // Any conversion failure is wrapped in an XmlSchemaException that carries the input
            // text.
            value = XmlConvert.toSingle(s);
        }
        catch (RuntimeException e) {
            throw new XmlSchemaException(Res.getString("The value '{0}' is invalid according to its data type.", s), e);
        }

        // A conversion can succeed yet yield infinity or NaN, and such values are refused here as
        // well.
        if (SingleExtensions.isInfinity(value) || SingleExtensions.isNaN(value))
        {
            throw new XmlSchemaException("The value '{0}' is invalid according to its data type.", s);
        }
        return value;
    }
}
