/*
 * Contract for answering a query text with suggestions through a SuggestionListener.
 */
package unnamed;

public interface SuggestionSource {

    void query(String text, boolean isIncognitoTab, SuggestionListener listener);
}
