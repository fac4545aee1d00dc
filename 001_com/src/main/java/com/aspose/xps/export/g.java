package com.aspose.xps.export;

/**
 * The resource store of an XPS export (ResourceStore) under the short name the area tree renderer
 * calls it by.
 */
public class g extends ResourceStore
{
}
