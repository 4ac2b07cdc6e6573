package unnamed;

/** Told by DescriptiveSwitch after a click has toggled it. */
public interface SwitchClickListener {
    void onSwitchClicked();
}
