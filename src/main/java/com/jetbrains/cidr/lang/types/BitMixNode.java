/*
 * Keeps a shared pool of BitMixNode instances, each holding a 64-bit state that is hashed by
 * scattering its bits through a table of per-bit shifts and then cutting out a bit window. The
 * static block builds the single-bit masks and runs the pool setup, records how many pooled nodes
 * count as cached, and sorts the pool. intern maps an input to a pooled node or appends a new one,
 * and reindex and initRotations re-sort the pool and then notify a NodeFactory. Hash, equality,
 * ordering and advance all read different windows of the same mix result.
 */
package com.jetbrains.cidr.lang.types;

import java.util.Vector;

// This file shows part of the BitMixNode class: the shared state, the bit-mixing hash
// helpers, and the ordering and interning of instances. The members below are declared
// in other parts of the class and are used here:
//   private static void populate()
//   private static void initConstants()
public class BitMixNode implements Hashable {
    private long state;

    private int[] rotations;
    private Hashable chained;
    private long value;
    private long[] masks;

    private static long[] bitMasks;

    static int[] cloneCounts;

    private static Vector constants;
    private static Vector attachments;

    private static int cachedCount;

    private static Object lock;

    private static int windowStart = 49;

    private static int rebuildInterval = 128;
    private static int maxDepth = 8;

    static {
        // bitMasks[i] ends up as 1L << i, so index i picks out bit i of a long.
        bitMasks = new long[64];
        long cursor = 1L;
        for(int i = 0; i < 64; i++ ) {
            bitMasks[i] = cursor;
            cursor <<= 1;
        }
        lock = new Object();
        attachments = new Vector();
        constants = new Vector();


        populate();
        initConstants();

        // Only nodes present after the setup calls count as cached; later intern calls append
        // beyond this count.
        cachedCount = constants.size();
        sortInstances();
    }

    public static Object getLock() {
        return lock;
    }

    public static Hashable join(long s1, long s2, Object attached) {
        // s1 must be positive; s2 is not checked.
        NodeFactory.verify(s1 > 0L);
        Hashable node = NodeFactory.link(wrap(s1), wrap(s2));
        if (attached != null) {
            attachments.addElement(attached);
        }
        return node;
    }

    static Hashable intern(long input) {
        // Bits 49..63 of the mix become bits 0..14, so the index falls in 0..32767 and picks a
        // cached node when it is below cachedCount.
        int index = (int) mix(input, windowStart, 63, cloneCounts, bitMasks);
        if (index < cachedCount) {
            return (Hashable) constants.elementAt(index);
        }
        // When the pool size is a multiple of rebuildInterval (0, 128, 256, ...), the table is
        // cloned first, so nodes created from then on hold a different array from earlier nodes.
        if (constants.size() % rebuildInterval == 0) {
            cloneCounts = (int[]) cloneCounts.clone();
        }
        BitMixNode added = new BitMixNode(input);
        constants.addElement(added);
        return added;
    }

    private static Hashable wrap(long value) { return new BitMixNode(value); }

    static void reindex(NodeFactory owner) {
        cachedCount = constants.size();
        sortInstances();
        owner.onReindexed();
    }

    static void initRotations(NodeFactory owner) {
        // Sorting runs before the table is replaced, so it uses the rotations each node already
        // holds; nodes keep their old array after the replacement.
        sortInstances();
        cloneCounts = new int[]{
                -50, -4, -7, -41, -37, 4, -22, -9, -17, 7, -22, -49, -27, -35, -42,
                -46, 9, -42, -24, -3, -34, -28, 3, -28, -13, 17, -32, -18, 22,
                -7, -3, -12, 22, 3, -28, -11, 7, 13, -17, 27, -13, 37, 24, 12,
                41, 18, 11, -5, 35, 28, 50, 28, 5, 13, 34, 17, 42,
                -6, 32, 42, 49, 46, 28, 6
        };
        owner.onRotationsInitialized();
    }

    private BitMixNode(long value) {
        state = value;
        // The node keeps a reference to the current shared arrays, not a copy.
        rotations = cloneCounts;
        masks = bitMasks;
    }

    public long advance(long key) {
        // The output is bits 8..55 of the mix of the state from before this call's update.
        long out = mix(state, 8, 55, rotations, masks);
        long delta = key ^ value;
        state ^= delta;
        if (chained != null) {
            chained.advance(key);
        }
        return out;
    }

    public void setSalt(long salt) {
        value = salt;
    }

    public void chain(Hashable other) {
        // This only rejects a direct link to itself; otherwise the call walks the chain and
        // appends other at its end.
        if (this == other) {
            return;
        }
        if (chained == null) {
            chained = other;
        } else {
            chained.chain(other);
        }
    }

    public int hashCode() {
        // Only bits 0..7 are kept, so the hash is in 0..255; objects equal by equals also agree on
        // these bits.
        return (int) mix(state, 0, 7, rotations, masks);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BitMixNode)) {
            return false;
        }
        long a = mix(state, 0, 55, rotations, masks);
        BitMixNode typedOther = (BitMixNode) other;
        long b = mix(typedOther.state, 0, 55, typedOther.rotations, typedOther.masks);
        return a == b;
    }

    public boolean precedes(Hashable peer) {
        if (this == peer) {
            return true;
        }
        if (peer instanceof BitMixNode) {
            long a = mix(state, 56, 63, rotations, masks);
            BitMixNode next = (BitMixNode) peer;
            long diff = a - mix(next.state, 56, 63, next.rotations, next.masks);
            // Ties return true, so merge takes the left element first and equal keys keep their
            // order.
            return diff <= 0L;
        }
        // Any other Hashable peer is treated as coming after this node.
        return true;
    }

    public int[] getRotations() {
        return rotations;
    }

    private long prefixHash(int length) {
        return mix(state, 0, length - 1, rotations, masks);
    }

    private long rangeHash(int start, int end) {
        return mix(state, start, end, rotations, masks);
    }

    private static long mix(long value, int start, int end, int[] rotations, long[] masks) {
        long accum = 0L;
        int count = rotations.length;
        // A positive shift moves the bit down with an unsigned shift; a negative one moves it up
        // by -shift, since ~shift + 1 equals -shift.
        for(int i = 0; i < count; ++i ) {
            long bit = value & bitMasks[i];
            int shift = rotations[i];
            if (bit != 0L) {
                if (shift > 0) {
                    bit >>>= shift;
                } else if (shift < 0) {
                    bit <<= (~shift + 1);
                }
                accum |= bit;
            }
        }
        long windowed = accum;
        int lower = 64;
        // With start 56 and end 63, the left shift is 0 and the right shift is 56, leaving the top
        // 8 bits at the bottom. With start 0 and end 7, both shifts are 56, keeping the low 8
        // bits.
        int leftShift = lower - 1 - end;
        if (leftShift > 0) {
            windowed <<= leftShift;
        }
        int rightShift = start + lower - 1 - end;
        if (rightShift > 0) {
            windowed >>>= rightShift;
        }
        return windowed;
    }

    private static void sortInstances() {
        int count = constants.size();
        // The buffer is filled to full size because merge writes into it with setElementAt, which
        // needs an element already at each index.
        Vector buffer = new Vector(count);
        for(int i = 0; i < count; i++ ) {
            buffer.addElement(constants.elementAt(i));
        }
        // For an empty pool end is -1, so mergeSort does nothing.
        mergeSort(0, constants.size() - 1, constants, buffer, 0);
    }

    /*
     * Merge sort whose recursion stops at maxDepth; below that
     * depth the halves are merged without being sorted first.
     */
    private static void mergeSort(int start, int end,
                                  Vector dest, Vector scratch, int depth) {
        if (start < end) {
            int middle = start + (end - start) / 2;
            depth++;
            if (depth < maxDepth) {
                mergeSort(start, middle, dest, scratch, depth);
                mergeSort(middle + 1, end, dest, scratch, depth);
            }
            merge(start, middle, end, dest, scratch);
        }
    }

    private static void merge(int start, int middle, int end,
                              Vector output, Vector scratch) {
        int leftIdx = start, rightIdx = middle + 1;

        for(int i = start; i <= end; i++ ) {
            scratch.setElementAt(output.elementAt(i), i);
        }

        while( leftIdx <= middle && rightIdx <= end ) {
            Hashable left = (Hashable) scratch.elementAt(leftIdx);
            Hashable right = (Hashable) scratch.elementAt(rightIdx);

            Hashable selected;
            if (left.precedes(right)) {
                selected = (Hashable) scratch.elementAt(leftIdx++);
            } else {
                selected = (Hashable) scratch.elementAt(rightIdx++);
            }
            output.setElementAt(selected, start++);
        }
        // Right-half elements left over are already in their final positions in output, so only
        // the left side needs to be copied back.
        for(; leftIdx <= middle; ++leftIdx, ++start ) {
            output.setElementAt(scratch.elementAt(leftIdx), start);
        }
    }


}
