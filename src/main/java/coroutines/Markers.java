/*
 * Holds one shared Symbol labeled NULL, compared by identity as a marker.
 */
package coroutines;

import kotlinx.coroutines.internal.Symbol;

public abstract class Markers {

   public static final Symbol nullMarker = new Symbol("NULL");
}
