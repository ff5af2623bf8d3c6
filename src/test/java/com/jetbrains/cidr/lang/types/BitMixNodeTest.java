/*
 * Checks three properties of BitMixNode. Equal keys give equal advance output whatever the third
 * argument to join is. Chaining a node to itself still lets advance return. precedes holds for a
 * node and itself and in at least one direction between two nodes.
 */
package com.jetbrains.cidr.lang.types;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class BitMixNodeTest {

    @Test
    public void joinAndAdvanceGiveTheSameOutputForEqualKeysWhateverTheSignOfTheFirstKey() {
        assertEquals(BitMixNode.join(5L, 3L, null).advance(7L),
                BitMixNode.join(5L, 3L, null).advance(7L));
        assertEquals(BitMixNode.join(-5L, 3L, "attached").advance(7L),
                BitMixNode.join(-5L, 3L, null).advance(7L));
    }

    @Test
    public void chainIgnoresALinkToItselfSoAdvanceEnds() {
        Hashable node = BitMixNode.join(11L, 13L, null);
        node.chain(node);
        // This test has no assertion; it passes only if advance returns and does not loop.
        node.advance(17L);
    }

    @Test
    public void precedesHoldsForItselfAndInAtLeastOneDirectionForTwoNodes() {
        Hashable a = BitMixNode.join(21L, 22L, null);
        Hashable b = BitMixNode.join(-23L, 24L, null);
        assertTrue(a.precedes(a));
        assertTrue(a.precedes(b) || b.precedes(a));
    }
}
