/*
 * Callback that receives a SuggestionEntry; SuggestionAdapter passes it to every view holder it
 * creates.
 */
package unnamed;

interface SuggestionCallback {
    void onSuggestion(SuggestionEntry suggestionEntry);
}
