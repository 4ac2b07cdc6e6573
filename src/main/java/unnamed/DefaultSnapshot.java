package unnamed;

final class DefaultSnapshot extends Settings2 {
    @Override
    protected final String mergeName(String first, String second) {
        return first != null ? first : second;
    }

    @Override
    protected final Long sumTimeout(Long timeout, Long other) {
        // The first argument wins when it is present.
        return timeout != null ? timeout : other;
    }

    @Override
    protected final Long sumDeadline(Long inv, Long timeout) {
        // Unlike sumTimeout, the second argument wins here when it is present.
        return timeout != null ? timeout : inv;
    }
}
