/*
 * Menu fragment offering two report options for a news entry. newInstance packs the entry id,
 * source name and category into arguments under the same keys the report dialogs read. onCreate
 * copies them into package-private fields, and onCreateView wires both option views to one
 * ReportMenuClickListener, which reads those fields.
 */
package unnamed;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class ReportMenuFragment extends Fragment {
    String entryId;
    String sourceName;
    String category;
    /**
     * Created with the fragment, so it exists before onCreateView attaches it.
     */
    private View.OnClickListener clickListener = new ReportMenuClickListener(this);

    public ReportMenuFragment() {
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the three fields stay null and are passed on as null to the dialogs.
        if (getArguments() != null) {
            this.entryId = getArguments().getString("report_news_entry_id");
            this.sourceName = getArguments().getString("report_SOURCE_NAME");
            this.category = getArguments().getString("report_news_category");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(2130903299, container, false);
        ViewFinder.findView(contentView, 2131493650).setOnClickListener(this.clickListener);
        ViewFinder.findView(contentView, 2131493651).setOnClickListener(this.clickListener);
        return contentView;
    }

    public static ReportMenuFragment newInstance(String newsEntryId, String sourceName, String category) {
        Bundle args = new Bundle();
        args.putString("report_news_entry_id", newsEntryId);
        args.putString("report_SOURCE_NAME", sourceName);
        args.putString("report_news_category", category);
        ReportMenuFragment fragment = new ReportMenuFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
