// Stands in for a GMA internal type parcel.CounterState casts its copied payload to.
package F1;

public class j_2 {
}
