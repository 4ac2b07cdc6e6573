/*
 * Maps serializers to the kind codes stored in a session file; only TabSerializer maps to
 * KIND_DEFAULT, any other serializer to 0.
 */
package unnamed;

final class TabSessionType {
    public static final int KIND_DEFAULT = 1;
    public static final int KIND_OTHER = 2;
    private static final int[] KINDS = new int[]{KIND_DEFAULT, KIND_OTHER};

    public static int[] getKinds() {
        // Returns a copy so callers cannot change the shared table.
        return KINDS.clone();
    }

    static int kindOf(TabStateSerializer tabStateSerializer) {
        return tabStateSerializer instanceof TabSerializer ? KIND_DEFAULT : 0;
    }

    protected TabSessionType() {
    }
}
