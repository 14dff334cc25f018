// Stands in for GMS common's AbstractSafeParcelable as the GMA parcel classes name it.
package P2;

public abstract class a_2 extends parcelable.BaseParcelable {
}
