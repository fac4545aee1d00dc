/*
 * Date-time type variant that is set apart by its constructor's base value and its own type code.
 */
package com.aspose.ms.System.Xml.Schema;

public class Datatype_time extends Datatype_dateTimeBase
{
    @Override
    public int getTypeCode()
    {
        return (19);
    }

    public Datatype_time()
    {
        super(2);
    }
}
