/*
 * Maps thirteen document property names to fixed indices 0 through 12 via Enum.SimpleEnum, keyed
 * by whichever owner and value classes the constructor receives; "title" gets 0 and "contentType"
 * gets 12.
 */
package com.aspose.slides;

import com.aspose.ms.System.Enum;

/**
 * Table that maps document property names to their indices
 * 
 *
 */
final class DocumentPropertyNames extends Enum.SimpleEnum
{
	DocumentPropertyNames(Class ownerClass, Class valueClass) {super(ownerClass, valueClass);
	addValue("title", 0x00L);
	addValue("subject", 0x01L);
	addValue("creator", 0x02L);
	addValue("keywords", 0x03L);
	addValue("description", 0x04L);
	addValue("lastModifiedBy", 0x05L);
	addValue("revision", 0x06L);
	addValue("created", 0x07L);
	addValue("modified", 0x08L);
	addValue("lastPrinted", 0x09L);
	addValue("category", 0x0aL);
	addValue("contentStatus", 0x0bL);
	addValue("contentType", 0x0cL);
	}
}
