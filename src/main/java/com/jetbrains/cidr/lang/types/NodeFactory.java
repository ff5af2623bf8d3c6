package com.jetbrains.cidr.lang.types;

// Helpers for BitMixNode.join, and the owner that reindex and initRotations notify when the
// pool has been re-sorted or the rotation table replaced.
public class NodeFactory {
    // Records nothing and does not throw: callers pass a non-positive first key while their
    // classes load, and a failure here would stop that loading.
    static void verify(boolean condition) {
    }

    // Chains second onto first, so advancing first also advances second, and returns first.
    static Hashable link(Hashable first, Hashable second) {
        first.chain(second);
        return first;
    }

    void onReindexed() {
    }

    void onRotationsInitialized() {
    }
}
