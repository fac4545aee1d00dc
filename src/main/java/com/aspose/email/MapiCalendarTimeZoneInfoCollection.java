package com.aspose.email;

import java.util.ArrayList;

/**
 * The rules of a time zone definition, in stored order.
 */
public final class MapiCalendarTimeZoneInfoCollection extends ArrayList
{
}
