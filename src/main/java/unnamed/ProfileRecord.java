/*
 * Record with nine fields. Field 0 is an int score, fields 1 to 5 are strings for title, author,
 * subtitle, url and image url, fields 6 and 7 are the enabled and visible booleans, and field 8 is
 * a string label. Getters return null for unset strings and 0 or false for unset primitives.
 * mergeFrom fills the gaps in this record from another one. copyTo writes this record's set fields
 * onto a destination record and skips fields unset here.
 */
package unnamed;

public final class ProfileRecord extends BinaryRecord {
    private static int typeHash = 2103440433;

    public ProfileRecord() {
        // Each of the nine slots, 0 to 8, gets the same putDefault call; the getters and mergeFrom
        // index the same slots.
        super(1);
        putDefault(0, 0, false, null);
        putDefault(1, 0, false, null);
        putDefault(2, 0, false, null);
        putDefault(3, 0, false, null);
        putDefault(4, 0, false, null);
        putDefault(5, 0, false, null);
        putDefault(6, 0, false, null);
        putDefault(7, 0, false, null);
        putDefault(8, 0, false, null);
    }

    public final void setScore(int value) {
        setInt(0, 1, value);
    }

    public final int getScore() {
        Integer value = (Integer) getField(0);
        return value != null ? value : 0;
    }

    public final void setTitle(String value) {
        // String setters pass 0 as the second argument for null and 1 otherwise.
        setField(1, value == null ? 0 : 1, value);
    }

    public final String getTitle() {
        return (String) getField(1);
    }

    public final void setAuthor(String value) {
        setField(2, value == null ? 0 : 1, value);
    }

    public final String getAuthor() {
        return (String) getField(2);
    }

    public final void setSubtitle(String value) {
        setField(3, value == null ? 0 : 1, value);
    }

    public final String getSubtitle() {
        return (String) getField(3);
    }

    public final void setUrl(String value) {
        setField(4, value == null ? 0 : 1, value);
    }

    public final String getUrl() {
        return (String) getField(4);
    }

    public final void setImageUrl(String value) {
        setField(5, value == null ? 0 : 1, value);
    }

    public final String getImageUrl() {
        return (String) getField(5);
    }

    public final void setEnabled(boolean value) {
        setBoolean(6, 1, value);
    }

    public final boolean isEnabled() {
        Boolean value = (Boolean) getField(6);
        // An unset flag reads as false, so through this getter it cannot be told apart from a
        // stored false.
        return value != null ? value : false;
    }

    public final void setVisible(boolean value) {
        setBoolean(7, 1, value);
    }

    public final boolean isVisible() {
        Boolean value = (Boolean) getField(7);
        return value != null ? value : false;
    }

    public final void setLabel(String value) {
        setField(8, value == null ? 0 : 1, value);
    }

    public final String getLabel() {
        return (String) getField(8);
    }

    /** Local values win; fields missing locally are taken from {@code other}. */
    public final ProfileRecord mergeFrom(ProfileRecord other) {
        // Score example: local 4 and other 9 keep 4. Local unset and other 9 store 9. If both are
        // unset, the field is left untouched.
        Integer maybeOtherInt = (Integer) other.getField(0);
        Integer maybeLocalInt = (Integer) getField(0);
        if (maybeOtherInt == null) {
            maybeOtherInt = maybeLocalInt;
        } else {
            if (maybeLocalInt != null) {
                maybeOtherInt = maybeLocalInt;
            }
        }
        if (maybeOtherInt != null) {
            // The setter runs even when the local value wins, storing that same value again.
            setInt(0, 1, maybeOtherInt);
        }

        // Title follows the same rule: a set local string is kept over other's, even if other's
        // differs.
        String maybeOtherStr = (String) other.getField(1);
        String maybeLocalStr = (String) getField(1);
        if (maybeOtherStr == null) {
            maybeOtherStr = maybeLocalStr;
        } else {
            if (maybeLocalStr != null) {
                maybeOtherStr = maybeLocalStr;
            }
        }
        if (maybeOtherStr != null) {
            setTitle(maybeOtherStr);
        }

        // Author, subtitle, url and image url below repeat the title rule on slots 2 to 5.
        maybeOtherStr = (String) other.getField(2);
        maybeLocalStr = (String) getField(2);
        if (maybeOtherStr == null) {
            maybeOtherStr = maybeLocalStr;
        } else {
            if (maybeLocalStr != null) {
                maybeOtherStr = maybeLocalStr;
            }
        }
        if (maybeOtherStr != null) {
            setAuthor(maybeOtherStr);
        }

        maybeOtherStr = (String) other.getField(3);
        maybeLocalStr = (String) getField(3);
        if (maybeOtherStr == null) {
            maybeOtherStr = maybeLocalStr;
        } else {
            if (maybeLocalStr != null) {
                maybeOtherStr = maybeLocalStr;
            }
        }
        if (maybeOtherStr != null) {
            setSubtitle(maybeOtherStr);
        }

        maybeOtherStr = (String) other.getField(4);
        maybeLocalStr = (String) getField(4);
        if (maybeOtherStr == null) {
            maybeOtherStr = maybeLocalStr;
        } else {
            if (maybeLocalStr != null) {
                maybeOtherStr = maybeLocalStr;
            }
        }
        if (maybeOtherStr != null) {
            setUrl(maybeOtherStr);
        }

        maybeOtherStr = (String) other.getField(5);
        maybeLocalStr = (String) getField(5);
        if (maybeOtherStr == null) {
            maybeOtherStr = maybeLocalStr;
        } else {
            if (maybeLocalStr != null) {
                maybeOtherStr = maybeLocalStr;
            }
        }
        if (maybeOtherStr != null) {
            setImageUrl(maybeOtherStr);
        }

        // The enabled flag merges by presence, not by value, so a stored local false still beats
        // other's true.
        Boolean maybeOtherBool = (Boolean) other.getField(6);
        Boolean maybeLocalBool = (Boolean) getField(6);
        if (maybeOtherBool == null) {
            maybeOtherBool = maybeLocalBool;
        } else {
            if (maybeLocalBool != null) {
                maybeOtherBool = maybeLocalBool;
            }
        }
        if (maybeOtherBool != null) {
            setEnabled(maybeOtherBool);
        }

        // Visible uses the same presence rule as enabled.
        maybeOtherBool = (Boolean) other.getField(7);
        maybeLocalBool = (Boolean) getField(7);
        if (maybeOtherBool == null) {
            maybeOtherBool = maybeLocalBool;
        } else {
            if (maybeLocalBool != null) {
                maybeOtherBool = maybeLocalBool;
            }
        }
        if (maybeOtherBool != null) {
            setVisible(maybeOtherBool);
        }

        // Label, in slot 8, follows the string rule once more.
        maybeOtherStr = (String) other.getField(8);
        maybeLocalStr = (String) getField(8);
        if (maybeOtherStr == null) {
            maybeOtherStr = maybeLocalStr;
        } else {
            if (maybeLocalStr != null) {
                maybeOtherStr = maybeLocalStr;
            }
        }
        if (maybeOtherStr != null) {
            setLabel(maybeOtherStr);
        }

        // Returns this record so calls can be chained.
        return this;
    }

    /**
     * Copies only set fields. A field unset here leaves dest's value as it was, so dest is
     * overlaid rather than replaced.
     */
    public final ProfileRecord copyTo(ProfileRecord dest) {
        Object value;

        value = getField(0);
        if (value != null) {
            // Writes the score straight through setInt with the same arguments setScore uses.
            dest.setInt(0, 1, ((Integer) value).intValue());
        }
        value = getField(1);
        if (value != null) {
            dest.setTitle((String) value);
        }
        value = getField(2);
        if (value != null) {
            dest.setAuthor((String) value);
        }
        value = getField(3);
        if (value != null) {
            dest.setSubtitle((String) value);
        }
        value = getField(4);
        if (value != null) {
            dest.setUrl((String) value);
        }
        value = getField(5);
        if (value != null) {
            dest.setImageUrl((String) value);
        }
        value = getField(6);
        if (value != null) {
            // Boolean slots are unboxed before calling the setters, which take primitives.
            dest.setEnabled(((Boolean) value).booleanValue());
        }
        value = getField(7);
        if (value != null) {
            dest.setVisible(((Boolean) value).booleanValue());
        }
        value = getField(8);
        if (value != null) {
            dest.setLabel((String) value);
        }

        // Returns dest, not this, so the caller can keep working on the copy.
        return dest;
    }
}
