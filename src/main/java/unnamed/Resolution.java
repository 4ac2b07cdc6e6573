package unnamed;

final class Resolution {

    /**
     * The JSON keys are "x" and "y", which differ from the field names.
     */
    @JsonKey(name = "x")
    public int xPos;
    @JsonKey(name = "y")
    public int yPos;
}
