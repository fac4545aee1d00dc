/*
 * Date-time type variant that is set apart by the value its constructor passes to the base class.
 */
package com.aspose.ms.System.Xml.Schema;

public class Datatype_month extends Datatype_dateTimeBase
{
    @Override
    public int getTypeCode()
    {
        return (25);
    }

    public Datatype_month()
    {
        super(128);
    }
}
