package unnamed;

/**
 * Followed versus total for one network, keyed by network name.
 */
class ExternalCount {
    @cld(a = "followed")
    int followed;
    @cld(a = "total")
    int total;
}
