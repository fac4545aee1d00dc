package com.aspose.slides;

/**
 * The children of a tree node (NodeCollection), as the node hands them out.
 */
interface ITreeNodeCollection
{
}
