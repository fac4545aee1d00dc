package com.aspose.pcl.document;

/**
 * The document a composer builds from PCL commands. The PCL composer gives its pages through its
 * result queue instead and has none.
 */
public class PclDocument
{
}
