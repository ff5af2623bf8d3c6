/*
 * Tests ProfileRegistry's profile maps keyed by class: adding and reading them, the two types
 * every profile must have, and attaching a named profile to a ClassCache. Cache counts its resets
 * so the tests can see when and how often attach resets it.
 */
package app.layout2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Collections;
import java.util.Map;

import org.junit.Test;

import a.g.aZ;
import a.g.gK;
import a.g.h;
import a.g.jb;

public class ProfileRegistryTest {

    static class Cache extends ClassCache {
        int resets;

        public void reset() {
            resets++;
        }
    }

    @Test
    public void addListReadAndRemoveProfiles() {
        ProfileRegistry reg = new ProfileRegistry(null);
        Map types = reg.getDefaultTypes();
        // The two default entries are the aZ and gK ones; profileNeedsStrategyAndPolicy shows that
        // each of them is required.
        assertEquals(2, types.size());
        h bends = new h() {};
        types.put(h.class, bends);
        reg.addProfile("p", types);
        assertEquals(Collections.singleton("p"), reg.getProfileNames());
        assertSame(types.get(aZ.class), reg.getProfileValue("p", aZ.class));
        // gK's default value is a DefaultPolicy. Classes with no entry, such as jb and String,
        // read as null, and so does an unknown profile name.
        assertTrue(reg.getProfileValue("p", gK.class) instanceof DefaultPolicy);
        assertSame(bends, reg.getProfileValue("p", h.class));
        assertNull(reg.getProfileValue("p", jb.class));
        assertNull(reg.getProfileValue("p", String.class));
        assertNull(reg.getProfileValue("q", aZ.class));
        reg.removeProfile("p");
        assertTrue(reg.getProfileNames().isEmpty());
    }

    @Test
    public void profileNeedsStrategyAndPolicy() {
        ProfileRegistry reg = new ProfileRegistry(null);
        for (Class required : new Class[] {aZ.class, gK.class}) {
            Map types = reg.getDefaultTypes();
            types.remove(required);
            try {
                reg.addProfile("p", types);
                fail();
            } catch (IllegalArgumentException expected) {
                // A rejected profile is not registered at all.
                assertTrue(reg.getProfileNames().isEmpty());
            }
        }
    }

    @Test
    public void attachSetsProfileOnceAndRejectsUnknownNames() {
        ProfileRegistry reg = new ProfileRegistry(null);
        final Cache cache = new Cache();
        final int[] attached = new int[1];
        Map types = reg.getDefaultTypes();
        types.put(jb.class, new jb() {
            // When the hook runs, the cache already carries the "shaped" profile and has not yet
            // been reset, so attach sets the profile, then calls onAttach, then resets.
            public void onAttach(ClassCache c) {
                assertSame(cache, c);
                assertEquals("shaped", ClassCache.getProfile(c).name);
                assertEquals(0, cache.resets);
                attached[0]++;
            }
        });
        reg.addProfile("shaped", types);
        reg.addProfile("plain", reg.getDefaultTypes());
        reg.attach(cache, "shaped");
        reg.attach(cache, "shaped");
        // Attaching the name already attached does nothing, so the hook runs once and the cache is
        // reset once.
        assertEquals(1, attached[0]);
        assertEquals(1, cache.resets);
        reg.attach(cache, "plain");
        assertEquals("plain", ClassCache.getProfile(cache).name);
        assertEquals(2, cache.resets);
        try {
            reg.attach(cache, "none");
            fail();
        } catch (IllegalArgumentException expected) {
            // An unknown name throws and leaves the attached profile as it was.
            assertEquals("plain", ClassCache.getProfile(cache).name);
        }
    }
}
