/*
 * Passes the same base value as the time type but keeps the inherited type code.
 */
package com.aspose.ms.System.Xml.Schema;

public class Datatype_timeTimeZone extends Datatype_dateTimeBase
{
    public Datatype_timeTimeZone()
    {
        super(2);
    }
}
