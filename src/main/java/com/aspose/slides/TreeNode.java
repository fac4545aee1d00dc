/*
 * A tree node holding a value, a label and selected, hidden and expanded flags. It also keeps a
 * parent link fixed at construction and a NodeCollection whose added nodes get this node as
 * parent. copy builds a duplicate under the same parent.
 */
package com.aspose.slides;

class TreeNode implements ITreeNode
{
    private Object value;
    private boolean selected;
    private String label;
    private NodeCollection children;
    private TreeNode parent;
    private boolean hidden;
    private boolean expanded;

    TreeNode(TreeNode parent, Object value)
    {
        this.parent = parent;
        this.value = value;
        this.children = new NodeCollection(this);

        // New nodes start selected, with an empty label, not hidden and not expanded.
        this.selected = true;
        this.label = "";
        setHidden(false);
        setExpanded(false);
    }

    public Object getValue()
    {
        return value;
    }

    public void setValue(Object value)
    {
        this.value = value;
    }

    public boolean isSelected()
    {
        return selected;
    }

    public void setSelected(boolean value)
    {
        selected = value;
    }

    public String getLabel()
    {
        return label;
    }

    public void setLabel(String value)
    {
        label = value;
    }

    public ITreeNodeCollection getChildren()
    {
        return children;
    }

    public ITreeNode getParent()
    {
        return parent;
    }

    public boolean isHidden()
    {
        return hidden;
    }

    public void setHidden(boolean value)
    {
        hidden = value;
    }

    public boolean isExpanded()
    {
        return expanded;
    }

    public void setExpanded(boolean value)
    {
        expanded = value;
    }

    /**
     * The copy shares this node's parent and value object and copies the selected, label and
     * hidden settings. It starts with no children and collapsed, whatever this node's expanded
     * state.
     */
    TreeNode copy()
    {
        TreeNode copy = new TreeNode(parent, getValue());
        copy.setSelected(isSelected());
        copy.setLabel(getLabel());
        copy.setHidden(isHidden());
        return copy;
    }
}
