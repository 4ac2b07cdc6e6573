package unnamed;

final class DefaultSnapshot extends Settings2 {
    @Override
    protected final String firstNonNull(String first, String second) {
        return first != null ? first : second;
    }

    @Override
    protected final Long firstNonNull(Long timeout, Long other) {
        // The first argument wins when it is present.
        return timeout != null ? timeout : other;
    }

    @Override
    protected final Long lastNonNull(Long inv, Long timeout) {
        // Unlike firstNonNull, the second argument wins here when it is present.
        return timeout != null ? timeout : inv;
    }
}
