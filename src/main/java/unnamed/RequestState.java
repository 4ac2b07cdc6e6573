package unnamed;

/**
 * Where a suggestion fetcher is in its throttling: nothing sent yet, holding back queries after a
 * send, or free to send at once.
 */
enum RequestState {
    INITIAL, THROTTLING, READY
}
