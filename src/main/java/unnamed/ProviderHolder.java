/*
 * Mutable holder for one PopupLayout reference.
 */
package unnamed;

public class ProviderHolder {
    public PopupLayout provider;

    public ProviderHolder(PopupLayout provider) {
        this.provider = provider;
    }
}
