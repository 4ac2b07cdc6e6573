/*
 * Base for plain fragments that show a vertical RecyclerView. onCreateView inflates the list
 * layout and returns it as the fragment's view. onViewCreated gives the recycler a linear layout
 * manager and the adapter from createAdapter, and adds a scroll listener. On downward scrolls the
 * listener passes the last visible position to onLastItemVisible.
 */
package unnamed;

import com.opera.android.R;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.opera.android.custom_views.CustomRecyclerView;
import android.support.v7.widget.SimpleItemAnimator;

public abstract class RecyclerListFragment extends Fragment {

    protected CustomRecyclerView recyclerView;

    LinearLayoutManager layoutManager;

    protected RecyclerListFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main_content, container, false);
        recyclerView = (CustomRecyclerView) ViewFinder.find(view, R.id.recycler);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(createAdapter());
        // turn off change animations of the item animator
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        recyclerView.addOnScrollListener(scrollListener);
        super.onViewCreated(view, savedInstanceState);
    }

    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // Upward or sideways scrolls and an empty layout are ignored; e.g. scrolling down with
            // rows 0 to 6 visible calls onLastItemVisible(6), once per scroll step.
            if (dy > 0) {
                if (layoutManager.findFirstVisibleItemPosition() != RecyclerView.NO_POSITION) {
                    int last = layoutManager.findLastVisibleItemPosition();
                    if (last != RecyclerView.NO_POSITION) {
                        onLastItemVisible(last);
                    }
                }
            }
        }
    };

    public abstract RecyclerView.Adapter createAdapter();

    public abstract void onLastItemVisible(int i);

}
