/*
 * Sets up fixed grouping on a layout context in a fixed order. It applies the base settings, then
 * registers a class loaded by name, then installs a new group assignment. Finally it adds a stage,
 * plus a listener that receives that same stage.
 */
package app.layout.force;

public class FixedGroupFeature extends AbstractSettings {
   public static final Object FIXED_GROUP_KEY = "y.layout.organic.generic.FixedGroupingFeature.FIXED_GROUP_NODE_DP_KEY";
   // cached class literal
   static Class helperClass;
   private static final long KEY = com.jetbrains.cidr.lang.types.BitMixNode.join(4212614143688004166L, 7914482736066653012L, null)
           .advance(214434451232079L);

   public void configure(LayoutContext context) {
      long mask = KEY ^ 0x17ace9b0ae5bL;
      super.configure(context);
      this.register(context, helperClass == null ? (helperClass = classForName("a.d.i.a.ap")) : helperClass);
      context.setGroupAssignment(new GroupAssignment());
      FixedGroupStage stage = new FixedGroupStage(context);
      context.add(stage);
      context.addListener(new FixedGroupListener(this, stage));
   }

   /**
    * A missing class becomes the unchecked NoClassDefFoundError, so configure does not have to
    * declare a checked exception.
    */
   static Class classForName(String name) {
      try {
         return Class.forName(name);
      } catch (ClassNotFoundException e) {
         throw new NoClassDefFoundError(e.getMessage());
      }
   }
}
