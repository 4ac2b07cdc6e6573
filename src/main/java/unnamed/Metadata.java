/*
 * Keeps seventeen optional fields: fifteen strings, plus two long values, createdAt in slot 13 and
 * updatedAt in slot 14. Each is stored under a fixed slot index of the inherited field store.
 * String setters pass flag 0 for null and 1 otherwise, and the long getters report 0 when their
 * slot is empty. merge fills only the gaps in this record from another one and returns this;
 * copyTo pushes every set value of this record onto a target and returns the target. So merge
 * changes the receiver, while copyTo changes its argument.
 */
package unnamed;

public final class Metadata extends BinaryRecord {
    private static int typeHash = 835371725;

    public Metadata() {
        super(1);
        super.putDefault(0, 0, false, null);
        super.putDefault(1, 0, false, null);
        super.putDefault(2, 0, false, null);
        super.putDefault(3, 0, false, null);
        super.putDefault(4, 0, false, null);
        super.putDefault(5, 0, false, null);
        super.putDefault(6, 0, false, null);
        super.putDefault(7, 0, false, null);
        super.putDefault(8, 0, false, null);
        super.putDefault(9, 0, false, null);
        super.putDefault(10, 0, false, null);
        super.putDefault(11, 0, false, null);
        super.putDefault(12, 0, false, null);
        super.putDefault(13, 0, false, null);
        super.putDefault(14, 0, false, null);
        super.putDefault(15, 0, false, null);
        // Slots 0 to 16 are registered here, and the index used by each setter, getter, merge step
        // and copyTo step must match this list.
        super.putDefault(16, 0, false, null);
    }

    public final void setName(String name) {
        // A null name is stored with flag 0 and reads back as null; any other string uses flag 1.
        this.setField(0, name == null ? 0 : 1, name);
    }

    public final String getName() {
        // Returns whatever string slot 0 holds, or null when unset; no default text is supplied.
        return (String)this.getField(0);
    }

    public final void setTitle(String title) {
        this.setField(1, title == null ? 0 : 1, title);
    }

    public final String getTitle() {
        return (String)this.getField(1);
    }

    public final void setAuthor(String author) {
        this.setField(2, author == null ? 0 : 1, author);
    }

    public final String getAuthor() {
        return (String)this.getField(2);
    }

    public final void setUrl(String url) {
        // The url lives in slot 3, the same index that merge and copyTo read it from.
        this.setField(3, url == null ? 0 : 1, url);
    }

    public final String getUrl() {
        return (String)this.getField(3);
    }

    public final void setDescription(String description) {
        this.setField(4, description == null ? 0 : 1, description);
    }

    public final String getDescription() {
        return (String)this.getField(4);
    }

    public final void setLabel(String label) {
        this.setField(5, label == null ? 0 : 1, label);
    }

    public final String getLabel() {
        return (String)this.getField(5);
    }

    public final void setRegion(String region) {
        this.setField(6, region == null ? 0 : 1, region);
    }

    public final String getRegion() {
        return (String)this.getField(6);
    }

    public final void setCode(String code) {
        this.setField(7, code == null ? 0 : 1, code);
    }

    public final String getCode() {
        return (String)this.getField(7);
    }

    public final void setTag(String tag) {
        this.setField(8, tag == null ? 0 : 1, tag);
    }

    public final String getTag() {
        return (String)this.getField(8);
    }

    public final void setSource(String source) {
        this.setField(9, source == null ? 0 : 1, source);
    }

    public final String getSource() {
        return (String)this.getField(9);
    }

    public final void setOwner(String owner) {
        this.setField(10, owner == null ? 0 : 1, owner);
    }

    public final String getOwner() {
        return (String)this.getField(10);
    }

    public final void setCategory(String category) {
        this.setField(11, category == null ? 0 : 1, category);
    }

    public final String getCategory() {
        return (String)this.getField(11);
    }

    public final void setVersion(String version) {
        this.setField(12, version == null ? 0 : 1, version);
    }

    public final String getVersion() {
        return (String)this.getField(12);
    }

    public final void setCreatedAt(long createdAt) {
        // Timestamps go through setLong instead of setField, and the getter casts the slot back to
        // Long.
        this.setLong(13, 1, createdAt);
    }

    public final long getCreatedAt() {
        Long createdAt = (Long)this.getField(13);
        // An unset createdAt reads as 0L, so callers cannot tell it apart from a stored 0.
        return createdAt != null ? createdAt.longValue() : 0L;
    }

    public final void setUpdatedAt(long updatedAt) {
        this.setLong(14, 1, updatedAt);
    }

    public final long getUpdatedAt() {
        Long updatedAt = (Long)this.getField(14);
        // Same rule as createdAt: an empty slot yields 0L.
        return updatedAt != null ? updatedAt.longValue() : 0L;
    }

    public final void setComment(String comment) {
        // comment and note sit after the two timestamp slots, at 15 and 16.
        this.setField(15, comment == null ? 0 : 1, comment);
    }

    public final String getComment() {
        return (String)this.getField(15);
    }

    public final void setNote(String note) {
        this.setField(16, note == null ? 0 : 1, note);
    }

    public final String getNote() {
        return (String)this.getField(16);
    }

    // Keeps this record's values and takes the other's only where this one has none.
    public final Metadata merge(Metadata other) {
        Object mergedName;
        String otherName = (String)other.getField(0);
        String selfName = (String)this.getField(0);
        if(otherName != null) {
            // When both records have a name, this record's value wins: this "a" and other "b"
            // leaves "a". The other's name comes in only when this one is null.
            mergedName = selfName != null ? selfName : otherName;
        } else {
            mergedName = selfName;
        }

        // Null here means neither side had a name, so the slot is left as it was rather than
        // cleared.
        if(mergedName != null) {
            // If this record already had a name, that same value is written again; the write
            // happens in either case.
            this.setName((String)mergedName);
        }

        // Each remaining field, title through note, repeats this keep-this-first pattern with its
        // own slot index and setter.
        Object mergedTitle;
        String otherTitle = (String)other.getField(1);
        String selfTitle = (String)this.getField(1);
        if(otherTitle != null) {
            mergedTitle = selfTitle != null ? selfTitle : otherTitle;
        } else {
            mergedTitle = selfTitle;
        }

        if(mergedTitle != null) {
            this.setTitle((String)mergedTitle);
        }

        Object mergedAuthor;
        String otherAuthor = (String)other.getField(2);
        String selfAuthor = (String)this.getField(2);
        if(otherAuthor != null) {
            mergedAuthor = selfAuthor != null ? selfAuthor : otherAuthor;
        } else {
            mergedAuthor = selfAuthor;
        }

        if(mergedAuthor != null) {
            this.setAuthor((String)mergedAuthor);
        }

        Object mergedUrl;
        String otherUrl = (String)other.getField(3);
        String selfUrl = (String)this.getField(3);
        if(otherUrl != null) {
            mergedUrl = selfUrl != null ? selfUrl : otherUrl;
        } else {
            mergedUrl = selfUrl;
        }

        if(mergedUrl != null) {
            this.setUrl((String)mergedUrl);
        }

        Object mergedDescription;
        String otherDescription = (String)other.getField(4);
        String selfDescription = (String)this.getField(4);
        if(otherDescription != null) {
            mergedDescription = selfDescription != null ? selfDescription : otherDescription;
        } else {
            mergedDescription = selfDescription;
        }

        if(mergedDescription != null) {
            this.setDescription((String)mergedDescription);
        }

        Object mergedLabel;
        String otherLabel = (String)other.getField(5);
        String selfLabel = (String)this.getField(5);
        if(otherLabel != null) {
            mergedLabel = selfLabel != null ? selfLabel : otherLabel;
        } else {
            mergedLabel = selfLabel;
        }

        if(mergedLabel != null) {
            this.setLabel((String)mergedLabel);
        }

        Object mergedRegion;
        String otherRegion = (String)other.getField(6);
        String selfRegion = (String)this.getField(6);
        if(otherRegion != null) {
            mergedRegion = selfRegion != null ? selfRegion : otherRegion;
        } else {
            mergedRegion = selfRegion;
        }

        if(mergedRegion != null) {
            this.setRegion((String)mergedRegion);
        }

        Object mergedCode;
        String otherCode = (String)other.getField(7);
        String selfCode = (String)this.getField(7);
        if(otherCode != null) {
            mergedCode = selfCode != null ? selfCode : otherCode;
        } else {
            mergedCode = selfCode;
        }

        if(mergedCode != null) {
            this.setCode((String)mergedCode);
        }

        Object mergedTag;
        String otherTag = (String)other.getField(8);
        String selfTag = (String)this.getField(8);
        if(otherTag != null) {
            mergedTag = selfTag != null ? selfTag : otherTag;
        } else {
            mergedTag = selfTag;
        }

        if(mergedTag != null) {
            this.setTag((String)mergedTag);
        }

        Object mergedSource;
        String otherSource = (String)other.getField(9);
        String selfSource = (String)this.getField(9);
        if(otherSource != null) {
            mergedSource = selfSource != null ? selfSource : otherSource;
        } else {
            mergedSource = selfSource;
        }

        if(mergedSource != null) {
            this.setSource((String)mergedSource);
        }

        Object mergedOwner;
        String otherOwner = (String)other.getField(10);
        String selfOwner = (String)this.getField(10);
        if(otherOwner != null) {
            mergedOwner = selfOwner != null ? selfOwner : otherOwner;
        } else {
            mergedOwner = selfOwner;
        }

        if(mergedOwner != null) {
            this.setOwner((String)mergedOwner);
        }

        Object mergedCategory;
        String otherCategory = (String)other.getField(11);
        String selfCategory = (String)this.getField(11);
        if(otherCategory != null) {
            mergedCategory = selfCategory != null ? selfCategory : otherCategory;
        } else {
            mergedCategory = selfCategory;
        }

        if(mergedCategory != null) {
            this.setCategory((String)mergedCategory);
        }

        Object mergedVersion;
        String otherVersion = (String)other.getField(12);
        String selfVersion = (String)this.getField(12);
        if(otherVersion != null) {
            mergedVersion = selfVersion != null ? selfVersion : otherVersion;
        } else {
            mergedVersion = selfVersion;
        }

        if(mergedVersion != null) {
            this.setVersion((String)mergedVersion);
        }

        Object mergedCreatedAt;
        Long otherCreatedAt = (Long)other.getField(13);
        Long selfCreatedAt = (Long)this.getField(13);
        if(otherCreatedAt != null) {
            // The timestamps use the same keep-this-first rule as the strings and do not take the
            // later or larger time: 10 here and 20 in other stays 10.
            mergedCreatedAt = selfCreatedAt != null ? selfCreatedAt : otherCreatedAt;
        } else {
            mergedCreatedAt = selfCreatedAt;
        }

        if(mergedCreatedAt != null) {
            this.setCreatedAt(((Long)mergedCreatedAt).longValue());
        }

        Object mergedUpdatedAt;
        Long otherUpdatedAt = (Long)other.getField(14);
        Long selfUpdatedAt = (Long)this.getField(14);
        if(otherUpdatedAt != null) {
            mergedUpdatedAt = selfUpdatedAt != null ? selfUpdatedAt : otherUpdatedAt;
        } else {
            mergedUpdatedAt = selfUpdatedAt;
        }

        if(mergedUpdatedAt != null) {
            // updatedAt is kept or filled the same way, independently of createdAt.
            this.setUpdatedAt(((Long)mergedUpdatedAt).longValue());
        }

        Object mergedComment;
        String otherComment = (String)other.getField(15);
        String selfComment = (String)this.getField(15);
        if(otherComment != null) {
            mergedComment = selfComment != null ? selfComment : otherComment;
        } else {
            mergedComment = selfComment;
        }

        if(mergedComment != null) {
            this.setComment((String)mergedComment);
        }

        Object mergedNote;
        String otherNote = (String)other.getField(16);
        String selfNote = (String)this.getField(16);
        if(otherNote != null) {
            mergedNote = selfNote != null ? selfNote : otherNote;
        } else {
            mergedNote = selfNote;
        }

        if(mergedNote != null) {
            // The note is the last slot, so after this step every field of this record holds its
            // own value or, failing that, the other's.
            this.setNote((String)mergedNote);
        }

        // Returning this allows chaining: a.merge(b).merge(c) takes each field from a if set, else
        // from b, else from c.
        return this;
    }

    /**
     * Where this record has a value it overwrites the target's; where it has null, the target's
     * value stays. For example, this {title="x", url=null} and target {title="y", url="u"} leave
     * the target with title "x" and url "u". target.merge(this) would instead keep "y".
     */
    public final Metadata copyTo(Metadata target) {
        String name = (String)this.getField(0);
        if(name != null) {
            // The target's own setter is used, so the value is stored with flag 1 exactly as a
            // direct set would store it.
            target.setName(name);
        }

        String title = (String)this.getField(1);
        if(title != null) {
            target.setTitle(title);
        }

        String author = (String)this.getField(2);
        if(author != null) {
            target.setAuthor(author);
        }

        String url = (String)this.getField(3);
        if(url != null) {
            target.setUrl(url);
        }

        String description = (String)this.getField(4);
        if(description != null) {
            target.setDescription(description);
        }

        String label = (String)this.getField(5);
        if(label != null) {
            target.setLabel(label);
        }

        String region = (String)this.getField(6);
        if(region != null) {
            target.setRegion(region);
        }

        String code = (String)this.getField(7);
        if(code != null) {
            target.setCode(code);
        }

        String tag = (String)this.getField(8);
        if(tag != null) {
            target.setTag(tag);
        }

        String source = (String)this.getField(9);
        if(source != null) {
            target.setSource(source);
        }

        String owner = (String)this.getField(10);
        if(owner != null) {
            target.setOwner(owner);
        }

        String category = (String)this.getField(11);
        if(category != null) {
            target.setCategory(category);
        }

        String version = (String)this.getField(12);
        if(version != null) {
            target.setVersion(version);
        }

        Long createdAt = (Long)this.getField(13);
        if(createdAt != null) {
            // Timestamps are unboxed and passed to the target's long setter, so they are stored
            // through setLong like a direct set.
            target.setCreatedAt(createdAt.longValue());
        }

        Long updatedAt = (Long)this.getField(14);
        if(updatedAt != null) {
            target.setUpdatedAt(updatedAt.longValue());
        }

        String comment = (String)this.getField(15);
        if(comment != null) {
            target.setComment(comment);
        }

        String note = (String)this.getField(16);
        if(note != null) {
            // Null strings are never copied, so copyTo cannot clear a target field.
            target.setNote(note);
        }

        // Returns the target, not this, so chained calls continue on the target.
        return target;
    }
}
