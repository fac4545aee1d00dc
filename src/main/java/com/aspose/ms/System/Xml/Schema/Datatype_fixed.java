/*
 * Restricts the decimal schema type by adding a digit-count check on top of decimal conversion.
 * Both parse paths convert text to Decimal, then pass it to the Numeric10FacetsChecker obtained
 * from getFacetsChecker, with the limits 18 and 4 and two true flags. parseValue throws on any
 * failure, while tryParseValue returns the error and fills typedValue[0] only on success.
 */
package com.aspose.ms.System.Xml.Schema;

import com.aspose.ms.System.Decimal;
import com.aspose.ms.System.Xml.IXmlNamespaceResolver;
import com.aspose.ms.System.Xml.Utils.Res;
import com.aspose.ms.System.Xml.XmlConvert;
import com.aspose.ms.System.Xml.XmlNameTable;
import com.aspose.ms.lang.Operators;

public class Datatype_fixed extends Datatype_decimal
{
    @Override
    public Object parseValue(String s, XmlNameTable nameTable, IXmlNamespaceResolver nsmgr)
    {
        try {
            Numeric10FacetsChecker numFacetChecker = Operators.as(getFacetsChecker(),
                    Numeric10FacetsChecker.class);
            Decimal d = XmlConvert.toDecimal(s).Clone();
            RuntimeException exc = numFacetChecker.checkTotalAndFractionDigits(d.Clone(), 18, 4, true, true);
            // A returned XmlSchemaException is rethrown unchanged by the first catch. Any other
            // RuntimeException, including one thrown by toDecimal, is wrapped by the second catch
            // in a new exception that names the input.
            if (exc != null) {
                throw exc;
            }
            return d;
        }
        catch (XmlSchemaException e) {
            throw e;
        }
        catch (RuntimeException e) {
            throw new XmlSchemaException(Res.getString("The value '{0}' is invalid according to its data type.", s), e);
        }
    }

    @Override
    public RuntimeException tryParseValue(String s, XmlNameTable nameTable, IXmlNamespaceResolver nsmgr, /*out*/ Object[] typedValue)
    {
        typedValue[0] = null;
        Decimal result = new Decimal();
        Decimal[] results = { result };
        // This path goes straight to conversion without checkLexicalFacets, and a conversion error
        // is returned unchanged.
        RuntimeException err = XmlConvert.tryToDecimal(s, /*out*/ results);
        result = results[0];
        if (err != null)
        {
            return err;
        }

        Numeric10FacetsChecker numFacetChecker = Operators.as(getFacetsChecker(),
                Numeric10FacetsChecker.class);
        RuntimeException exc = numFacetChecker.checkTotalAndFractionDigits(result.Clone(), 18, 4, true, true);
        if (exc != null)
        {
            return exc;
        }
        typedValue[0] = result.Clone();
        return null;
    }
}
