package com.aspose.ms.System.Collections;

/**
 * A collection whose items another collection can take over in order (addRange).
 */
public interface ItemCollection extends ICollection
{
}
