package com.aspose.slides;

/**
 * A node of a tree of values (TreeNode): its parent and its children's collection hand nodes out as
 * this type.
 */
interface ITreeNode
{
}
