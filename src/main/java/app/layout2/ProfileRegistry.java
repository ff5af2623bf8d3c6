/*
 * Keeps named profiles and attaches one to a ClassCache on request. Each profile is a
 * ProfileSettings holding up to sixteen component objects, keyed by their class. Callers build a
 * Map from Class to instance, with getDefaultTypes giving a starter map holding the two required
 * entries. They register it with addProfile, read single components back with getProfileValue, and
 * bind a profile with attach, which calls the shaper's onAttach and resets the cache. Every Class
 * key is loaded lazily by name into static fields on ClassCache, so storing and lookup use the
 * same Class object.
 */
package app.layout2;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import a.g.*;

public final class ProfileRegistry {

    private static final long key = com.jetbrains.cidr.lang.types.BitMixNode.join(191501595859902402L, -8768138463419347345L, null)
        .advance(30595589496821L);
    /**
     * Built by the constructor with only a DefaultPolicy and a DefaultStrategy; it is never put in
     * profiles, so lookups by the name DEFAULT do not find it.
     */
    private final ProfileSettings defaults;
    /**
     * Maps a name to its ProfileSettings; as a plain HashMap, a repeated name replaces the earlier
     * profile and a null name is accepted.
     */
    Map profiles;
    /**
     * Read-only live view of the keys of profiles, so it follows every addProfile and
     * removeProfile without being rebuilt.
     */
    Set profileNames;

    /**
     * Returns a new mutable map on each call, holding exactly the policy and strategy entries that
     * addProfile requires; callers can add more entries and pass it straight to addProfile.
     */
    public Map getDefaultTypes() {
        Map overrides = new HashMap();
        // The first use loads the class by name and stores it in the static ClassCache field;
        // later calls reuse the stored Class.
        overrides.put(ClassCache.policyClass != null ? ClassCache.policyClass : (ClassCache.policyClass = ClassCache.loadClass("a.g.gK")), new DefaultPolicy());
        overrides.put(ClassCache.strategyClass != null ? ClassCache.strategyClass : (ClassCache.strategyClass = ClassCache.loadClass("a.g.aZ")), new DefaultStrategy());
        return overrides;
    }

    /**
     * Copies the value of each known key into the matching field; absent keys leave the field null
     * and other keys are ignored. A value whose type differs from its key's class fails the cast
     * with ClassCastException. Example: passing getDefaultTypes() gives a profile with policy and
     * strategy set and the other fourteen fields null.
     */
    public void addProfile(String name, Map overrides) {
        ProfileSettings settings = new ProfileSettings(name);
        settings.options = (jo) overrides.get(ClassCache.optionsClass != null ? ClassCache.optionsClass : (ClassCache.optionsClass = ClassCache.loadClass("a.g.jo")));
        settings.routing = (k) overrides.get(ClassCache.routingClass != null ? ClassCache.routingClass : (ClassCache.routingClass = ClassCache.loadClass("a.g.k")));
        settings.spacing = (ib) overrides.get(ClassCache.spacingClass != null ? ClassCache.spacingClass : (ClassCache.spacingClass = ClassCache.loadClass("a.g.ib")));
        settings.orientation = (hl) overrides.get(ClassCache.orientationClass != null ? ClassCache.orientationClass : (ClassCache.orientationClass = ClassCache.loadClass("a.g.hl")));
        settings.metrics = (S) overrides.get(ClassCache.metricsClass != null ? ClassCache.metricsClass : (ClassCache.metricsClass = ClassCache.loadClass("a.g.S")));
        settings.strategy = (aZ) overrides.get(ClassCache.strategyClass != null ? ClassCache.strategyClass : (ClassCache.strategyClass = ClassCache.loadClass("a.g.aZ")));
        settings.sorter = (V) overrides.get(ClassCache.sorterClass != null ? ClassCache.sorterClass : (ClassCache.sorterClass = ClassCache.loadClass("a.g.V")));
        settings.labeler = (h2) overrides.get(ClassCache.labelerClass != null ? ClassCache.labelerClass : (ClassCache.labelerClass = ClassCache.loadClass("a.g.h2")));
        settings.balancer = (gx) overrides.get(ClassCache.balancerClass != null ? ClassCache.balancerClass : (ClassCache.balancerClass = ClassCache.loadClass("a.g.gx")));
        settings.anchor = (i0) overrides.get(ClassCache.anchorClass != null ? ClassCache.anchorClass : (ClassCache.anchorClass = ClassCache.loadClass("a.g.i0")));
        settings.policy = (gK) overrides.get(ClassCache.policyClass != null ? ClassCache.policyClass : (ClassCache.policyClass = ClassCache.loadClass("a.g.gK")));
        settings.bendHandler = (h) overrides.get(ClassCache.bendHandlerClass != null ? ClassCache.bendHandlerClass : (ClassCache.bendHandlerClass = ClassCache.loadClass("a.g.h")));
        settings.mapper = (bU) overrides.get(ClassCache.mapperClass != null ? ClassCache.mapperClass : (ClassCache.mapperClass = ClassCache.loadClass("a.g.bU")));
        settings.shaper = (jb) overrides.get(ClassCache.shaperClass != null ? ClassCache.shaperClass : (ClassCache.shaperClass = ClassCache.loadClass("a.g.jb")));
        settings.filter = (dj) overrides.get(ClassCache.filterClass != null ? ClassCache.filterClass : (ClassCache.filterClass = ClassCache.loadClass("a.g.dj")));
        settings.pathCalculator = (fS) overrides.get(ClassCache.pathCalculatorClass != null ? ClassCache.pathCalculatorClass : (ClassCache.pathCalculatorClass = ClassCache.loadClass("a.g.fS")));
        // Both checks run after all reads but before put, so a rejected map leaves the registry
        // unchanged.
        if (settings.strategy == null) throw new IllegalArgumentException("Need PathCalculator instance!");
        if (settings.policy == null) throw new IllegalArgumentException("Need BendHandler instance!");
        profiles.put(name, settings);
    }

    /**
     * Matches type by identity against the cached Class objects, so a subclass or superinterface
     * Class falls through to the final null. A null result can mean an unknown name, an unknown
     * type or an unset field.
     */
    public Object getProfileValue(String name, Class type) {
        ProfileSettings settings = (ProfileSettings) profiles.get(name);
        if (settings == null) {
            return null;
        } else if (type == (ClassCache.optionsClass != null ? ClassCache.optionsClass : (ClassCache.optionsClass = ClassCache.loadClass("a.g.jo")))) {
            return settings.options;
        } else if (type == (ClassCache.routingClass != null ? ClassCache.routingClass : (ClassCache.routingClass = ClassCache.loadClass("a.g.k")))) {
            return settings.routing;
        } else if (type == (ClassCache.spacingClass != null ? ClassCache.spacingClass : (ClassCache.spacingClass = ClassCache.loadClass("a.g.ib")))) {
            return settings.spacing;
        } else if (type == (ClassCache.orientationClass != null ? ClassCache.orientationClass : (ClassCache.orientationClass = ClassCache.loadClass("a.g.hl")))) {
            return settings.orientation;
        } else if (type == (ClassCache.metricsClass != null ? ClassCache.metricsClass : (ClassCache.metricsClass = ClassCache.loadClass("a.g.S")))) {
            return settings.metrics;
        } else if (type == (ClassCache.strategyClass != null ? ClassCache.strategyClass : (ClassCache.strategyClass = ClassCache.loadClass("a.g.aZ")))) {
            return settings.strategy;
        } else if (type == (ClassCache.sorterClass != null ? ClassCache.sorterClass : (ClassCache.sorterClass = ClassCache.loadClass("a.g.V")))) {
            return settings.sorter;
        } else if (type == (ClassCache.labelerClass != null ? ClassCache.labelerClass : (ClassCache.labelerClass = ClassCache.loadClass("a.g.h2")))) {
            return settings.labeler;
        } else if (type == (ClassCache.balancerClass != null ? ClassCache.balancerClass : (ClassCache.balancerClass = ClassCache.loadClass("a.g.gx")))) {
            return settings.balancer;
        } else if (type == (ClassCache.anchorClass != null ? ClassCache.anchorClass : (ClassCache.anchorClass = ClassCache.loadClass("a.g.i0")))) {
            return settings.anchor;
        } else if (type == (ClassCache.policyClass != null ? ClassCache.policyClass : (ClassCache.policyClass = ClassCache.loadClass("a.g.gK")))) {
            return settings.policy;
        } else if (type == (ClassCache.bendHandlerClass != null ? ClassCache.bendHandlerClass : (ClassCache.bendHandlerClass = ClassCache.loadClass("a.g.h")))) {
            return settings.bendHandler;
        } else if (type == (ClassCache.mapperClass != null ? ClassCache.mapperClass : (ClassCache.mapperClass = ClassCache.loadClass("a.g.bU")))) {
            return settings.mapper;
        } else if (type == (ClassCache.shaperClass != null ? ClassCache.shaperClass : (ClassCache.shaperClass = ClassCache.loadClass("a.g.jb")))) {
            return settings.shaper;
        } else if (type == (ClassCache.filterClass != null ? ClassCache.filterClass : (ClassCache.filterClass = ClassCache.loadClass("a.g.dj")))) {
            return settings.filter;
        } else if (type == (ClassCache.pathCalculatorClass != null ? ClassCache.pathCalculatorClass : (ClassCache.pathCalculatorClass = ClassCache.loadClass("a.g.fS")))) {
            return settings.pathCalculator;
        } else {
            return null;
        }
    }

    /**
     * Not reachable through getProfileValue or attach, which only consult profiles.
     */
    ProfileSettings getDefaults() {
        return defaults;
    }

    /**
     * Throws IllegalArgumentException for an unknown name. Attaching the profile the cache already
     * holds (compared by identity) does nothing, so onAttach and reset run only on a real change.
     * The profile is set before onAttach so the shaper sees it in place, and reset runs last.
     */
    public void attach(ClassCache cache, String profileName) {
        ProfileSettings profile = (ProfileSettings) profiles.get(profileName);
        if (profile == null) {
            throw new IllegalArgumentException();
        } else if (ClassCache.getProfile(cache) != profile) {
            ClassCache.setProfile(cache, profile);
            if (ClassCache.getProfile(cache).shaper != null) {
                ClassCache.getProfile(cache).shaper.onAttach(cache);
            }
            cache.reset();
        }
    }

    public Set getProfileNames() {
        return profileNames;
    }

    /**
     * Removing an absent name does nothing; caches already given this profile by attach keep it.
     */
    public void removeProfile(String name) {
        profiles.remove(name);
    }

    private ProfileRegistry() {
        defaults = new ProfileSettings("DEFAULT");
        defaults.policy = new DefaultPolicy();
        defaults.strategy = new DefaultStrategy();
        profiles = new HashMap();
        profileNames = Collections.unmodifiableSet(profiles.keySet());
    }

    /**
     * The marker argument is ignored; this only gives package code access to the private
     * constructor.
     */
    ProfileRegistry(Marker marker) {
        this();
    }
}
