package com.aspose.ms.System.a;

import com.aspose.ms.System.Collections.CollectionBase;

/**
 * CollectionBase under the name 001's engines use.
 */
public abstract class e extends CollectionBase
{
}
