// Stands in for Firestore's UserData.ParseAccumulator: what parsing user data collected.
package userdata;

import java.util.ArrayList;
import java.util.HashSet;

public final class ParseAccumulator {
    /** 1 Set, 2 MergeSet, 3 Update, 4 Argument, 5 ArrayArgument. */
    public final int dataSource;
    public final int tag;
    public final HashSet fieldMask = new HashSet();
    public final ArrayList fieldTransforms = new ArrayList();

    public ParseAccumulator(int dataSource, int tag) {
        this.dataSource = dataSource;
        this.tag = tag;
    }
}
