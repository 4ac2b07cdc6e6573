package unnamed;

import java.net.URL;

/**
 * One query for search suggestions: the typed text, whether it comes from a private tab, where the
 * answer goes and the address that is asked. Two requests for the same text and address are equal.
 */
final class SuggestionRequest {
    final String text;
    final boolean incognito;
    final StringArrayCallback callback;
    final URL url;

    SuggestionRequest(String text, boolean incognito, StringArrayCallback callback, URL url) {
        this.text = text;
        this.incognito = incognito;
        this.callback = callback;
        this.url = url;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof SuggestionRequest)) {
            return false;
        }
        SuggestionRequest other = (SuggestionRequest) o;
        return text.equals(other.text) && incognito == other.incognito && url.toString().equals(other.url.toString());
    }

    @Override
    public int hashCode() {
        return text.hashCode() * 31 + url.toString().hashCode();
    }
}
