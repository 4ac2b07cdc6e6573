/*
 * Immutable suggestion value ordered by descending relevance, then title, then url, with equality
 * and hash over type, title, url and relevance.
 */
package unnamed;

/**
 * Used by the client to represent a suggestion.
 */
public final class SuggestionEntry implements Comparable<SuggestionEntry> {
    public final SuggestionType type;
    public final String title;
    public final String url;
    public final int relevance;

    @Override
    public int compareTo(SuggestionEntry another) {
        // Reversed subtraction puts higher relevance first: relevance 90 against 40 gives 40 - 90
        // = -50, so this entry sorts earlier.
        int cmp = another.relevance - relevance;
        if (cmp == 0) {
            cmp = title.compareTo(another.title);
            if (cmp == 0) {
                cmp = url.compareTo(another.url);
            }
        }
        return cmp;
    }

    /**
     * title and url must be non-null, as compareTo, equals and hashCode dereference them.
     */
    public SuggestionEntry(SuggestionType type, String title, String url, int relevance) {
        this.type = type;
        this.title = title;
        this.url = url;
        this.relevance = relevance;
    }

    public static boolean isSearch(SuggestionType type) {
        return type == SuggestionType.SEARCH;
    }

    /**
     * equals compares type but compareTo does not, so two entries differing only in type compare
     * as 0 yet are unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        SuggestionEntry that = (SuggestionEntry) o;

        if (relevance != that.relevance) return false;
        if (!title.equals(that.title)) return false;
        if (type != that.type) return false;
        if (!url.equals(that.url)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = type.hashCode();
        result = 31 * result + title.hashCode();
        result = 31 * result + url.hashCode();
        result = 31 * result + relevance;
        return result;
    }
}
