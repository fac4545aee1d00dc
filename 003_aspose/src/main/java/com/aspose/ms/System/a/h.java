package com.aspose.ms.System.a;

import com.aspose.ms.System.Collections.Hashtable;

/**
 * Hashtable under the name 001's engines use.
 */
public class h extends Hashtable
{
}
