/*
 * Date-time type variant that is set apart by the value its constructor passes to the base class.
 */
package com.aspose.ms.System.Xml.Schema;

public class Datatype_monthDay extends Datatype_dateTimeBase
{
    @Override
    public int getTypeCode()
    {
        return (23);
    }

    public Datatype_monthDay()
    {
        super(32);
    }
}
