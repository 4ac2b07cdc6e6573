package unnamed;

public final class SearchStats {

    @JsonKey(name = "google")
    public GoogleSearchStats googleSearches = new GoogleSearchStats();

    @JsonKey(name = "yandex")
    public int yandexSearches;
    @JsonKey(name = "yahoo")
    public int yahooSearches;
    @JsonKey(name = "search_engine")
    public String searchEngine;
}
