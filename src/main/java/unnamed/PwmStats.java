package unnamed;

public final class PwmStats {

    @JsonKey(name = "save_password_dialog")
    public final SavePasswordStats savePasswordDialog = new SavePasswordStats();
}
