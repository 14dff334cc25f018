// Stands in for Firestore's DatabaseId (project and database name).
package model;

/**
 * Not Comparable, unlike Firestore's DatabaseId, which orders by project, then database.
 */
public final class DatabaseRef {
    public final String projectId;
    public final String databaseName;

    public DatabaseRef(String projectId, String databaseName) {
        this.projectId = projectId;
        this.databaseName = databaseName;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof DatabaseRef && ((DatabaseRef) o).projectId.equals(projectId) && ((DatabaseRef) o).databaseName.equals(databaseName);
    }

    @Override
    public int hashCode() {
        return projectId.hashCode() * 31 + databaseName.hashCode();
    }
}
