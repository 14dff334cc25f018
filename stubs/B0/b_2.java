// Stands in for the Play Billing client HomeRepository's billing role is built with (billing stand-in;
// the code only passes it along, no member of it is called).
package B0;

public final class b_2 {
}
