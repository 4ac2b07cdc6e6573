/*
 * Fills a container with custom content; ActionButtonHelper calls it when it first finds its
 * content container.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

public interface ViewBinder
{

    public abstract void bind(ViewGroup container, LayoutInflater inflater);
}
