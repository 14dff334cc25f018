// Stands in for gRPC's Status (a code and a description).
package rpc;

public final class CallStatus {
    public final int code;
    public final String description;

    public CallStatus(int code, String description) {
        this.code = code;
        this.description = description;
    }

    @Override
    public String toString() {
        return "Status(" + code + ", " + description + ")";
    }
}
