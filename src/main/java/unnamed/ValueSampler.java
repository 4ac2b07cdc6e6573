/*
 * Fills a fixed-size array by calling readSample once per slot, with subclasses doing the reading.
 * The constructor takes name, count and length from parts 0, 3 and 5; fewer than six parts, or a
 * non-numeric field, makes it throw.
 */
package unnamed;

abstract class ValueSampler {
    public String error;
    public final String[] parts;
    public final String name;
    public final int count;
    public final int length;
    public final int[] values;

    ValueSampler(String[] parts) {
        this.parts = parts;
        this.name = parts[0];
        this.count = Integer.parseInt(parts[3]);
        this.length = Integer.parseInt(parts[5]);
        this.values = new int[this.length];
    }

    /**
     * Stops at the first exception, keeps its message in error, and leaves the remaining slots
     * unchanged.
     */
    public final void sample() {
        int i = 0;
        while (i < this.values.length) {
            try {
                this.values[i] = readSample();
                i++;
            } catch (Exception e) {
                this.error = e.getMessage();
                return;
            }
        }
    }

    protected abstract int readSample() throws Exception;
}
