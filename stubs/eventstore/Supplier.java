// Stands in for transport-runtime's SQLiteEventStore.Function (work done with the database).
package eventstore;

public interface Supplier {
    Object apply(Object input);
}
