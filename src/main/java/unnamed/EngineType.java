/*
 * Maps each pushed channel code to the reader that decodes it.
 */
package unnamed;

enum EngineType {
    DEFAULT_ENGINE(18, new DefaultEngineReader()),
    OTHER_ENGINES(2, new OtherEnginesReader());

    final int code;
    final EngineReader reader;

    EngineType(int code, EngineReader reader) {
        this.code = code;
        this.reader = reader;
    }

    /**
     * Linear scan over both types; an unknown code, such as 5, gives null.
     */
    static EngineType fromCode(int code) {
        for (EngineType type : values()) {
            if (type.code == code) return type;
        }
        return null;
    }
}
