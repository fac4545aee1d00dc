/*
 * Empty class with no members, taken by Segment2 as a constructor argument.
 */
package com.aspose.bitstream;

class ConstructorMarker
{
}
