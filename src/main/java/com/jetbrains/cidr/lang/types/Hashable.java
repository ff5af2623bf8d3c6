package com.jetbrains.cidr.lang.types;

// A keyed node as BitMixNode hands it out from join: advance returns the output for a key and
// moves the state on, chain appends a node that advances along with it, and precedes orders
// two nodes for the pool sort.
public interface Hashable {
    long advance(long key);

    void setSalt(long salt);

    void chain(Hashable other);

    boolean precedes(Hashable peer);
}
