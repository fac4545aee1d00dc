/*
 * Declares no members; implementing it adds only the type.
 */
package com.aspose.bitstream;

public interface Marker
{
}
