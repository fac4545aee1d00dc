package com.aspose.xps.export;

/**
 * Where an export finds the resources (images, fonts) its pages name.
 */
public class ResourceStore extends com.aspose.graphics.resources.ResourceStore
{
}
