// Stands in for Firestore's MutableDocument (a document's key, version, state and data).
package model;

import java.util.Objects;

import protovalue.MapValueMessage;

public final class DocumentRecord {
    /**
     * Only three types here; Firestore's MutableDocument also has an unknown-document type, plus a
     * read time and a local or committed mutation state, none of which this stub keeps.
     */
    public static final int INVALID = 1, FOUND = 2, NO_DOCUMENT = 3;

    public final DocKey key;
    public Version version;
    public int documentType;
    public MapValueMessage data;

    public DocumentRecord(DocKey key, Version version, int documentType, MapValueMessage data) {
        this.key = key;
        this.version = version;
        this.documentType = documentType;
        this.data = data;
    }

    public static DocumentRecord invalid(DocKey key) {
        return new DocumentRecord(key, Version.NONE, INVALID, MapValueMessage.emptyInstance());
    }

    public DocumentRecord copy() {
        return new DocumentRecord(key, version, documentType, data);
    }

    public void setFound(Version version, MapValueMessage data) {
        this.version = version;
        this.documentType = FOUND;
        this.data = data;
    }

    public void setNoDocument(Version version) {
        this.version = version;
        this.documentType = NO_DOCUMENT;
        this.data = MapValueMessage.emptyInstance();
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof DocumentRecord)) return false;
        DocumentRecord d = (DocumentRecord) o;
        return d.key.equals(key) && d.version.equals(version) && d.documentType == documentType && Objects.equals(d.data, data);
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }

    @Override
    public String toString() {
        return "Document(" + key + ", " + version + ", type " + documentType + ", " + data + ")";
    }
}
