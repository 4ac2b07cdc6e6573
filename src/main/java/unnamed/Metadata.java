package unnamed;

/**
 * Seventeen fields at indices 0 to 16: strings everywhere except createdAt at 13 and updatedAt at
 * 14, which are longs. Every getter returns null, or 0 for the longs, when its field is unset.
 */
public final class Metadata extends BinaryRecord {
    private static int typeId7 = 835371725;

    /**
     * Registers one default entry for each index 0 to 16, the same indices the accessors below
     * use.
     */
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
        super.putDefault(16, 0, false, null);
    }

    public final void setName(String name) {
        // The flag passed is 0 for null and 1 otherwise, so setting null goes through the same
        // call with flag 0. The string setters below follow the same pattern.
        this.setField(0, name == null ? 0 : 1, name);
    }

    public final String getName() {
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
        // The long setters pass flag 1 unconditionally, since a primitive cannot be null.
        this.setLong(13, 1, createdAt);
    }

    public final long getCreatedAt() {
        // Unset reads as 0, which cannot be told apart from a stored 0 through this getter.
        Long createdAt = (Long)this.getField(13);
        return createdAt != null ? createdAt.longValue() : 0L;
    }

    public final void setUpdatedAt(long updatedAt) {
        this.setLong(14, 1, updatedAt);
    }

    public final long getUpdatedAt() {
        Long updatedAt = (Long)this.getField(14);
        return updatedAt != null ? updatedAt.longValue() : 0L;
    }

    public final void setComment(String comment) {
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
        // Every field keeps this record's value when it is set and takes other's only when it is
        // not. For example, title "a" here and "b" there stays "a", while an author set only in
        // other is copied in. Nothing is concatenated or summed, and other is only read.
        Object mergedField;
        String otherValue0 = (String)other.getField(0);
        String selfValue0 = (String)this.getField(0);
        if(otherValue0 != null) {
            mergedField = selfValue0 != null ? selfValue0 : otherValue0;
        } else {
            mergedField = selfValue0;
        }

        // When neither record has the field, nothing is written. When this record already has it,
        // the setter rewrites the same value.
        if(mergedField != null) {
            this.setName((String)mergedField);
        }

        Object mergedField0;
        String otherValue1 = (String)other.getField(1);
        String selfValue1 = (String)this.getField(1);
        if(otherValue1 != null) {
            mergedField0 = selfValue1 != null ? selfValue1 : otherValue1;
        } else {
            mergedField0 = selfValue1;
        }

        if(mergedField0 != null) {
            this.setTitle((String)mergedField0);
        }

        Object mergedField1;
        String otherValue2 = (String)other.getField(2);
        String selfValue2 = (String)this.getField(2);
        if(otherValue2 != null) {
            mergedField1 = selfValue2 != null ? selfValue2 : otherValue2;
        } else {
            mergedField1 = selfValue2;
        }

        if(mergedField1 != null) {
            this.setAuthor((String)mergedField1);
        }

        Object mergedField2;
        String otherValue3 = (String)other.getField(3);
        String selfValue3 = (String)this.getField(3);
        if(otherValue3 != null) {
            mergedField2 = selfValue3 != null ? selfValue3 : otherValue3;
        } else {
            mergedField2 = selfValue3;
        }

        if(mergedField2 != null) {
            this.setUrl((String)mergedField2);
        }

        Object mergedField3;
        String otherValue4 = (String)other.getField(4);
        String selfValue4 = (String)this.getField(4);
        if(otherValue4 != null) {
            mergedField3 = selfValue4 != null ? selfValue4 : otherValue4;
        } else {
            mergedField3 = selfValue4;
        }

        if(mergedField3 != null) {
            this.setDescription((String)mergedField3);
        }

        Object mergedField4;
        String otherValue5 = (String)other.getField(5);
        String selfValue5 = (String)this.getField(5);
        if(otherValue5 != null) {
            mergedField4 = selfValue5 != null ? selfValue5 : otherValue5;
        } else {
            mergedField4 = selfValue5;
        }

        if(mergedField4 != null) {
            this.setLabel((String)mergedField4);
        }

        Object mergedField5;
        String otherValue6 = (String)other.getField(6);
        String selfValue6 = (String)this.getField(6);
        if(otherValue6 != null) {
            mergedField5 = selfValue6 != null ? selfValue6 : otherValue6;
        } else {
            mergedField5 = selfValue6;
        }

        if(mergedField5 != null) {
            this.setRegion((String)mergedField5);
        }

        Object mergedField6;
        String otherValue7 = (String)other.getField(7);
        String selfValue7 = (String)this.getField(7);
        if(otherValue7 != null) {
            mergedField6 = selfValue7 != null ? selfValue7 : otherValue7;
        } else {
            mergedField6 = selfValue7;
        }

        if(mergedField6 != null) {
            this.setCode((String)mergedField6);
        }

        Object mergedField7;
        String otherValue8 = (String)other.getField(8);
        String selfValue8 = (String)this.getField(8);
        if(otherValue8 != null) {
            mergedField7 = selfValue8 != null ? selfValue8 : otherValue8;
        } else {
            mergedField7 = selfValue8;
        }

        if(mergedField7 != null) {
            this.setTag((String)mergedField7);
        }

        Object mergedField8;
        String otherValue9 = (String)other.getField(9);
        String selfValue9 = (String)this.getField(9);
        if(otherValue9 != null) {
            mergedField8 = selfValue9 != null ? selfValue9 : otherValue9;
        } else {
            mergedField8 = selfValue9;
        }

        if(mergedField8 != null) {
            this.setSource((String)mergedField8);
        }

        Object mergedField9;
        String otherValue10 = (String)other.getField(10);
        String selfValue10 = (String)this.getField(10);
        if(otherValue10 != null) {
            mergedField9 = selfValue10 != null ? selfValue10 : otherValue10;
        } else {
            mergedField9 = selfValue10;
        }

        if(mergedField9 != null) {
            this.setOwner((String)mergedField9);
        }

        Object mergedField10;
        String otherValue11 = (String)other.getField(11);
        String selfValue11 = (String)this.getField(11);
        if(otherValue11 != null) {
            mergedField10 = selfValue11 != null ? selfValue11 : otherValue11;
        } else {
            mergedField10 = selfValue11;
        }

        if(mergedField10 != null) {
            this.setCategory((String)mergedField10);
        }

        Object mergedField11;
        String otherValue12 = (String)other.getField(12);
        String selfValue12 = (String)this.getField(12);
        if(otherValue12 != null) {
            mergedField11 = selfValue12 != null ? selfValue12 : otherValue12;
        } else {
            mergedField11 = selfValue12;
        }

        if(mergedField11 != null) {
            this.setVersion((String)mergedField11);
        }

        Object mergedField12;
        // The timestamps follow the same first-wins rule, not the later or larger value. createdAt
        // 100 here and 200 there stays 100.
        Long otherValue13 = (Long)other.getField(13);
        Long selfValue13 = (Long)this.getField(13);
        if(otherValue13 != null) {
            mergedField12 = selfValue13 != null ? selfValue13 : otherValue13;
        } else {
            mergedField12 = selfValue13;
        }

        if(mergedField12 != null) {
            this.setCreatedAt(((Long)mergedField12).longValue());
        }

        Object mergedField13;
        Long otherValue14 = (Long)other.getField(14);
        Long selfValue14 = (Long)this.getField(14);
        if(otherValue14 != null) {
            mergedField13 = selfValue14 != null ? selfValue14 : otherValue14;
        } else {
            mergedField13 = selfValue14;
        }

        if(mergedField13 != null) {
            this.setUpdatedAt(((Long)mergedField13).longValue());
        }

        Object mergedField14;
        String otherValue15 = (String)other.getField(15);
        String selfValue15 = (String)this.getField(15);
        if(otherValue15 != null) {
            mergedField14 = selfValue15 != null ? selfValue15 : otherValue15;
        } else {
            mergedField14 = selfValue15;
        }

        if(mergedField14 != null) {
            this.setComment((String)mergedField14);
        }

        Object mergedField15;
        String otherValue16 = (String)other.getField(16);
        String selfValue16 = (String)this.getField(16);
        if(otherValue16 != null) {
            mergedField15 = selfValue16 != null ? selfValue16 : otherValue16;
        } else {
            mergedField15 = selfValue16;
        }

        if(mergedField15 != null) {
            this.setNote((String)mergedField15);
        }

        return this;
    }

    /**
     * Writes every field set here onto target, overwriting target's own value. Fields unset here
     * leave target's value as it was, so target can end up holding a mix of both records. This is
     * the opposite precedence to target.merge(this), which keeps target's values. Target is
     * returned so calls can be chained.
     */
    public final Metadata copyTo(Metadata target) {
        String name = (String)this.getField(0);
        if(name != null) {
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

        // The longs are unboxed and passed by value. A field unset here does not write 0 onto
        // target.
        Long createdAt = (Long)this.getField(13);
        if(createdAt != null) {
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
            target.setNote(note);
        }

        return target;
    }
}
