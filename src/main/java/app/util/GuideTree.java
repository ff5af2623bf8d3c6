/*
 * An ordered chain of Comparable values. find gives the node holding the greatest value strictly
 * less than the key, or null when there is none; callers keep the order when they place values with
 * insertBefore and insertAfter, while add finds the place itself.
 */
package app.util;

public class GuideTree {

    private TreeNode first;
    private int size;

    public int size() {
        return size;
    }

    public TreeNode firstNode() {
        return first;
    }

    public TreeNode find(Object key) {
        TreeNode below = null;
        for (TreeNode n = first; n != null && ((Comparable) n.value).compareTo(key) < 0; n = n.next) {
            below = n;
        }
        return below;
    }

    public TreeNode add(Object value) {
        TreeNode below = find(value);
        return below == null ? link(null, value, first) : insertAfter(below, value);
    }

    public TreeNode insertBefore(TreeNode node, Object value) {
        return link(node.prev, value, node);
    }

    public TreeNode insertAfter(TreeNode node, Object value) {
        return link(node, value, node.next);
    }

    private TreeNode link(TreeNode prev, Object value, TreeNode next) {
        TreeNode n = new TreeNode(value);
        n.prev = prev;
        n.next = next;
        if (prev == null) {
            first = n;
        } else {
            prev.next = n;
        }
        if (next != null) {
            next.prev = n;
        }
        size++;
        return n;
    }
}
