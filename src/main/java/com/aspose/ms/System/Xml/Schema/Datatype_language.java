/*
 * Token type variant that changes only the reported type code.
 */
package com.aspose.ms.System.Xml.Schema;

public class Datatype_language extends Datatype_token
{
    @Override
    public int getTypeCode()
    {
        return (33);
    }
}
