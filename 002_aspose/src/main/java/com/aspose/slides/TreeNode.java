/*
 * Holds one tree node: a value, a name, and expanded, selected and locked flags, plus a parent
 * link and a TreeNodeList of children. The child list gets this node as its parent, so nodes it
 * creates point back here. A new node starts expanded, unselected and unlocked, with an empty
 * name.
 */
package com.aspose.slides;

class TreeNode implements aic {
    private Object value;
    private boolean expanded;
    private String name;
    private TreeNodeList children;
    private TreeNode parent;
    private boolean selected;
    private boolean locked;

    TreeNode(TreeNode parent, Object value) {
        this.parent = parent;
        this.value = value;
        this.children = new TreeNodeList(this);
        this.expanded = true;
        this.name = "";
        if__3(false);
        for__2(false);
    }

    public Object do__2() {
        return value;
    }

    public void do__3(Object value) {
        this.value = value;
    }

    public boolean if__2() {
        return expanded;
    }

    public void do__4(boolean value) {
        expanded = value;
    }

    public String for_() {
        return name;
    }

    public void do__5(String value) {
        this.name = value;
    }

    public aib int_() {
        return children;
    }

    public aic new_() {
        return parent;
    }

    public boolean try_() {
        return selected;
    }

    public void if__3(boolean value) {
        this.selected = value;
    }

    public boolean byte_() {
        return locked;
    }

    public void for__2(boolean value) {
        this.locked = value;
    }

    /**
     * The copy shares this node's parent but gets a new, empty child list. Value, expanded, name
     * and selected are carried over, but locked and children are not.
     */
    TreeNode copy() {
        TreeNode node = new TreeNode(parent, do__2());
        node.do__4(if__2());
        node.do__5(for_());
        node.if__3(try_());
        return node;
    }
}
