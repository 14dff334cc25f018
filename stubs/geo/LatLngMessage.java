// Stands in for the google.type.LatLng message.
package geo;

import com.google.protobuf.B_2;
import com.google.protobuf.LiteMessage;

public final class LatLngMessage extends LiteMessage {
    public double latitude;
    public double longitude;

    public static B_2 newBuilder() {
        return new B_2(new LatLngMessage());
    }

    public static void setLatitude(LatLngMessage message, double latitude) {
        message.latitude = latitude;
    }

    public static void setLongitude(LatLngMessage message, double longitude) {
        message.longitude = longitude;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof LatLngMessage && Double.compare(((LatLngMessage) o).latitude, latitude) == 0
                && Double.compare(((LatLngMessage) o).longitude, longitude) == 0;
    }

    @Override
    public int hashCode() {
        return Double.hashCode(latitude) * 31 + Double.hashCode(longitude);
    }

    /**
     * Prints a short LatLng(lat, lng) form, unlike protobuf-lite messages, whose toString lists
     * the fields in text form.
     */
    @Override
    public String toString() {
        return "LatLng(" + latitude + ", " + longitude + ")";
    }
}
