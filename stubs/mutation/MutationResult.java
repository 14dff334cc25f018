// Stands in for Firestore's MutationResult (commit version and server transform results).
package mutation;

import java.util.List;

import model.Version;

public final class MutationResult {
    public final Version version;
    public final List transformResults;

    public MutationResult(Version version, List transformResults) {
        this.version = version;
        this.transformResults = transformResults;
    }
}
