/*
 * Owner of a current profile, which ProfileRegistry.attach sets before calling reset; the owner
 * says in reset what a new profile changes. The static fields cache the component classes that
 * ProfileRegistry loads by name on first use.
 */
package app.layout2;

public abstract class ClassCache {

    static Class policyClass;
    static Class strategyClass;
    static Class optionsClass;
    static Class routingClass;
    static Class spacingClass;
    static Class orientationClass;
    static Class metricsClass;
    static Class sorterClass;
    static Class labelerClass;
    static Class balancerClass;
    static Class anchorClass;
    static Class bendHandlerClass;
    static Class mapperClass;
    static Class shaperClass;
    static Class filterClass;
    static Class pathCalculatorClass;

    private ProfileSettings profile;

    static Class loadClass(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    static ProfileSettings getProfile(ClassCache cache) {
        return cache.profile;
    }

    static void setProfile(ClassCache cache, ProfileSettings profile) {
        cache.profile = profile;
    }

    public abstract void reset();
}
