/*
 * One node of a GuideTree: its value and the node after it (null at the end).
 */
package app.util;

public class TreeNode {

    Object value;
    TreeNode prev;
    TreeNode next;

    TreeNode(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }

    public TreeNode next() {
        return next;
    }
}
