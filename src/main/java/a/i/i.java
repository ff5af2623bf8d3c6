/*
 * A list of any objects.
 */
package a.i;

import java.util.ArrayList;

public class i extends ArrayList<Object>
{
}
