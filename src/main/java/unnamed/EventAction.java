/*
 * Lists the user actions reported on feed content, each paired with the lowercase name kept in
 * eventName.
 */
package unnamed;

public enum EventAction {
    IMPRESSION("impression"),
    CLICK("click"),
    STAY("stay"),
    FAVORITE("favorite"),
    SHARE("share"),
    CHECK_ORIGIN("check_origin"),
    DISLIKE("dislike"),
    REFRESH("refresh"),
    LOAD_MORE("load_more"),
    SWITCH_DEVICE_ID("switch_device_id"),
    PLAY("play"),
    PAUSE("pause"),
    DRAG("drag"),
    FULL_SCREEN("full_screen"),
    APP_STAY("app_stay");
    
    /**
     * Name sent for the action; for example, FULL_SCREEN carries "full_screen".
     */
    public final String eventName;

    private EventAction(String eventName) {
        this.eventName = eventName;
    }
}
